/*
 * Holds one Earning record handed in by the caller, plus a bindable serviceCharge field for the
 * view to fill.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.earning;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;

public class TripDetailsViewModel extends ViewModel {
    private Earning earning;
    public ObservableField<String> serviceCharge;

    /**
     * This replaces serviceCharge with a new empty field, so call it before binding.
     */
    public void init(Earning earning) {
        this.earning = earning;
        serviceCharge = new ObservableField<>();
    }

    public Earning getEarning() {
        return earning;
    }

    public void setEarning(Earning earning) {
        this.earning = earning;
    }
}
