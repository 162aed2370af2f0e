/*
 * Single callback that hands a selected date over as a String.
 */
package com.torvalor.ovdriver.common.interfaces;

public interface DatePickerDialogListener {
    void getSelectedDate(String date);
}
