/*
 * Runs the driver login flow against a REST backend and Firebase: it sends or resends an OTP,
 * verifies it, signs in to Firebase Auth with the custom token the server returns, registers the
 * driver, deletes the account, and watches the driver and cab Firestore documents. Every operation
 * is asynchronous and reports to the caller's APIResponseListener with the caller's requestID, so
 * one listener can serve several requests. Success payloads differ by case (an OTP id string, a
 * response object, a server message or a document snapshot), so listeners must check the payload
 * type as well as the id. doOTPVerification chains into signInWithCustomToken when the server
 * returns token data.
 */
package com.torvalor.ovdriver.viewmodel.login.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.api.DriverService;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverResponse;
import com.torvalor.ovdriver.model.login.pojo.OTPSendResponse;
import com.torvalor.ovdriver.model.login.pojo.OTPVerificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {

    private static final String TAG = LoginRepository.class.getSimpleName();

    private final FirebaseAuth mAuth;
    private final FirebaseFirestore mDatabaseRef;

    /**
     * These hold the most recent snapshot-listener handles. Each doListen call overwrites its
     * field, and the unRegister methods remove whatever handle is stored at that moment.
     */
    private ListenerRegistration mDriverDocListener;
    private ListenerRegistration mCabDocListener;

    public LoginRepository() {
        this.mAuth = FirebaseAuth.getInstance();
        this.mDatabaseRef = FirebaseFirestore.getInstance();
    }

    //send otp
    public void doSendOtp(String phoneNo, APIResponseListener apiResponseListener, Integer requestID) {

        // The send-OTP body carries the phone number, the user type, a fixed app version code of
        // 54 and the app-setting version code. That last value is read from AppInstance, which
        // must already hold an app setting before this call.
        JsonObject jMobNumber = new JsonObject();

        jMobNumber.addProperty("phoneNo", phoneNo);
        jMobNumber.addProperty("userType", "Driver");
        // app version code
        jMobNumber.addProperty("currentVersionCode", 54);
        jMobNumber.addProperty("currentAppSettingVersionCode", AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode());

        Call<OTPSendResponse> mOTPSendCall = RetrofitClient.getInstance().getLoginServices().doSendOtp(jMobNumber);
        mOTPSendCall.enqueue(new Callback<OTPSendResponse>() {
            @Override
            public void onResponse(Call<OTPSendResponse> call, Response<OTPSendResponse> response) {

                OTPSendResponse mOTPSendResponse = response.body();

                // A null body or a false status becomes a failure with an empty Exception.
                // Retrofit leaves the body null for any non-2xx reply, so those fail here as well.
                // Otherwise the response code decides which payload is sent.
                if ((mOTPSendResponse != null) && (mOTPSendResponse.getCommon().getStatus())) {

                    // Code 204 passes the whole common block instead of an OTP id, so observers
                    // must tell the two success shapes apart by type. Any other code expects a
                    // data block holding an otpId.
                    if(mOTPSendResponse.getCommon().getResponseCode() == 204) {
                        apiResponseListener.onSuccess(mOTPSendResponse.getCommon(),  requestID);

                    } else {
                        String otpID = mOTPSendResponse.getData().getOtpId();
                        apiResponseListener.onSuccess(otpID, requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<OTPSendResponse> call, Throwable t) {

                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    //resend otp
    public void doReSendOtp(String otpId, String retryType, APIResponseListener apiResponseListener, Integer requestID) {

        // The resend body refers to the earlier OTP by its otpId and passes retryType through
        // unchanged.
        JsonObject jMobNumber = new JsonObject();

        jMobNumber.addProperty("otpId", otpId);
        jMobNumber.addProperty("userType", "Driver");
        jMobNumber.addProperty("retryType", retryType);

        Call<OTPSendResponse> mOTPSendCall = RetrofitClient.getInstance().getLoginServices().doReSendOtp(jMobNumber);

        mOTPSendCall.enqueue(new Callback<OTPSendResponse>() {
            @Override
            public void onResponse(Call<OTPSendResponse> call, Response<OTPSendResponse> response) {

                OTPSendResponse mOTPSendResponse = response.body();

                // There is no 204 branch here, unlike doSendOtp: every successful status must
                // carry data, and the listener always gets the otpId string.
                if ((mOTPSendResponse != null) && (mOTPSendResponse.getCommon().getStatus())) {

                    String otpID = mOTPSendResponse.getData().getOtpId();

                    apiResponseListener.onSuccess(otpID, requestID);

                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<OTPSendResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    //verify otp
    public void doOTPVerification(String otpId, String otp, String deviceId, APIResponseListener apiResponseListener, Integer requestID) {

        // The otp value is the code the user entered; LoginViewModel passes its verificationId
        // argument here.
        JsonObject jOtpVerify = new JsonObject();

        jOtpVerify.addProperty("otpId", otpId);
        jOtpVerify.addProperty("otp", otp);
        jOtpVerify.addProperty("appType", "Driver");
        jOtpVerify.addProperty("deviceId", deviceId);

        Call<OTPVerificationResponse> mVerifyOTPCall = RetrofitClient.getInstance().getLoginServices().doVerifyOtp(jOtpVerify);

        mVerifyOTPCall.enqueue(new Callback<OTPVerificationResponse>() {
            @Override
            public void onResponse(Call<OTPVerificationResponse> call, Response<OTPVerificationResponse> response) {

                OTPVerificationResponse mOTPVerificationResponse = response.body();

                // The outcome mapping works as follows. A null body or false status is a failure.
                // Codes 204 and 400 are both reported as success carrying the server message
                // string, for example status true with code 400 gives onSuccess(message) and no
                // Firebase sign-in. Any other code signs in only if data is present.
                if ((mOTPVerificationResponse != null) && (mOTPVerificationResponse.getCommon().getStatus())) {

                    if(mOTPVerificationResponse.getCommon().getResponseCode() == 204) {
                        apiResponseListener.onSuccess(mOTPVerificationResponse.getCommon().getMessage(), requestID);
                    } else if(mOTPVerificationResponse.getCommon().getResponseCode() == 400) {
                        apiResponseListener.onSuccess(mOTPVerificationResponse.getCommon().getMessage(), requestID);
                    }
                    else {

                        if (mOTPVerificationResponse.getData() != null) {

                            // The full verification response is forwarded so that the listener
                            // receives it only after the Firebase sign-in completes.
                            String firebaseToken = mOTPVerificationResponse.getData().getCustomToken();
                            signInWithCustomToken(mOTPVerificationResponse, firebaseToken, apiResponseListener, requestID);
                        } else {
                            apiResponseListener.onSuccess(mOTPVerificationResponse.getCommon().getMessage(), requestID);
                        }
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<OTPVerificationResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    //login with custom token
    public void signInWithCustomToken(OTPVerificationResponse otpVerificationResponse, String mFirebaseToken, APIResponseListener apiResponseListener, Integer requestID) {

        // Signs in to Firebase Auth with the server-issued custom token. The listener hears
        // nothing until the Task completes, then gets the verification response on success or the
        // task's exception on failure.
        mAuth.signInWithCustomToken(mFirebaseToken).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {

                if (task.isSuccessful()) {
                    mAuth.getCurrentUser();
                    apiResponseListener.onSuccess(otpVerificationResponse, requestID);
                } else {
                    apiResponseListener.onFailure(task.getException(), requestID);
                }
            }
        });
    }

    //register new driver
    public void doDriverRegistration(String selectCity, double sourceLat, double sourceLon, Driver driverData, APIResponseListener apiResponseListener, Integer requestId) {

        // Builds the driver object from the Driver fields plus the chosen city and coordinates. A
        // null device token is sent as an empty string. Other null string fields become JSON null,
        // since Gson's addProperty stores JsonNull for a null value.
        JsonObject jDriver = new JsonObject();

        jDriver.addProperty("driverId", driverData.getDriverId());
        jDriver.addProperty("firstName", driverData.getFirstName());
        jDriver.addProperty("lastName", driverData.getLastName());
        jDriver.addProperty("mobileNumber", driverData.getMobileNumber());
        jDriver.addProperty("email", driverData.getEmail());
        jDriver.addProperty("referBy", driverData.getReferBy());
        jDriver.addProperty("deviceRegistrationToken", (driverData.getDeviceRegistrationToken() != null) ? driverData.getDeviceRegistrationToken() : "");
        jDriver.addProperty("deviceId", driverData.getDeviceId());
        jDriver.addProperty("isRegisterByVendor", driverData.getIsRegisterByVendor());
        jDriver.addProperty("city", selectCity);
        jDriver.addProperty("sourceLat", sourceLat);
        jDriver.addProperty("sourceLon", sourceLon);

        JsonObject jDriverRegistration = new JsonObject();

        // The server expects the driver fields nested under a "driver" key, as {"driver": {...}}.
        jDriverRegistration.add("driver", jDriver);

        Call<DriverResponse> driverRegistrationCall = RetrofitClient.getInstance().getDriverService().doDriverRegistration(jDriverRegistration);

        driverRegistrationCall.enqueue(new Callback<DriverResponse>() {
            @Override
            public void onResponse(Call<DriverResponse> call, Response<DriverResponse> response) {

                // Only 2xx replies are unpacked. A false status is still reported through
                // onSuccess, carrying the server message string instead of the DriverResponse, so
                // observers tell acceptance from rejection by payload type.
                if(response.isSuccessful()) {

                    DriverResponse mDriverResponse = response.body();

                    if (mDriverResponse.getCommon().getStatus()) {

                        apiResponseListener.onSuccess(mDriverResponse, requestId);

                    } else {

                        apiResponseListener.onSuccess(mDriverResponse.getCommon().getMessage(), requestId);
                    }
                } else {
                    // A non-2xx reply becomes an empty Exception; the HTTP code and error body are
                    // not passed on.
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(Call<DriverResponse> call, Throwable t) {

                apiResponseListener.onFailure(t, requestId);
            }
        });


    }

    //listen driver document
    public void doListenDriverDocument(String driverId, APIResponseListener apiResponseListener, Integer requestId) {

        // The counter sits in a one-element array so the anonymous listener can change it.
        // Firestore fires a snapshot listener at once with the document's current state. The
        // counter lets that first event pass silently, so only later changes reach the listener.
        final int[] count = {0};

        mDriverDocListener = mDatabaseRef.collection("global_drivers")
                .document(driverId)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {

                        // Errors are reported and return before the counter is incremented. An
                        // error on the first event therefore leaves the next snapshot still
                        // skipped.
                        if (error != null) {
                            apiResponseListener.onFailure(error, requestId);
                            return;
                        }

                        if (count[0] > 0) {

                            // Each later event with an existing document sends its deviceId
                            // string, for example onSuccess("abc") after that field is changed to
                            // "abc". It sends null if the field is absent. A missing or deleted
                            // document becomes a failure.
                            if (value != null && value.exists()) {

                                String currentDeviceId = value.getString("deviceId");

                                apiResponseListener.onSuccess(currentDeviceId, requestId);

                            } else {
                                apiResponseListener.onFailure(new Exception("Error"), requestId);
                            }

                        }

                        count[0]++;

                    }
                });
    }

    //listen cab document
    public void doListenDriverCabDocument(String cabId, APIResponseListener apiResponseListener, Integer requestId) {

        // Uses the same skip-first-snapshot counter as doListenDriverDocument, here on the
        // global_cabs collection.
        final int[] count = {0};

        mCabDocListener = mDatabaseRef.collection("global_cabs")
                .document(cabId)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {

                        if (error != null) {
                            apiResponseListener.onFailure(error, requestId);
                            return;
                        }

                        if (count[0] > 0) {

                            if (value != null && value.exists()) {

                                // The whole DocumentSnapshot is passed on, and the listener reads
                                // whatever cab fields it needs.
                                apiResponseListener.onSuccess(value, requestId);

                            } else {
                                apiResponseListener.onFailure(new Exception("Error"), requestId);
                            }

                        }

                        count[0]++;

                    }
                });
    }

    //unregister driver listener
    public void unRegisterCurrentDriverDocListner() {

        // Removing the handle stops further events. The field is not cleared, so a later
        // doListenDriverDocument call simply replaces it.
        if (mDriverDocListener != null)
            mDriverDocListener.remove();
    }

    //unregister cab listener
    public void unRegisterCabDocListener() {

        if (mCabDocListener != null)
            mCabDocListener.remove();
    }

    //Delete user account
    public void deleteUserAccount(String userId, APIResponseListener apiResponseListener, Integer requestId) {

        DriverService driverService  = RetrofitClient.getInstance().getDriverService();

        // The delete request identifies the account by userId and the driver user type from
        // AppConstants.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userType", AppConstants.CUSTOMER_USER_TYPE.DRIVER);

        driverService.deleteUserAccount(jsonObject).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                // Success needs a 2xx reply and a non-null body, and it sends the server's message
                // string. Both other outcomes send an empty Exception.
                if(response.isSuccessful()) {

                    CommonResponse mCommonResponse = response.body();

                    if(mCommonResponse != null ) {

                        apiResponseListener.onSuccess(mCommonResponse.getCommon().getMessage(), requestId);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestId);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                // Transport errors pass the Throwable through unchanged, as in the other Retrofit
                // calls here.
                apiResponseListener.onFailure(t, requestId);
            }
        });
    }

}
