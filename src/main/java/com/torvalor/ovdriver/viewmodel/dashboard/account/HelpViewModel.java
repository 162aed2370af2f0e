package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.HelpRepository;

public class HelpViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;

    public ObservableField<String> cabtype;
    public ObservableField<String> sourceAddress;
    public ObservableField<String> destinationAddress;

    // flag to check whether lastbooking is empty
    public ObservableBoolean isBookingNotFound;

    // flag to check whether complaints is empty
    public ObservableBoolean isIssueListEmpty;

    // MutableLiveData object for the clicked complaint
    public MutableLiveData<Complaint> selectedComplaint;

    // Variable to hold the lastBooking data
    private Booking booking;

    public void init() {
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        // Both flags start true, so the empty states show until a result proves there is data.
        isBookingNotFound = new ObservableBoolean(true);
        isIssueListEmpty = new ObservableBoolean(true);

        cabtype = new ObservableField<>();
        sourceAddress = new ObservableField<>();
        destinationAddress = new ObservableField<>();

        selectedComplaint = new MutableLiveData<>();
    }

    /**
     * This is null until setBooking is called; init() does not set it.
     */
    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    /* This method will get the bookings of this Driver
     * @param driverId The unique driver id
     * */
    public void doGetLastBooking(String driverId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // This fetches the same booking list as the full history; picking the last booking out of
        // the result is left to the observer.
        helpRepository.doGetBookings(driverId, this, requestCode);
    }

    /* This method will get the list of pojo Complains from the system
     * @param driverId The unique driver id
     * */
    public void doGetIssuesList(String driverId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // Bookings and complaints share one LiveData, so the observer must tell them apart by
        // requestCode.
        helpRepository.doGetComplaints(driverId, this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

    /**
     * LiveData keeps the last clicked complaint, so an observer attached later receives it again
     * immediately.
     */
    public void onComplaintClick(Complaint complaint) {
        selectedComplaint.setValue(complaint);
    }
}
