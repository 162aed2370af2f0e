/*
 * Republishes repository results as APIResponse values: onSuccess and onFailure wrap the data or
 * throwable with its requestID and set it on apiResponseMutableLiveData. No method here starts a
 * request. init creates the LiveData and must run before any callback arrives, and setValue means
 * callbacks must come on the main thread.
 */
package com.torvalor.ovdriver.viewmodel.trip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.trip.repository.PickUpRequestRepository;

public class PickUpRequestViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private PickUpRequestRepository mPickUpRequestRepository;

    public void init(){
        mPickUpRequestRepository = new PickUpRequestRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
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
