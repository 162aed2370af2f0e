/*
 * Connects the spot-booking screen to SpotBookingHomeRepository through one LiveData of
 * APIResponse values. Each request method first publishes a loading state tagged with the caller's
 * requestID. It then starts the repository call with this ViewModel as the listener, and onSuccess
 * or onFailure publishes the outcome with the same requestID. Observers can tell concurrent
 * requests apart only by that ID. init must run before any other method, because it creates both
 * the LiveData and the repository.
 */
package com.torvalor.ovdriver.viewmodel.spot_booking;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.customer.Customer;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.spot_booking.repository.SpotBookingHomeRepository;

public class SpotBookingHomeViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private SpotBookingHomeRepository mSpotBookingHomeRepository;

    public void init(){
        apiResponseMutableLiveData = new MutableLiveData<>();
        mSpotBookingHomeRepository = new SpotBookingHomeRepository();
    }

    public void doGetContactNumberDetails(String mobileNumber, Integer requestID){
        // Unlike the other request methods, this one uses setValue, so it must be called on the
        // main thread or LiveData throws.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mSpotBookingHomeRepository.doGetContactNumberDetails(mobileNumber,this, requestID);
    }

    public void fetchDirectionDataToDrawRoute(Driver driver, LatLng source, LatLng destination, String destinationPlaceId, String tag, Integer requestID){
        // postValue lets this start from any thread, but LiveData merges pending posted values. If
        // the result is posted before the main thread delivers this loading state, observers see
        // only the result.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestID));
        mSpotBookingHomeRepository.fetchDirectionDataToDrawRoute(driver, source, destination,destinationPlaceId,tag, this, requestID);
    }

    public void doGetCabList(String customerId,long timeValue, long distanceValue, LatLng source, LatLng destination, Customer customer, String cabTypeId, Integer requestID) {
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestID));
        mSpotBookingHomeRepository.doGetCabsListWithRates(customerId, timeValue, distanceValue, source, destination, customer, this, cabTypeId, requestID);
    }

    public void doCreateBooking(Customer customer, Booking bookingData, long timeValue, long distanceValue, LatLng source, LatLng destination, Integer requestID) {
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestID));
        mSpotBookingHomeRepository.doCreateBooking(customer, bookingData, timeValue, distanceValue, source, destination, this, requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        // Uses postValue rather than setValue, so repository callbacks may arrive on any thread.
        apiResponseMutableLiveData.postValue(APIResponse.success(data, requestID));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestID) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable, requestID));
    }
}
