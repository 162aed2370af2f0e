/*
 * Loads a customer's data and saves a trip's rating and comment through ReviewYourTripRepository.
 * Each request publishes a loading state tagged with requestID, and the repository's onSuccess or
 * onFailure callback publishes the outcome with the same ID on the one LiveData. init must run
 * first, because it creates the repository and the LiveData.
 */
package com.torvalor.ovdriver.viewmodel.trip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.customer.Customer;
import com.torvalor.ovdriver.viewmodel.trip.repository.ReviewYourTripRepository;

import java.util.HashMap;

public class ReviewYourTripViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private ReviewYourTripRepository reviewYourTripRepository;

    public void init() {
        reviewYourTripRepository = new ReviewYourTripRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void doGetCustomerData(String bookedByCustomerFbId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        reviewYourTripRepository.doGetCustomerData(bookedByCustomerFbId, this, requestID);
    }

    /**
     * The remark map is handed to the repository as is, together with the booking id and customer,
     * so its keys must match what the repository writes.
     */
    public void saveRatingAndComment(String bookingID, HashMap<String, Object> bookingRemarkHashMap, Customer customer, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        reviewYourTripRepository.saveRatingAndComment(bookingID, bookingRemarkHashMap, customer, this, requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        // setValue requires the main thread, so the repository must call back there or LiveData
        // throws.
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestID));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestID));
    }
}
