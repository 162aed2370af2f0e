/*
 * Loads a driver's bookings through HelpRepository and relays which booking the user picked to add
 * an issue for. Fetch results and the picked booking travel on separate LiveData, so observers of
 * one are not triggered by the other.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.HelpRepository;

public class BookingListViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;

    public MutableLiveData<Booking> selectedBooking;

    public void init() {
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        selectedBooking = new MutableLiveData<>();
    }

    public void doGetBookings(String driverId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        helpRepository.doGetBookings(driverId, this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

    public void onAddIssueButtonClick (Booking booking) {
        // LiveData keeps the last value, so an observer that subscribes later still receives the
        // most recently picked booking.
        selectedBooking.setValue(booking);
    }
}
