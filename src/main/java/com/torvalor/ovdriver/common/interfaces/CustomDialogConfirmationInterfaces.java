/*
 * Declares a callback pair, one for a negative choice and one for a positive choice, neither
 * taking arguments.
 */
package com.torvalor.ovdriver.common.interfaces;

public interface CustomDialogConfirmationInterfaces {

    void callConfirmationDialogNegative();

    void callConfirmationDialogPositive();
}
