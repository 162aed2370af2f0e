/*
 * Fetches the rate card for a location, cab type and driver through TripRepository and reports
 * loading, success or error on one LiveData tagged with the request code.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.trip.repository.TripRepository;

public class RatecardViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private TripRepository tripRepository;

    public void init() {
        tripRepository = new TripRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    /**
     * The location, cabTypeId and driverId are forwarded unchanged; this class checks none of them.
     */
    public void doGetCurrentCityRateCard(double loc_lat, double loc_lng, String cabTypeId, String driverId, Integer requestCode) {
        // Loading is set before the repository call, so even a repository that answers at once
        // delivers loading first and its result second.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        tripRepository.doGetRateCardDetails(loc_lat, loc_lng, cabTypeId, driverId,
                this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        // setValue requires the main thread, so the repository's callback must be made there.
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

}
