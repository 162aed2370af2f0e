/*
 * Posts one high-priority trip notification whose title and message are HTML, and whose tap opens
 * the splash screen with the booking ID attached. createNotification first makes sure the
 * "TripUpdates" channel exists on Android 8 and later, then builds a big-text notification on that
 * channel and posts it under a fixed ID. Each call therefore replaces the trip notification
 * already shown instead of adding another.
 */
package com.torvalor.ovdriver.app_services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;

public class OngoingTripNotificationUpdate {
    private final Context context;
    /**
     * Because the ID is fixed, a new notify call replaces the previous trip notification rather
     * than stacking a second one.
     */
    private final int NOTIFICATION_ID = 1;
    NotificationManager notificationManager;

    public OngoingTripNotificationUpdate(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotification(String title, String message, String cab_booking_id) {
        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured before every post.
        createNotificationChannel();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("CAB_BOOKING_ID", cab_booking_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap always carries the booking ID from the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Spanned spanTitle;
        Spanned spanMessage;
        // Older platforms lack the flag-taking overload, so they fall back to the single-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanTitle = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
            spanMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanTitle = Html.fromHtml(title);
            spanMessage = Html.fromHtml(message);
        }
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(spanTitle);
        bigTextStyle.bigText(spanMessage);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "TripUpdates")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setStyle(bigTextStyle)
                        .setContentText(spanMessage)
                        .setContentTitle(spanTitle).setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();
        // Assigning flags replaces whatever the builder set, so auto-cancel is repeated here;
        // FLAG_INSISTENT makes the alert sound repeat until the notification is cancelled or
        // opened.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void createNotificationChannel() {
        String channel_id = "TripUpdates";
        String channel_name = "TripUpdates";
        // Channels exist only from Android 8; on older versions the builder's channel ID is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Later calls with the same ID do not change the importance, light or vibration
            // settings already stored for the channel.
            NotificationChannel channel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // Android reads the pattern as alternating off and on durations that begin with an off
            // delay, so 100 ms of silence comes before the first 200 ms pulse.
            channel.enableVibration(true);
            // Vibration pattern  - impulse and pause in milliseconds - VIBRATE, PAUSE, VIBRATE, PAUSE, VIBRATE
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            // Create the notification channel
            notificationManager.createNotificationChannel(channel);
        }
    }
}
