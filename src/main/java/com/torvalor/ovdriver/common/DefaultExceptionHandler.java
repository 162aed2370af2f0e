/*
 * Crash handler that records the exception message in the supplied JsonObject under "log" and
 * restarts the app. It schedules the given activity class to launch one second later through
 * AlarmManager, then finishes the activity and exits the process with status 2. The restart
 * happens whatever the exception was.
 */
package com.torvalor.ovdriver.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Activity activity;
        private final JsonObject dataJsonObject;
        private final Class callingActivity;

        public DefaultExceptionHandler(Activity activity, Class cls, JsonObject dataJsonObject) {
            this.activity = activity;
            this.callingActivity = cls;
            this.dataJsonObject = dataJsonObject;

        }

        @Override
        public void uncaughtException(Thread thread, Throwable exception) {

            handleException(thread, exception);
        }

        /**
         * Synchronized so that two threads failing together do not write to the JsonObject or
         * schedule the restart at the same time.
         */
        synchronized void handleException(final Thread thread, final Throwable e) {
            // Mutates the caller's JsonObject in place; getMessage may be null, and that null is
            // added as the value.
            dataJsonObject.addProperty("log", e.getMessage());


            restartApp();
        }

        private void restartApp() {
            Intent intent = new Intent(activity, callingActivity);
            // Clearing the task makes the relaunched activity start a fresh task instead of
            // returning to a half-dead back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_CANCEL_CURRENT replaces any pending intent already registered with request code
            // 0, so only the newest restart is scheduled.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    activity, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            //following code will restart your application after 1 second
            AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // RTC uses wall-clock time and does not wake a sleeping device, so the relaunch may
            // wait until the device wakes.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);

            //This will finish your activity manually
            activity.finish();

            //This will stop your application and take out from it.
            System.exit(2);
        }

}
