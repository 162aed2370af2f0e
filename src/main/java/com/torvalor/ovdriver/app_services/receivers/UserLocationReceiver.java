/*
 * Receives fused location results delivered as broadcast intents. It hands the last location in
 * each result to the manual location update request held by DriverOnlineOfflineStatusManager,
 * logging as it goes. Intents without a location result, or arriving when no request is
 * registered, are only logged.
 */
package com.torvalor.ovdriver.app_services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.ManualLocationUpdateRequest;
import com.torvalor.ovdriver.common.utils.Utility;

import timber.log.Timber;

public class UserLocationReceiver extends BroadcastReceiver {

    private final String TAG = "UserLocationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Timber.v("UserLocationReceiver -> UserLocationReceiver:onReceive -> callback called");
        // The request is fetched before the intent is inspected and may be null, which is checked
        // before use.
        ManualLocationUpdateRequest manualLocationUpdateRequest = DriverOnlineOfflineStatusManager.getInstance().getManualLocationUpdateRequest();
        if (LocationResult.hasResult(intent)) {
            // extractResult returns null when the intent holds no LocationResult, hence the second
            // check.
            LocationResult result = LocationResult.extractResult(intent);
            if (result != null) {
                Timber.v("UserLocationReceiver -> UserLocationReceiver:onReceive -> callback location " + result.getLastLocation());
                Utility.printLogs(TAG,"UserLocationReceiver:onReceive " + System.currentTimeMillis());
                // getLastLocation is the most recent location in the delivered batch.
                if (manualLocationUpdateRequest != null)
                    manualLocationUpdateRequest.onNewLocationReceived(context, result.getLastLocation());
            }
        }
    }
}
