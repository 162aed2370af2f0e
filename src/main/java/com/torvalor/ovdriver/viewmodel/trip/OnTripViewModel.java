/*
 * Runs trip requests through TripRepository. These update the driver's trip status with an OTP,
 * meter reading and location; update start and end meter readings; compute the fare on completion
 * or cancellation; reload a booking; and load the list of booking issues. Every request method
 * publishes a loading state tagged with requestID, and the repository answers through onSuccess or
 * onFailure with the same ID. A second LiveData carries the booking issue the user picks. init
 * must run before anything else, because it creates both LiveData objects and the repositories.
 */
package com.torvalor.ovdriver.viewmodel.trip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.login.repository.LoginRepository;
import com.torvalor.ovdriver.viewmodel.trip.repository.TripRepository;

public class OnTripViewModel extends ViewModel implements APIResponseListener {

    private static final String TAG = "OnTripViewModel";

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private TripRepository mTripRepository;
    private LoginRepository mLoginRepository;
    /**
     * Kept apart from the request LiveData so that picking an issue never shows up as an API
     * response.
     */
    public MutableLiveData<BookingIssue> selectedBookingIssue;

    public void init(){
        selectedBookingIssue = new MutableLiveData<>();
        apiResponseMutableLiveData = new MutableLiveData<>();
        mTripRepository = new TripRepository();
        mLoginRepository = new LoginRepository();
    }

    /**
     * Every method here uses setValue, so both these calls and the repository callbacks must run
     * on the main thread.
     */
    public void updateDriverReachedStatus(String otp, int meterReading, int tripStatus, Booking booking, GeoPoint driverLocation, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mTripRepository.doUpdateDriverTripStatus(otp, meterReading, tripStatus, booking, driverLocation, this, requestID);
    }

    /**
     * callingFor is passed to the repository as request data. requestID only tags the LiveData
     * emissions.
     */
    public void doTripCompleteOrCancelFairCalculation(boolean isForceEdit, Driver driver, String meterReading, Booking booking,
                                             GeoPoint driverLocation, Integer callingFor, String address, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mTripRepository
                .doTripCompleteOrCancelFairCalculation(isForceEdit, driver, meterReading, booking, driverLocation, callingFor, address, this, requestID);
    }

    public void getBookingData(String driverId, String bookingId, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mTripRepository.getBookingData(driverId, bookingId,this,requestID );
    }

    public void featchBookingIssueList(Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mTripRepository.featchBookingIssueList(this,requestID);
    }

    /**
     * Marks the item as selected and publishes it; earlier picks keep their selected flag, since
     * nothing here clears them.
     */
    public void onItemClick(BookingIssue _bookingIssue){
        _bookingIssue.setSelected(true);
        selectedBookingIssue.setValue(_bookingIssue);
    }

    /**
     * Unlike updateDriverReachedStatus, this sends no OTP or location, only the reading and status
     * for the booking.
     */
    public void doUpdateStartAndEndTripKM(int meterReading,int tripStatus, Booking booking, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mTripRepository
                .doUpdateStartAndEndTripKM(meterReading, tripStatus, booking, this, requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestID));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestID));
    }
}
