/*
 * Receives activity-recognition results and changes the driver's location update interval when the
 * most probable activity turns into STILL or ON_FOOT. State is kept in static fields of
 * DriverOnlineOfflineStatusManager. lastDetectedActivity stops a repeated activity from applying
 * its change again, and previousTimeStampOfActivityEvent records when an event last came after the
 * minimum gap. On each switch, updates are removed, the new interval is stored in AppInstance, and
 * updates are requested again two seconds later on a one-thread scheduler.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DriverActivityDetectionReceiver  extends BroadcastReceiver {

    public static final String TAG = DriverActivityDetectionReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {

            long currentTimeStamp = System.currentTimeMillis();
            // The intent is expected to carry an ActivityRecognitionResult, because the result is
            // read without a null check.
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            List<DetectedActivity> detectedActivities =  result.getProbableActivities();

            long timeSinceLastAcceptedEvent = currentTimeStamp - DriverOnlineOfflineStatusManager.previousTimeStampOfActivityEvent;

            Timber.log(android.util.Log.VERBOSE,TAG+" -> "+result.getMostProbableActivity());
            Utility.showToast(context, result.getMostProbableActivity()+", lastDetectedActivity->"+ DriverOnlineOfflineStatusManager.lastDetectedActivity );

            // The timestamp moves only once the gap reaches the minimum, so a burst of close
            // events does not keep pushing it forward.
            if(timeSinceLastAcceptedEvent >= AppConstants.DriverLocationServiceManager.MIN_TIME_OF_ACTIVITY_EVENT_TO_UPDATE_LOCATION) {
                DriverOnlineOfflineStatusManager.previousTimeStampOfActivityEvent = currentTimeStamp;
            }

            ManualLocationUpdateRequest mManualLocationUpdateRequestObj = DriverOnlineOfflineStatusManager.getInstance().getManualLocationUpdateRequest();
            // With no manual request object, nothing changes, including lastDetectedActivity, so
            // the same switch is handled again at a later event.
            if(mManualLocationUpdateRequestObj != null ) {

                // Only a switch into STILL counts. Other activities such as IN_VEHICLE do not
                // update lastDetectedActivity, so STILL, then IN_VEHICLE, then STILL again does
                // not re-run this branch.
                if(DriverOnlineOfflineStatusManager.lastDetectedActivity != DetectedActivity.STILL && result.getMostProbableActivity().getType() == DetectedActivity.STILL) {

                    DriverOnlineOfflineStatusManager.lastDetectedActivity = DetectedActivity.STILL;
                    mManualLocationUpdateRequestObj.removeLocationUpdates();
                    // The still state uses a fixed constant, while the on-foot branch reads its
                    // interval from the server settings.
                    AppInstance.getAppInstance().setDriverLocationUpdateInterval(AppConstants.DriverLocationServiceManager.DRIVER_LOCATION_UPDATE_INTERVAL_WHEN_DRIVING_STATE);
                    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                    // The two-second delay separates removal from re-request, so the new interval
                    // is in place before updates restart.
                    scheduler.schedule(() -> {
                            mManualLocationUpdateRequestObj.requestLocationUpdates();
                    }, 2, TimeUnit.SECONDS);
                    // By default, shutdown still lets the delayed task run, and the pool's thread
                    // ends after it.
                    scheduler.shutdown();

                } else if( DriverOnlineOfflineStatusManager.lastDetectedActivity != DetectedActivity.ON_FOOT && result.getMostProbableActivity().getType() == DetectedActivity.ON_FOOT) {

                    DriverOnlineOfflineStatusManager.lastDetectedActivity = DetectedActivity.ON_FOOT;
                    mManualLocationUpdateRequestObj.removeLocationUpdates();
                    // The settings are in seconds and are multiplied into milliseconds, so a
                    // setting of 30 becomes 30000. The on-trip value replaces the idle value while
                    // OVApplication reports a trip.
                    long driverIntervalOnIdle = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateIntervalWhenIdle() * 1000L;
                    long newInterval = OVApplication.getInstance().isOnTrip() ? AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateIntervalOnTrip() * 1000L : driverIntervalOnIdle;
                    AppInstance.getAppInstance().setDriverLocationUpdateInterval(newInterval);

                    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                    scheduler.schedule(() -> {
                        mManualLocationUpdateRequestObj.requestLocationUpdates();
                    }, 2, TimeUnit.SECONDS);
                    scheduler.shutdown();
                }
            }
        }
    }
}
