/*
 * Loads and updates the driver's profile. Both requests go through HomeRepository and report
 * through one LiveData keyed by request code. The driver, progress visibility and upload progress
 * fields are bindable state that this class only creates, leaving their values for the screen to
 * set.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.HomeRepository;
import com.torvalor.ovdriver.viewmodel.login.repository.LoginRepository;

import java.util.Map;

public class EditProfileViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HomeRepository homeRepository;
    private LoginRepository loginRepository;
    public ObservableField<Driver> driver;

    public ObservableBoolean progressVisibility;
    public ObservableInt uploadingProgress;

    public void init() {
        homeRepository = new HomeRepository();
        loginRepository = new LoginRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        driver = new ObservableField<>();

        // The progress indicator starts hidden, and uploadingProgress starts at 0, the
        // ObservableInt default.
        progressVisibility = new ObservableBoolean(false);
        uploadingProgress = new ObservableInt();
    }

    /* This method will GET the driver's data
     * */
    public void doGetDriverData(String driverId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        homeRepository.doGetDriverData(driverId, this, requestCode);
    }

    /**
     * updateMap maps field names to new values and is passed to the repository unchanged; this
     * class neither checks the keys nor copies them into driver.
     */
    public void doUpdateProfile(Map<String, Object> updateMap, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        homeRepository.doUpdateProfile(updateMap, this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }
}
