/*
 * Loads the data of one booking through TripRepository and publishes a loading state, then a
 * success or error state, on apiResponseMutableLiveData under the caller's request ID. init() must
 * run first because it creates the repository, the LiveData and the serviceCharge field.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.earning;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.viewmodel.trip.repository.TripRepository;

public class NewTripDetailsViewModel extends ViewModel implements APIResponseListener {
    private Earning earning;
    public ObservableField<String> serviceCharge;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public TripRepository mTripRepository;

    public void init() {
        serviceCharge = new ObservableField<>();
        apiResponseMutableLiveData = new MutableLiveData<>();
        mTripRepository=new TripRepository();
    }

    /**
     * The loading state is set before the request starts, so observers always see loading ahead of
     * that request's success or error.
     */
    public void getBookingData(String driverId, String bookingId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        mTripRepository.getBookingData(driverId,bookingId,this,requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.success(data,requestID));
    }

    @Override
    public void onFailure(Throwable t, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(t,requestID));
    }
}
