/*
 * Lets the driver toggle the outstation, rental and AC-cab options on the stored driver profile. A
 * row tap is refused with a toast when DRIVER_ONLINE_STATUS is 0. Otherwise the opposite of the
 * switch's current state is kept in a field and sent through the view model with request id 1001
 * (outstation), 1002 (rental) or 1003 (AC). Responses come back through LiveData into
 * onAPIResponseHandler. Only when the server reports success does it write the chosen value into
 * the cached driver, store it through AppInstance and set the switch.
 */
package com.torvalor.ovdriver.view.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivitySettingsBinding;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.viewmodel.dashboard.account.EditProfileViewModel;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends AppCompatActivity implements APIResponseHandler {
    private static final String TAG = "SettingsActivity";
    private ActivitySettingsBinding mBinding;
    private EditProfileViewModel mViewModel;
    private AlertDialog mProgressDialog;
    /**
     * Read once in onCreate and used without a null check, so a stored driver must exist when this
     * screen opens; success branches change it in place and write it back.
     */
    Driver appDriverInstance;
    /**
     * Values sent by the latest tap on each row, read back by the response branch with the
     * matching request id.
     */
    boolean userSelectedOption,userSelectedRentalOption,userSelectedACOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mViewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        // Initialised before the observer below is attached to its LiveData.
        mViewModel.init();

        appDriverInstance = AppInstance.getAppDriverInstance(SettingsActivity.this);
        mBinding.outstationSwitch.setChecked(appDriverInstance.isOutstation());
        mBinding.rentalSwitch.setChecked(appDriverInstance.isRental());
        mBinding.acCabSwitch.setChecked(appDriverInstance.isACAvailable());

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(SettingsActivity.this)
                .setMessage(getString(R.string.please_wait))
                .build();

        // Lifecycle-bound, so responses are handled only while this activity is at least started.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Settings may only be changed while the driver is not offline (status 0)
        mBinding.outstationSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance()) == 0) {
                    // Resetting to the stored value undoes any visual change the tap may have
                    // made.
                    mBinding.outstationSwitch.setChecked(appDriverInstance.isOutstation());
                    Utility.showToast(SettingsActivity.this, getString(R.string.outstation_setting_change_msg));
                } else {
                // Example: the switch shows off, so true is sent as {"id": driverId,
                // "isOutstation": true} with request 1001, and the switch stays off until success.
                userSelectedOption = !mBinding.outstationSwitch.isChecked();
                Map<String, Object> map = new HashMap<>();
                map.put("id", appDriverInstance.getDriverId());
                map.put("isOutstation", userSelectedOption);
                mViewModel.doUpdateProfile(map, 1001);
            }
        }
        });

        mBinding.rentalSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance()) == 0) {
                    mBinding.rentalSwitch.setChecked(appDriverInstance.isRental());
                    Utility.showToast(SettingsActivity.this, getString(R.string.outstation_setting_change_msg));
                } else {
                    userSelectedRentalOption = !mBinding.rentalSwitch.isChecked();
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", appDriverInstance.getDriverId());
                    map.put("isRental", userSelectedRentalOption);
                    mViewModel.doUpdateProfile(map, 1002);
                }
            }
        });

        mBinding.acCabSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance()) == 0) {
                    mBinding.acCabSwitch.setChecked(appDriverInstance.isACAvailable());
                    Utility.showToast(SettingsActivity.this, getString(R.string.outstation_setting_change_msg));
                } else {
                    userSelectedACOption = !mBinding.acCabSwitch.isChecked();
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", appDriverInstance.getDriverId());
                    map.put("isACAvailable", userSelectedACOption);
                    mViewModel.doUpdateProfile(map, 1003);
                }
            }
        });

        // Cab details come through the application context; if they or the preference are missing,
        // the section keeps the visibility set in the layout.
        CabDetails cabDetailsInstance = AppInstance.getCabDetailsInstance(OVApplication.getInstance().getApplicationContext());

        if (cabDetailsInstance != null ) {
            Integer cabPreference = cabDetailsInstance.getCabPreference();
            if (cabPreference != null)
                mBinding.outstationSettingLayout.setVisibility(cabPreference == AppConstants.CAB_PREFERENCE.AUTO ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the shared dialog; SUCCESS and ERROR both dismiss it before handling the
        // request id.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    // Null data gives neither a toast nor a change; a false status still toasts
                    // the server message but leaves the driver and switch as they were.
                    case 1001: {   Common data = (Common) apiResponse.data;
                        if (data != null) {

                                if (data.getStatus()) {
                                    appDriverInstance.setOutstation(userSelectedOption);
                                    AppInstance.setAppDriverInstance(appDriverInstance, this);
                                    mBinding.outstationSwitch.setChecked(userSelectedOption);
                                }

                            // The server's message is shown for both success and refusal.
                            Utility.showToast(SettingsActivity.this,  data.getMessage());
                        }
                        break;
                    }
                    // Same flow as 1001, applied to the rental option.
                    case 1002: {   Common data = (Common) apiResponse.data;
                        if (data != null) {
                            if (data.getStatus()) {
                                appDriverInstance.setRental(userSelectedRentalOption);
                                AppInstance.setAppDriverInstance(appDriverInstance, this);
                                mBinding.rentalSwitch.setChecked(userSelectedRentalOption);
                            }

                            Utility.showToast(SettingsActivity.this,  data.getMessage());
                        }
                        break;
                    }

                    // Same flow as 1001, applied to the AC option.
                    case 1003: {   Common data = (Common) apiResponse.data;
                        if (data != null) {
                            if (data.getStatus()) {
                                appDriverInstance.setACAvailable(userSelectedACOption);
                                AppInstance.setAppDriverInstance(appDriverInstance, this);
                                mBinding.acCabSwitch.setChecked(userSelectedACOption);
                            }

                            Utility.showToast(SettingsActivity.this, data.getMessage());
                        }
                        break;
                    }


                }
                break;
            case ERROR: {
                mProgressDialog.dismiss();
                // Any of the three ids gets a generic toast and the switch keeps its previous
                // value; other ids only dismiss the dialog.
                switch (apiResponse.requestID) {
                    case 1001:
                    case 1002:
                    case 1003:
                        Utility.showToast(SettingsActivity.this, getString(R.string.oops_message));
                }
                break;
            }
        }
    }
}
