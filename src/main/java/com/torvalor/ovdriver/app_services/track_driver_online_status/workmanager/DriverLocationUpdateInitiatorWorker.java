/*
 * A WorkManager worker that starts driver location updates and then keeps itself alive as
 * foreground work, with a notification, until WorkManager stops it. doWork checks location
 * permission, asks DriverOnlineOfflineStatusManager to begin updates, promotes itself to
 * foreground and then blocks its thread in a sleep loop. onStopped clears the shared tracking flag
 * and removes location updates. The stop signal both ends the loop and triggers that cleanup.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;

import timber.log.Timber;

public class DriverLocationUpdateInitiatorWorker extends Worker {

    public static final String TAG = DriverLocationUpdateInitiatorWorker.class.getSimpleName();
    private final Context mContext;
    private final DriverLocationUpdateServiceNotificationManager mDriverLocationUpdateServiceNotificationManager;

    public DriverLocationUpdateInitiatorWorker(Context context, WorkerParameters params) {
        super(context, params);
        mContext = context;
        mDriverLocationUpdateServiceNotificationManager = DriverLocationUpdateServiceNotificationManager.getInstance();
    }

    @Override
    public Result doWork() {
        Timber.log(android.util.Log.VERBOSE, TAG + " -> doWork called");

        // Without any location permission, tracking is reset and the work ends
        int isFine = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int isCoarse = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        // Work ends here only when both permissions are denied; either one alone lets tracking
        // start.
        if (isFine != PackageManager.PERMISSION_GRANTED && isCoarse != PackageManager.PERMISSION_GRANTED) {
            DriverOnlineOfflineStatusManager.getInstance().resetDriverLocationTrackStarted();
            // It reports success rather than failure, so WorkManager does not retry because of
            // missing permission.
            return Result.success();
        }

        DriverOnlineOfflineStatusManager.getInstance().requestLocationUpdates_New(false);

        // The returned future is not waited on, so the loop may begin before the foreground
        // promotion completes.
        setForegroundAsync(createForeGroundInfo());
        waitUntilStopped();
        return Result.success();
    }

    private void waitUntilStopped() {

        // The setting is in seconds and halved by integer division, so 60 gives a 30 second sleep
        // and 61 also gives 30.
        int sleepIntervalSeconds = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateForcefullyAfterInterval() / 2;

        // Keeps the worker alive until it is stopped
        while (!isStopped()) {
            try {
                // Any exception, including an interrupt, is swallowed, and the loop just tests
                // isStopped again.
                Thread.sleep(sleepIntervalSeconds * 1000L);
            } catch (Exception e) {
            }
        }
    }

    private ForegroundInfo createForeGroundInfo() {
        Notification mNotification = mDriverLocationUpdateServiceNotificationManager.getNotification(SplashScreenActivity.class);
        // Foreground service types were added in Android Q, so older releases use the constructor
        // without them.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?
                new ForegroundInfo(DriverLocationUpdateServiceNotificationManager.DRIVER_ONLINE_STATUS_NOTIFICATION_ID, mNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION) :
                new ForegroundInfo(DriverLocationUpdateServiceNotificationManager.DRIVER_ONLINE_STATUS_NOTIFICATION_ID, mNotification);

    }

    @Override
    public void onStopped() {

        // The static flag is cleared before updates are removed, so other code sees tracking as
        // stopped as early as possible.
        DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted = false;
        Timber.log(android.util.Log.VERBOSE, TAG + " -> onStopped -> isDriverLocationTrackStarted:" + DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);
        ManualLocationUpdateRequest manualLocationUpdateRequest = DriverOnlineOfflineStatusManager.getInstance().getManualLocationUpdateRequest();
        if (manualLocationUpdateRequest != null) {
            Timber.log(android.util.Log.VERBOSE, TAG + " -> manualLocationUpdateRequest removed location update");
            manualLocationUpdateRequest.removeLocationUpdates();
        }
        Timber.log(android.util.Log.VERBOSE, TAG + " -> onStopped called");
        Utility.printLogs(TAG, "-> onStopped called");
        // The superclass call comes last, after all of the worker's own cleanup.
        super.onStopped();
    }
}
