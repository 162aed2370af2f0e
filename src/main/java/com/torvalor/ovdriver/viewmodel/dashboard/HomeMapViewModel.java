/*
 * Sends the dashboard map screen's requests to the home and offers repositories and turns their
 * results into one stream of APIResponse values. Each request method first publishes a loading
 * state tagged with the caller's request ID, then passes itself to a repository as the listener.
 * onSuccess and onFailure publish the outcome with that same ID. init must run before anything
 * else, since it creates the LiveData and both repositories.
 */
package com.torvalor.ovdriver.viewmodel.dashboard;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.HomeRepository;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.OffersRepository;

public class HomeMapViewModel extends ViewModel implements APIResponseListener {

    private HomeRepository homeRepository;
    private OffersRepository offersRepository;

    /**
     * One channel for every request, so observers tell results apart only by request ID. LiveData
     * keeps just the latest value, so an observer that is inactive may see only the last of
     * several quick responses.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    /**
     * Visibility flag for the tracking-info empty state, set to GONE in init; this class never
     * changes it afterwards.
     */
    public ObservableInt trackingInfoShowEmptyListVisibility;

    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        homeRepository = new HomeRepository();
        offersRepository = new OffersRepository();
        trackingInfoShowEmptyListVisibility = new ObservableInt(View.GONE);
    }

    public void doGetDriverData(String userId, Integer requestID) {
        // setValue publishes synchronously and must be called on the main thread; the other
        // request methods follow the same rule.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        homeRepository.doGetDriverData(userId, this, requestID);
    }

    public void doGetAppInitiateBookingProcessDetails(String driverId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        homeRepository.doGetAppInitiateBookingProcessDetails(driverId, this, requestID);
    }

    public void doUpdateOnlineStatus(String mIntendedStatus, LatLng mCurrentLocation,
                                     Driver mDriver, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        // Passes null and zeros for the remaining parameters, so only the status, location and
        // driver are supplied.
        homeRepository.doUpdateStatusOrLocation(mIntendedStatus, mCurrentLocation, mDriver, null,
                0, 0, 0, 0, this, requestId);
    }

    public void doMakeDriverOffline(Driver mDriver, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        // Same update path as the online status change, with a fixed "OFFLINE" status and no
        // location.
        homeRepository.doUpdateStatusOrLocation("OFFLINE", null,
                mDriver, null, 0, 0, 0,
                0, this, requestId);
    }

    public void doGetTrackingInfoData(String lastVisible, String driverId, String fromDate,
                                      String toDate, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        homeRepository.doGetTrackingInfo(lastVisible, driverId, fromDate, toDate, this,
                requestID);
    }

    public void doGetPlaceSearchedInfo(String userId, String placeId, String primaryAddress,
                                       String secondaryAddress, Integer
                                               requestCode) {
        // Unlike the other requests, this one posts the loading state, so it can be called from a
        // background thread; the value reaches observers later on the main thread.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestCode));
        homeRepository.doGetPlaceSearchedInfo(userId, placeId, primaryAddress, secondaryAddress, this, requestCode);
    }

    public void doGetReferalLink(Uri referalLink, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        homeRepository.doGetReferalLink(referalLink, this, requestCode);
    }

    public void doGetOffers(String lastVisible, String driverId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        offersRepository.doGetOffers(lastVisible, driverId, this, requestCode);
    }

    //API_RESPONSE_LISTENER
    @Override
    public void onSuccess(Object response, Integer requestCode) {
        // Repository callbacks publish with setValue, so they must arrive on the main thread.
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestCode));
    }

    @Override
    public void onFailure(Throwable t, Integer requestCode) {
        // Wraps the throwable so that observers receive errors through the same stream as loading
        // and success.
        apiResponseMutableLiveData.setValue(APIResponse.error(t, requestCode));
    }
}
