/*
 * Loads a driver's ratings through a rating repository and exposes them for data binding. init
 * must run first, because it creates the LiveData, the repository and the observable fields, which
 * start at zero or GONE. doGetRatings signals progress either as a full LOADING response or
 * through the bottom progress flag. Repository callbacks publish success or error on the shared
 * LiveData, tagged with the request ID.
 */
package com.torvalor.ovdriver.viewmodel.dashboard;

import android.view.View;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.RatingRepository;

public class RatingViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private RatingRepository ratingRepository;
    /**
     * This class sets these counters and the overall score only in init, where they all start at
     * zero.
     */
    public ObservableInt noOfRatings;
    public ObservableInt totalRating5;
    public ObservableInt totalRating4;
    public ObservableInt totalRating3;
    public ObservableInt totalRating2;
    public ObservableInt totalRating1;
    public ObservableFloat overAllRating;
    public ObservableInt showEmptyListVisbility;
    public ObservableInt bottomProgress;

    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        ratingRepository = new RatingRepository();
        noOfRatings = new ObservableInt(0);
        totalRating5 = new ObservableInt(0);
        totalRating4 = new ObservableInt(0);
        totalRating3 = new ObservableInt(0);
        totalRating2 = new ObservableInt(0);
        totalRating1 = new ObservableInt(0);
        overAllRating = new ObservableFloat(0);
        showEmptyListVisbility = new ObservableInt(View.GONE);
        bottomProgress = new ObservableInt(View.GONE);
    }

    /**
     * With showLoading true, a LOADING response goes to the observer for a full loading state;
     * with false, only bottomProgress becomes VISIBLE. The flag is also passed on to the
     * repository. This class never sets bottomProgress back to GONE.
     */
    public void doGetRatings(boolean showLoading, String driverId, Integer requestId) {
        if (showLoading) {
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        } else {
            bottomProgress.set(View.VISIBLE);
        }
        ratingRepository.doGetRatings(showLoading, driverId, this, requestId);
    }

    //API_RESPONSE_LISTENER
    @Override
    public void onSuccess(Object response, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestCode));
    }

    @Override
    public void onFailure(Throwable t, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(t, requestCode));
    }

    /**
     * The answer comes straight from the repository, so callers can check it before asking for
     * more ratings with showLoading false.
     */
    public boolean hasMoreData() {
        return ratingRepository.hasMoreData();
    }
}
