/*
 * Handles screen-on broadcasts: when the stored online status is not -1 and a driver is cached, it
 * writes a log entry. Any other action, a null intent, an offline driver or no cached driver
 * produces no further effect. Its only action here is logging.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import timber.log.Timber;

public class UserScreenStateReceiver extends BroadcastReceiver {
    private final String TAG = "UserScreenStateReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Timber.log(Log.VERBOSE, TAG + " -> onReceive -> " + intent);
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // -1 is the value SaveLocationOnFireBaseWorker stores after forcing the driver
                // offline; if the key was never written, the stored default decides the result.
                if (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance()) != -1) {
                    if (AppInstance.getAppDriverInstance(OVApplication.getInstance()) != null) {
                        Utility.printLogs("WORKMANAGER", "UserScreenStateReceiver added ManualLocationUpdateRequest in queue");
                    }
                }
            }
        }
    }
}
