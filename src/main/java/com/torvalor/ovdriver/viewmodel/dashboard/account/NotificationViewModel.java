/*
 * Loads a driver's notifications through NotificationRepository, and hasMoreData reads the
 * repository's flag for further pages. showEmpty and bottomLoading are visibility values that
 * start at View.GONE and are set by the screen.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.NotificationRepository;

public class NotificationViewModel extends ViewModel implements APIResponseListener {

    NotificationRepository notificationRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public ObservableInt showEmpty;
    public ObservableInt bottomLoading;

    public void init() {
        notificationRepository = new NotificationRepository();

        showEmpty = new ObservableInt(View.GONE);
        bottomLoading = new ObservableInt(View.GONE);
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void featchNotificationList (String driverId, Integer requestCode) {
        // Loading is posted like the results, so this method may be called off the main thread.
        // Because postValue keeps only the latest pending value, a result posted before dispatch
        // replaces the loading value without it ever being seen.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestCode));
        notificationRepository.featchNotificationList(driverId, this, requestCode);
    }

    public boolean hasMoreData () {
        return notificationRepository.isHasMoreData();
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        apiResponseMutableLiveData.postValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable, requestCode));
    }
}
