/*
 * Runs login as screens swapped inside one activity by setContentView: mobile number, then OTP,
 * then the registration form for a new driver. Every request goes through one of two view models
 * with a request code. Both view models' response LiveData feed consumeResponse, which shows or
 * hides the progress dialog and routes successes by code in onSuccess. Sending the OTP returns the
 * id that verify and resend need. Verifying stores the Firebase uid and then either loads the
 * existing driver or shows the form. Loading or registering stores the driver and cab and clears
 * the task into the next screen.
 */
package com.torvalor.ovdriver.view.activity.login;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityLoginBinding;
import com.torvalor.ovdriver.databinding.ActivityRegisterBinding;
import com.torvalor.ovdriver.databinding.ActivityVerifyMobileBinding;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverResponse;
import com.torvalor.ovdriver.model.login.pojo.OTPVerificationResponse;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;
import com.torvalor.ovdriver.viewmodel.login.LoginViewModel;

/**
 * Login by mobile number and OTP. A known driver goes to the dashboard; a new one fills the
 * registration form and then uploads documents.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * The codes tell apart which call a response belongs to. Both view models report into one
     * handler, so the codes must stay distinct.
     */
    private static final int REQUEST_SEND_OTP = 101;
    private static final int REQUEST_RESEND_OTP = 102;
    private static final int REQUEST_VERIFY_OTP = 103;
    private static final int REQUEST_DRIVER_DATA = 104;
    private static final int REQUEST_REGISTER = 105;

    private LoginViewModel mViewModel;
    private HomeMapViewModel mDriverViewModel;
    private ActivityRegisterBinding mRegisterBinding;
    private AlertDialog mProgressDialog;
    /**
     * Null until a send succeeds and replaced by each resend. It lives only in this instance, and
     * onCreate always restarts at the mobile step.
     */
    private String mOtpId;
    private String mDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same instance across recreation, so init runs again on an
        // existing view model.
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mViewModel.init();
        mDriverViewModel = new ViewModelProvider(this).get(HomeMapViewModel.class);
        mDriverViewModel.init();
        // One dialog is reused for all requests. Every LOADING shows it, and SUCCESS and ERROR
        // dismiss it.
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this)
                .setMessage(getString(R.string.please_wait)).build();
        mDeviceId = Utility.getDeviceId(this);
        // LiveData delivers its latest value to a new observer, so after recreation the last
        // response reaches consumeResponse again.
        mViewModel.apiResponseMutableLiveData.observe(this, this::consumeResponse);
        mDriverViewModel.apiResponseMutableLiveData.observe(this, this::consumeResponse);
        showMobileNumberStep();
    }

    private void showMobileNumberStep() {
        // Each step inflates a new layout and replaces the whole screen. Views from an earlier
        // step are gone after this call.
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);
        binding.btnNext.setOnClickListener(v -> {
            // The number is read from the view model's driver object, not from the view, so the
            // layout must write the input into it.
            String mobileNumber = mViewModel.getDriverRegistrationData().getMobileNumber();
            // Null and blank are checked before the format check. The trimmed number is what gets
            // validated and sent, so for example " 98xxxx " becomes "98xxxx".
            if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
                Utility.showToast(this, getString(R.string.err_empty_mobile_no));
            } else if (!Utility.checkContactNo(mobileNumber.trim())) {
                Utility.showToast(this, getString(R.string.err_valid_mobile_no));
            } else {
                mViewModel.doSendOtp(mobileNumber.trim(), REQUEST_SEND_OTP);
            }
        });
    }

    private void showOtpStep() {
        ActivityVerifyMobileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);
        binding.mobileNumber.setText(AppConstants.INDIA_MOBILE_CODE + " " + mViewModel.getDriverRegistrationData().getMobileNumber());
        binding.btnVerify.setOnClickListener(v -> {
            String otp = binding.inputOtp.getText().toString().trim();
            if (otp.isEmpty()) {
                Utility.showToast(this, getString(R.string.err_empty_otp));
            } else {
                // Verification needs mOtpId from an earlier successful send, plus the device id.
                mViewModel.doOTPVerification(mOtpId, otp, mDeviceId, REQUEST_VERIFY_OTP);
            }
        });
        // Text and voice resend share one request code. Either reply just replaces mOtpId, and the
        // screen stays the same.
        binding.resendOtpText.setOnClickListener(v -> mViewModel.doReSendOtp(mOtpId, AppConstants.OTP.TEXT, REQUEST_RESEND_OTP));
        binding.resendOtpVoice.setOnClickListener(v -> mViewModel.doReSendOtp(mOtpId, AppConstants.OTP.VOICE, REQUEST_RESEND_OTP));
    }

    private void showRegistrationStep(String driverId) {
        Driver driver = mViewModel.getDriverRegistrationData();
        // The Firebase uid becomes the driver id, and device details and push token are filled in
        // before the form is shown.
        driver.setDriverId(driverId);
        driver.setDeviceId(mDeviceId);
        driver.setDeviceRegistrationToken(AppPreferencesManager.getString(AppConstants.NOTIFICATION_REGISTRATION_TOKEN, this));
        driver.setIsRegisterByVendor(false);
        // The referral code comes from preferences. It is whatever an earlier step stored, or
        // absent.
        driver.setReferBy(AppPreferencesManager.getString(AppConstants.KEY_REFER_BY_CODE, this));
        mRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mRegisterBinding.setLifecycleOwner(this);
        mRegisterBinding.setViewModel(mViewModel);
        // Cities come from a string array resource. The selected item's text is sent at
        // registration.
        ArrayAdapter<CharSequence> cities = ArrayAdapter.createFromResource(this, R.array.cities, android.R.layout.simple_spinner_item);
        cities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mRegisterBinding.cities.setAdapter(cities);
        mRegisterBinding.tAndCView.setOnClickListener(v -> openUrl(R.string.t_and_c_url));
        mRegisterBinding.privacyPolicyView.setOnClickListener(v -> openUrl(R.string.privacy_policy__url));
        mRegisterBinding.btnRegister.setOnClickListener(this::onRegisterClicked);
    }

    private void onRegisterClicked(View view) {
        // Terms are checked first. Registration goes ahead only when checkEmptyField also returns
        // true.
        if (!mRegisterBinding.termsAndCondition.isChecked()) {
            Utility.showToast(this, getString(R.string.err_check_terms_and_conditions));
        } else if (mViewModel.getDriverRegistrationData().checkEmptyField(view)) {
            Location location = AppInstance.getDriverUpdatedLocation(this);
            // With no known location, 0 and 0 are sent as latitude and longitude.
            mViewModel.doDriverRegistration(mRegisterBinding.cities.getSelectedItem().toString(),
                    location != null ? location.getLatitude() : 0, location != null ? location.getLongitude() : 0,
                    REQUEST_REGISTER);
        }
    }

    private void openUrl(int urlId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
    }

    private void consumeResponse(APIResponse response) {
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                onSuccess(response.data, response.requestID);
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Every ERROR shows the same generic message whatever the cause.
                Utility.showToast(this, getString(R.string.oops_message));
                break;
        }
    }

    private void onSuccess(Object data, int requestID) {
        // For any code except send and resend, a String reply is shown as a message and the flow
        // stops. A String answer to verify, for example, is toasted and no step changes. For send
        // and resend, a String is the OTP id.
        if (data instanceof String && requestID != REQUEST_SEND_OTP && requestID != REQUEST_RESEND_OTP) {
            Utility.showToast(this, (String) data);
            return;
        }
        switch (requestID) {
            case REQUEST_SEND_OTP:
                // A Common reply to send means the server declined, and its message is shown.
                // Anything else is taken as the OTP id and opens the OTP screen.
                if (data instanceof Common) {
                    Utility.showToast(this, ((Common) data).getMessage());
                } else {
                    mOtpId = (String) data;
                    showOtpStep();
                }
                break;
            case REQUEST_RESEND_OTP:
                mOtpId = (String) data;
                break;
            case REQUEST_VERIFY_OTP:
                // Only an OTPVerificationResponse moves the flow on. Other reply types leave the
                // screen as it is.
                if (data instanceof OTPVerificationResponse) {
                    String driverId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    // Stored before branching, so both the new-driver and existing-driver paths
                    // have the uid and device id saved.
                    AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", driverId, this);
                    AppPreferencesManager.putString(AppConstants.KEY_DEVICE_ID, mDeviceId, this);
                    if (((OTPVerificationResponse) data).getData().isNewUser()) {
                        showRegistrationStep(driverId);
                    } else {
                        mDriverViewModel.doGetDriverData(driverId, REQUEST_DRIVER_DATA);
                    }
                }
                break;
            case REQUEST_DRIVER_DATA:
                DriverResponse driverData = (DriverResponse) data;
                // Driver and cab are stored before the dashboard opens.
                AppInstance.setAppDriverInstance(driverData.getData().getDriver(), this);
                AppInstance.setCabDetailsInstance(driverData.getData().getCab(), this);
                open(DashBoardActivity.class);
                break;
            case REQUEST_REGISTER:
                DriverResponse registered = (DriverResponse) data;
                AppInstance.setAppDriverInstance(registered.getData().getDriver(), this);
                AppInstance.setCabDetailsInstance(registered.getData().getCab(), this);
                // A freshly registered driver goes to document upload instead of the dashboard.
                open(UploadDocumentsActivity.class);
                break;
        }
    }

    private void open(Class<?> screen) {
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the next screen never
        // returns to login. finish() closes this activity as well.
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
