/*
 * Takes each new location fix and decides what to do with it. While the app is in the foreground,
 * the fix is first broadcast locally. A mock fix then forces the driver offline, with a warning
 * screen if the app is in the foreground, and a fix that arrives before any driver profile exists
 * is only stored. Otherwise, onLocationReceived compares the fix with the last stored driver
 * location. It enqueues a SaveLocationOnFireBaseWorker job carrying the fix's coordinates and time
 * once the distance or elapsed-time threshold from the app settings is met, provided the driver is
 * still online.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.GeoQueryUtility;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.nointernet.NoInternetConnectionActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class InitiateLocationUpdateRequestToServer {
    public static final String TAG = InitiateLocationUpdateRequestToServer.class.getSimpleName();
    private final Context mContext;

    public InitiateLocationUpdateRequestToServer(Context context) {
        mContext = context;
    }

    public void onNewLocation(Location location) {
        Timber.log(Log.VERBOSE, TAG + " -> onNewLocation -> " + location);

        if (OVApplication.getInstance().isAppInForeground()) {
            // Sent before the mock check, so foreground receivers get mock fixes too.
            Intent locationBroadcast = new Intent("com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.service_broadcast");
            locationBroadcast.putExtra("com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.service_location", location);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(locationBroadcast);
        }

        //If app is in running mode on foreground and use fake location then do not do any operation and show warning screen
        if (OVApplication.getInstance().isAppInForeground() && location.isFromMockProvider() && !OVApplication.getInstance().isNoInternetActivityVisible()) {
            // -1 in DRIVER_ONLINE_STATUS marks the driver offline and blocks later uploads in
            // onLocationReceived.
            AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", -1, mContext);
            Utility.playSound(mContext, R.raw.ov_offline);

            Intent noInternetIntent = new Intent(mContext, NoInternetConnectionActivity.class);
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK drops
            // the app's existing task.
            noInternetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            noInternetIntent.putExtra("IS_CALL_FROM_MOCK_LOCATION", true);
            mContext.startActivity(noInternetIntent);
            Timber.log(Log.VERBOSE, TAG + " -> onNewLocation -> using fake gps");
        } else if (location.isFromMockProvider()) {//If app is in running mode on background then do force offline and do not any operation
            AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", -1, mContext);
            Utility.playSound(mContext, R.raw.ov_offline);
            Timber.log(Log.VERBOSE, TAG + " -> onNewLocation -> using fake gps, make offline");
        } else if (AppInstance.getAppDriverInstance(mContext) == null) {//Use at local register time or login
            // With no driver profile, the fix is only stored as the reference location and manual
            // updates stop, so no upload is attempted.
            DriverOnlineOfflineStatusManager.getInstance().getManualLocationUpdateRequest().removeLocationUpdates();
            AppInstance.setDriverUpdatedLocation(mContext, location);
            Timber.log(Log.VERBOSE, TAG + " -> onNewLocation -> at login");

        } else//OK move to next state for further process
            onLocationReceived(location);
    }

    private void onLocationReceived(Location location) {
        if (location != null) {

            Timber.log(Log.VERBOSE, TAG + " -> onLocationReceived -> location ->" + location);

            boolean updateLocationForceFully = false;

            Location previousDriverUpdatedLocation = AppInstance.getDriverUpdatedLocation(mContext);

            // The first fix becomes the reference and is always sent, since its distance to itself
            // is 0.
            if (previousDriverUpdatedLocation == null) {
                AppInstance.setDriverUpdatedLocation(mContext, location);
                previousDriverUpdatedLocation = location;
                updateLocationForceFully = true;
                Timber.log(Log.VERBOSE, TAG + " -> onLocationReceived -> previousDriverUpdatedLocation=null");
            }

            int minDistanceToUpdate;
            //If driver is on trip then use the on-trip distance filter, else the idle one
            if (OVApplication.getInstance().isOnTrip()) {
                minDistanceToUpdate = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateAfterDistanceTravelledOnTrip();
            } else {
                minDistanceToUpdate = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateAfterDistanceTravelledWhenIdle();
            }

            GeoPoint geoPointForCurrentLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
            GeoPoint geoPointForPreviousLocation = new GeoPoint(previousDriverUpdatedLocation.getLatitude(), previousDriverUpdatedLocation.getLongitude());
            // The utility returns kilometres and × 1000 gives metres, so 0.025 km becomes 25
            // before it is compared with minDistanceToUpdate.
            double distanceTravelSinceLastCall = GeoQueryUtility.calculateDistanceBetweenTwoLocation(geoPointForCurrentLocation, geoPointForPreviousLocation) * 1000;//distance in kms, convert to mtrs

            long currentTimestamp = new Date().getTime();
            long previousLocationTimestamp = previousDriverUpdatedLocation.getTime();
            long forcelyUpdateAfterIntervalInSec = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateForcefullyAfterInterval();
            // Age of the reference fix, measured from its own fix time to the wall clock now. A
            // fix taken 125000 ms ago gives 125 s, which forces an update when the interval
            // setting is 120.
            long secondsSinceLastUpdate = TimeUnit.MILLISECONDS.toSeconds(currentTimestamp - previousLocationTimestamp);
            if (secondsSinceLastUpdate >= forcelyUpdateAfterIntervalInSec)
                updateLocationForceFully = true;

            // Either threshold is enough: 25 against a minimum of 50 with 125 s against 120 still
            // enqueues a job, while 25 with 60 s does nothing.
            if (distanceTravelSinceLastCall >= minDistanceToUpdate || updateLocationForceFully) {
                Timber.log(Log.VERBOSE, TAG + " -> onLocationReceived -> condition satisfy, updateLocationForceFully: " + updateLocationForceFully + ", distanceTravel:" + minDistanceToUpdate);

                Timber.log(Log.VERBOSE, TAG + " -> onLocationReceived -> condition satisfy, reset Params to: true,false");

                //Pass current location to worker
                Data.Builder data = new Data.Builder();
                data.putDouble("KEY_CURRENT_LATITUDE", location.getLatitude());
                data.putDouble("KEY_CURRENT_LONGITUDE", location.getLongitude());
                data.putLong("KEY_CURRENT_LOCATION_TIMESTAMP", location.getTime());

                //Before moving to next state make sure that driver is online
                if (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance()) != -1) {
                    // A plain enqueue with a tag rather than unique work, so each qualifying fix
                    // adds its own job; the stored reference location is not changed here.
                    OneTimeWorkRequest saveLocationOnFireBaseWorker = new OneTimeWorkRequest.Builder(SaveLocationOnFireBaseWorker.class).addTag(SaveLocationOnFireBaseWorker.TAG).setInputData(data.build()).build();
                    OVApplication.getInstance().getAppWorkManager().enqueue(saveLocationOnFireBaseWorker);
                    Timber.log(Log.VERBOSE, TAG + " -> onLocationReceived -> SaveLocationOnFireBaseWorker added in queue to update location");
                }
            }

        }
    }

}
