/*
 * Keeps the server's driver profile in step with this device's push registration token, running as
 * a queued background job. onHandleWork reads the stored token: if there is none it asks
 * HomeRepository for the current one under request 1002, otherwise it sends a profile update under
 * request 1001 when the cached driver's token differs. A 1002 result stores the token and then
 * sends the same 1001 update, and a 1001 result copies the stored device ID into the cached
 * driver. Both requests answer through onSuccess and onFailure.
 */
package com.torvalor.ovdriver.app_services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.HomeRepository;

import java.util.HashMap;
import java.util.Map;

public class UpdatePushNotificationIdAndDeviceID extends JobIntentService implements APIResponseListener {

    public static String UPDATE_PUSH_NOTIFICATION_ID = "UpdatePushNotificationID";
    public static String UPDATED_PUSH_NOTIFICATION_ID = "UpdatedPushNotificationID";
    /**
     * JobIntentService needs the same job ID on every enqueue for this class, and it must not
     * clash with other job services.
     */
    private static final int JOB_ID = 102;
    private HomeRepository homeRepository;

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, UpdatePushNotificationIdAndDeviceID.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The repository is created per job so that onSuccess can reuse it for the follow-up
        // profile update.
        homeRepository = new HomeRepository();
        String deviceToken = AppPreferencesManager.getString("NOTIFICATION_REGISTRATION_TOKEN", this);
        String driverId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        Driver driverInstance = AppInstance.getAppDriverInstance(getApplicationContext());
        // A null and an empty token are treated alike, as no token stored yet.
        if (deviceToken == null || deviceToken.isEmpty()) {
            //no stored device token: fetch the current one
            homeRepository.doRetrieveCurrentRegistrationToken(this, 1002);
        } else {
            Map<String, Object> driverData = new HashMap<>();
            driverData.put("id", driverId);
            driverData.put("deviceRegistrationToken", deviceToken);
            // The profile is written only when the cached driver has no token or a different one
            // (compared ignoring case), which avoids redundant updates. With no cached driver the
            // profile is written.
            if (driverInstance == null || driverInstance.getDeviceRegistrationToken() == null || !driverInstance.getDeviceRegistrationToken()
                    .equalsIgnoreCase(deviceToken)) {
                homeRepository.doUpdateProfile(driverData, this, 1001);
            }
        }

    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        // 1001 is the profile update and 1002 the token fetch; any other code does nothing.
        switch (requestCode) {
            case 1001:
                Common common = (Common) response;
                // The device ID is copied only when the update returned a response and a driver is
                // cached; otherwise nothing changes.
                if (common != null && AppInstance.getAppDriverInstance(getApplicationContext()) != null) {
                    AppInstance.getAppDriverInstance(getApplicationContext()).
                            setDeviceId(AppPreferencesManager.getString("KEY_DEVICE_ID", this));
                }
                break;
            case 1002:
                // A null token ends the flow with nothing stored, so the next job fetches again.
                String mToken = (String) response;
                if (mToken != null) {

                    // The token is stored, and cached when a driver is cached, before the profile
                    // update is sent, so the next run takes the comparison path.
                    AppPreferencesManager.putString("NOTIFICATION_REGISTRATION_TOKEN", mToken, getApplicationContext());
                    Driver cachedDriver = AppInstance.getAppDriverInstance(getApplicationContext());
                    if (cachedDriver != null) {
                        cachedDriver.setDeviceRegistrationToken(mToken);
                    }

                    String driverId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
                    Map<String, Object> driverData = new HashMap<>();
                    driverData.put("id", driverId);
                    driverData.put("deviceRegistrationToken", mToken);
                    homeRepository.doUpdateProfile(driverData, this, 1001);
                }
                break;
        }

    }

    /**
     * Failures of either request are ignored; after a failed fetch the stored token stays empty,
     * so the next run retries the fetch.
     */
    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {

    }
}
