/*
 * Single callback that reports a selected slot as an int id.
 */
package com.torvalor.ovdriver.common.interfaces;

public interface SimSelectedSlot {
    void onSimSelected(int slotId);
}
