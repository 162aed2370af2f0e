package com.torvalor.ovdriver.app_services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettingResponse;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Fetches the app settings (settingsGet) for the driver's last location, stores the reply under the
 * pref "settingsGet", makes it the current AppInstance settings and then broadcasts
 * APP_SETTING_DATA_CHANGE_RECEIVER so open screens can refresh.
 */
public class OVNewVersionUpdateService extends JobIntentService {

    /**
     * Must differ from the job ids of the app's other JobIntentServices.
     */
    private static final int JOB_ID = 1002;
    public static final String APP_SETTING_DATA_CHANGE_RECEIVER = "APP_SETTING_DATA_CHANGE_RECEIVER";

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, OVNewVersionUpdateService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        JsonObject body = new JsonObject();
        body.addProperty("appType", "Driver");
        body.addProperty("lat", intent.getDoubleExtra("KEY_CURRENT_LATITUDE", 0d));
        body.addProperty("long", intent.getDoubleExtra("KEY_CURRENT_LONGITUDE", 0d));
        try {
            // The job runs on a worker thread, so the call is made synchronously.
            Response<AppSettingResponse> response = RetrofitClient.getInstance().getSettingService()
                    .getAppSettings(body).execute();
            AppSettingResponse appSettingResponse = response.body();
            if (response.isSuccessful() && appSettingResponse != null && appSettingResponse.getCommon() != null
                    && appSettingResponse.getCommon().getStatus() && appSettingResponse.getData() != null
                    && appSettingResponse.getData().getAppSettings() != null) {
                AppPreferencesManager.putString("settingsGet", new Gson().toJson(appSettingResponse), getApplicationContext());
                // Cleared, then read back from the stored reply, so the search bounds are applied too.
                AppInstance.getAppInstance().setAppSetting(null);
                AppInstance.getAppInstance().getAppSetting();
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent(APP_SETTING_DATA_CHANGE_RECEIVER));
            }
        } catch (Exception e) {
            // The stored settings stay as they were.
            Timber.e(e, "settingsGet failed");
        }
    }
}
