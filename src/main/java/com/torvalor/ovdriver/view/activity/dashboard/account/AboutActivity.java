/*
 * Shows the About screen: the version label, links to the terms and privacy pages, and account
 * deletion. Deletion goes through LoginViewModel. Its LiveData feeds onAPIResponseHandler, which
 * drives the progress dialog; on success it signs out, clears stored data and restarts at login
 * with a cleared task.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityAboutBinding;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;
import com.torvalor.ovdriver.viewmodel.login.LoginViewModel;

public class AboutActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = AboutActivity.class.getSimpleName();

    ActivityAboutBinding mActivityAboutBinding;

    private Driver driver ;

    private LoginViewModel loginViewModel ;

    private AlertDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        // Assumes the activity theme provides an action bar; the Up arrow is handled by
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mActivityAboutBinding.versionName.setText(getString(R.string.text_version,"2.25"));

    }

    private void setupBinding() {
        mActivityAboutBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // The driver is read once at setup, and its ID is used later by the delete request.
        driver = AppInstance.getAppDriverInstance(this);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.init();

        // Tied to this activity's lifecycle, so responses are only delivered while the activity is
        // started.
        loginViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Built once and reused; onAPIResponseHandler shows it on LOADING and dismisses it on
        // SUCCESS or ERROR.
        progressBar = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();
    }


    /**
     * One click handler for three views, dispatched by view ID.
     */
    public void onTAndCViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tAndCView:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.t_and_c_url))));
                break;
            case R.id.privacyPolicyView:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy__url))));
                break;
            case R.id.delete_account:

                // A stored status of 0 blocks deletion with a message; any other value sends the
                // delete request.
                int onlineStatus = AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS",
                        OVApplication.getInstance());

                if(onlineStatus==0){
                    Utility.showToast(this,getString(R.string.outstation_setting_change_msg));
                }else {
                    doCallDeleteAccountApi();
                }

                break;
        }
    }

    private void doCallDeleteAccountApi() {
        // With no network the request is skipped silently, and no message is shown.
        if (Utility.isNetworkAvailable(this)) {
            // Uses request ID 1001; the handler reacts to status only and does not check the ID.
            loginViewModel.deleteUserAccount(driver.getDriverId(),1001);
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status){
            case LOADING:
                progressBar.show();
                break;
            case SUCCESS:
                progressBar.dismiss();
                // The success payload is cast to String and shown to the driver before the app
                // returns to login.
                Utility.showToast(this,(String)apiResponse.data);
                callLoginActivity();
                break;
            case ERROR:
                progressBar.dismiss();
                break;
        }
    }

    private void callLoginActivity() {
        FirebaseAuth.getInstance().signOut();
        AppPreferencesManager.clearSharedPref(AboutActivity.this);
        AppInstance.setAppDriverInstance(null, AboutActivity.this);
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task keeps the deleted account's screens from staying on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
