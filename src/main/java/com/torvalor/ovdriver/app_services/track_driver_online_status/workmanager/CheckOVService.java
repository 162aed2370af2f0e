/*
 * Runs as a self-rescheduling service: on each start it restarts driver location tracking if the
 * tracking service is not running and the stored online status is not -1. It then sets an alarm
 * that starts it again about 5 seconds later. The loop keeps going for as long as those alarm
 * starts arrive. Binding returns a LocalBinder that gives callers this service instance.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import timber.log.Timber;

public class CheckOVService extends Service {

    public static final String TAG = "CheckOVService";
    private final IBinder myBinder = new LocalBinder();
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        int driver_online_status = AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance());
        // Nothing is restarted while the manager reports its service running.
        if (!isForegroundServiceRunning()) {

            Timber.log(android.util.Log.VERBOSE, "CheckOVService-> onStartCommand called...driverOnlineStatus => " + driver_online_status);
            if (driver_online_status != -1) {

                // The tracking flag is reset before updates are requested.
                DriverOnlineOfflineStatusManager.getInstance().resetDriverLocationTrackStarted();

                DriverOnlineOfflineStatusManager.getInstance().requestLocationUpdates(false);

                Timber.log(android.util.Log.VERBOSE, "CheckOVService-> onStartCommand called...serviceRunning started ");
            }
        }
        // Scheduling happens on every start, even when nothing was restarted, so the check repeats
        // whatever the driver's status.
        scheduleNextCheck();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private boolean isForegroundServiceRunning() {

        boolean serviceRunning = DriverOnlineOfflineStatusManager.getInstance().isServiceRunning();
        Timber.log(android.util.Log.VERBOSE, "CheckOVService-> isForegroundServiceRunning called...serviceRunning " + serviceRunning);

        return serviceRunning;
    }

    private void scheduleNextCheck() {

        Timber.log(android.util.Log.VERBOSE, "CheckOVService-> scheduleNextCheck called...");
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, CheckOVService.class);
        // The same request code and intent give the same PendingIntent each time, so
        // alarmManager.set replaces the pending alarm instead of adding another.
        pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_MUTABLE);

        // elapsedRealtime keeps counting during sleep, and the WAKEUP type wakes the device. The
        // set method may deliver late, so 5000 ms is the earliest time, not an exact one.
        long nextCheckTime = SystemClock.elapsedRealtime() + 5000; // 5 sec from now
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextCheckTime, pendingIntent);
        Timber.log(android.util.Log.VERBOSE, "CheckOVService-> scheduleNextCheck called... SCHEDULED");
    }

    @Override
    public IBinder onBind(Intent intent) {

        return myBinder;
    }


    /**
     * Lets in-process clients get the running service object directly from the binder.
     */
    public class LocalBinder extends Binder {

        public CheckOVService getService() {

            return CheckOVService.this;
        }
    }

}
