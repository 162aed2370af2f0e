/*
 * Connects the login screens to LoginRepository through one shared LiveData. Each request method
 * first posts a loading state for its requestID, then passes itself to the repository as the
 * callback. onSuccess and onFailure later post the outcome to the same LiveData. Observers match
 * results to requests by requestID. LiveData keeps only the latest value, so a quick second
 * request can replace an earlier state before anyone observes it.
 */
package com.torvalor.ovdriver.viewmodel.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.login.repository.LoginRepository;

public class LoginViewModel extends ViewModel implements APIResponseListener {

    private LoginRepository loginRepository;
    private Driver driverRegistrationData;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    /**
     * Must be called before any other method; until then all three fields are null and every
     * request method throws.
     */
    public void init() {
        driverRegistrationData = new Driver();
        apiResponseMutableLiveData = new MutableLiveData<>();
        loginRepository = new LoginRepository();
    }

    /**
     * Callers fill this shared Driver before calling doDriverRegistration, which reads its fields
     * into the request.
     */
    public Driver getDriverRegistrationData() {
        return driverRegistrationData;
    }

    public void doSendOtp(String phoneNo, Integer requestID) {
        // setValue is only allowed on the main thread, so these requests and the repository
        // callbacks that reach onSuccess/onFailure must both run there.
        apiResponseMutableLiveData.setValue (APIResponse.loading (requestID));
        loginRepository.doSendOtp(phoneNo, this, requestID);
    }

    public void doReSendOtp(String otpId, String retryType, Integer requestID) {
        apiResponseMutableLiveData.setValue (APIResponse.loading (requestID));
        loginRepository.doReSendOtp(otpId, retryType, this, requestID);
    }

    public void doOTPVerification(String otpId, String verificationId, String deviceId, Integer requestID) {
        apiResponseMutableLiveData.setValue (APIResponse.loading (requestID));
        loginRepository.doOTPVerification(otpId, verificationId, deviceId, this, requestID);
    }

    public void doDriverRegistration(String selectCity, double sourceLat, double sourceLon, Integer requestID) {
        apiResponseMutableLiveData.setValue (APIResponse.loading (requestID));
        loginRepository.doDriverRegistration(selectCity, sourceLat, sourceLon, driverRegistrationData, this, requestID);
    }

    //Delete user account
    public void deleteUserAccount(String userId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        loginRepository.deleteUserAccount(userId, this, requestID);
    }

    @Override
    public void onSuccess(Object object, Integer requestID) {
        apiResponseMutableLiveData.setValue (APIResponse.success(object, requestID));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestID) {
        apiResponseMutableLiveData.setValue (APIResponse.error (throwable, requestID));
    }
}
