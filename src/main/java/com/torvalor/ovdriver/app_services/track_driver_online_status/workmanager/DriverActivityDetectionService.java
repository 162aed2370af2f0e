/*
 * A started service that reads activity-recognition results from its start intents and, at most
 * once every 10 seconds, asks the manual location request for the last known location. The
 * throttle uses a static timestamp, so it holds across repeated starts within one process. The
 * detected activity is only logged; it does not change which action runs.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.torvalor.ovdriver.common.utils.Utility;

import java.util.List;

import timber.log.Timber;

public class DriverActivityDetectionService extends Service {

    protected static final String TAG = DriverActivityDetectionService.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between two location fetches.
     */
    private static final long   minTimeToUpdateLocation = 10000;
    /**
     * Starting at 0 makes the first result pass, since currentTimeMillis minus 0 is far above
     * 10000.
     */
    private static long previousTimeStamp = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("LongLogTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky service can be restarted with a null intent, and that start does nothing but
        // stay sticky.
        if (intent != null) {
            super.onStartCommand(intent, flags, startId);

            long currentTimeStamp = System.currentTimeMillis();
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            List<DetectedActivity> detectedActivities =  result.getProbableActivities();

            long timeSinceLastAcceptedEvent = currentTimeStamp - previousTimeStamp;

            Timber.log(android.util.Log.VERBOSE,TAG+" -> "+result.getMostProbableActivity());
            Utility.printLogs(String.valueOf(android.util.Log.VERBOSE),TAG+" -> "+result.getMostProbableActivity());

            ManualLocationUpdateRequest mManualLocationUpdateRequestObj = DriverOnlineOfflineStatusManager.getInstance().getManualLocationUpdateRequest();

            if(timeSinceLastAcceptedEvent >= minTimeToUpdateLocation) {
                // The timestamp moves even when there is no request object, so another event
                // within 10 seconds is skipped either way.
                previousTimeStamp = currentTimeStamp;
                if(mManualLocationUpdateRequestObj != null) {
                    mManualLocationUpdateRequestObj.getLastKnownLocation();
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.printLogs(TAG, TAG+"onDestroy called");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // getDataString may be null, and concatenation then prints "null".
        Utility.printLogs(TAG, TAG+"onTaskRemoved called"+rootIntent.getDataString());
    }
}
