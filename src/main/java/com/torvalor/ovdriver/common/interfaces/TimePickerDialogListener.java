/*
 * Single callback that hands a selected time over as a String.
 */
package com.torvalor.ovdriver.common.interfaces;

public interface TimePickerDialogListener {
    void getSelectedTime(String time);
}
