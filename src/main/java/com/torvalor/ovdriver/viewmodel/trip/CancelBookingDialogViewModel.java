/*
 * Holds no state; init does nothing, so calling it has no effect.
 */
package com.torvalor.ovdriver.viewmodel.trip;

import androidx.lifecycle.ViewModel;

public class CancelBookingDialogViewModel extends ViewModel {

    public void init(){
    }

}
