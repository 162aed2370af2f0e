/*
 * Holds the driver on a blocking screen until GPS is turned on or, when the IS_CALL_FOR extra is
 * anything other than IS_CALL_FOR_GPS, until the user comes back from this app's system settings
 * page for background location. GPS being on is picked up on several routes: the GpsUtils
 * listener, the GPS_REQUEST activity result, the receivedGPSStatus callback and window focus
 * changes that re-read the provider. Every exit goes through callDashboard, which clears the
 * static settings flag and starts the dashboard in a fresh task.
 */
package com.torvalor.ovdriver.view.activity.nointernet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.GPSUtilsGetGPSStatus;
import com.torvalor.ovdriver.common.utils.GpsUtils;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityTurnOffGpsBinding;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

public class TurnOffGpsActivity extends AppCompatActivity implements GPSUtilsGetGPSStatus {
    /**
     * Static, so it outlives this instance while the settings page is open; onResume treats true
     * as "returned from settings" and goes to the dashboard without re-checking the permission.
     */
    private static boolean isSettingOpened;
    private ActivityTurnOffGpsBinding mBinding;
    private boolean mIsCallForGPS = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_turn_off_gps);
        // The IS_CALL_FOR extra must be present; any value other than IS_CALL_FOR_GPS, compared
        // case-insensitively, selects the background-permission mode.
        mIsCallForGPS = getIntent().getStringExtra("IS_CALL_FOR").equalsIgnoreCase("IS_CALL_FOR_GPS");
        mBinding.setIsCallForGPS(mIsCallForGPS);
        mBinding.msg.setText(Html.fromHtml(getString(mIsCallForGPS ? R.string.msg_please_on_gps : R.string.msg_location_background_permission)));

        if (!mIsCallForGPS) {
            // Only the permission mode shows the remote image from the app setting; the same
            // loading drawable covers both the wait and a failed load.
            Glide.with(this)
                    .load(AppInstance.getAppInstance().getAppSetting().getPermissionImage())
                    .placeholder(R.drawable.please_wait_loading)
                    .error(R.drawable.please_wait_loading)
                    .into(mBinding.imageLocation);
        }

        mBinding.btnTurnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsCallForGPS) {
                    doAskToTurnGPS(TurnOffGpsActivity.this);
                } else {
                    // Open the app's system settings so the user can grant the background location permission
                    isSettingOpened = true;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package: URI points the details page at this app itself.
                    intent.setData(Uri.parse("package:" + TurnOffGpsActivity.this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void receivedGPSStatus(boolean isGpsEnable) {
        if (isGpsEnable) {
            callDashboard();
        } else {
            // While GPS is still off the prompt is raised again, with this activity as the status
            // receiver so the next result comes back here.
            Utility.doAskToTurnGPS(this, this);
        }
    }


    public void doAskToTurnGPS(Activity context) {
        GpsUtils gpsUtils = new GpsUtils(context);
        gpsUtils.turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                // A false status is ignored; the screen simply stays up.
                if (isGPSEnable) {
                    callDashboard();

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.GPS_REQUEST) {
            if (resultCode == RESULT_OK) {
                callDashboard();
            } else {
                // A declined request leaves the screen open and only shows a toast.
                Utility.showToast(this, getString(R.string.err_gps_off));

            }
        }
    }

    private void callDashboard() {
        // Cleared before leaving so a later instance's onResume does not jump straight to the
        // dashboard.
        isSettingOpened = false;
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSettingOpened) {
            callDashboard();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // The shared GPS flag is refreshed on every focus change in both modes, for example when a
        // system dialog closes and focus returns.
        AppInstance.setIsGPS(manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        // Only GPS mode leaves on focus; permission mode waits for the settings round trip in
        // onResume.
        if (mIsCallForGPS && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callDashboard();
        }
    }
}
