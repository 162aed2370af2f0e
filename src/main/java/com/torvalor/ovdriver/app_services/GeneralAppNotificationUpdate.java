/*
 * Posts one notification at a time on a high-importance channel whose id and name are the
 * notification type. Both title and message are parsed as HTML. A tap restarts the app in a fresh
 * task at the splash screen, with the booking id when one is given. The channel is created on
 * every call, before the notification is built.
 */
package com.torvalor.ovdriver.app_services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;

/**
 * Posts general app notices (e.g. "You are now offline.") on the channel named by the notification
 * type. A tap opens the app through the splash screen.
 */
public class GeneralAppNotificationUpdate {
    private final Context context;
    /**
     * Used both as the notification id and as the PendingIntent request code, so each new notice
     * replaces the one before it.
     */
    private final int NOTIFICATION_ID = 2;
    NotificationManager notificationManager;

    public GeneralAppNotificationUpdate(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotification(String title, String message, String cab_booking_id, String notificationType) {
        // Runs first because from API 26 a notification posted on a channel that does not exist is
        // not shown.
        createNotificationChannel(notificationType);
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // An empty booking id is not passed on, so the splash screen routes as on a normal start.
        if (cab_booking_id != null && !cab_booking_id.isEmpty()) {
            intent.putExtra("CAB_BOOKING_ID", cab_booking_id);
        }
        // Clearing the task means the tap starts the splash screen on its own, with no earlier
        // activity left behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so the tap carries the latest booking id or none.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Spanned spanTitle;
        Spanned spanMessage;
        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanTitle = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
            spanMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanTitle = Html.fromHtml(title);
            spanMessage = Html.fromHtml(message);
        }
        // The big text style shows the whole message when the notification is expanded; when
        // collapsed it shows the content text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(spanTitle);
        bigTextStyle.bigText(spanMessage);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, notificationType)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setStyle(bigTextStyle)
                        .setContentText(spanMessage)
                        .setContentTitle(spanTitle)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void createNotificationChannel(String channelId) {
        // Channels exist only from API 26; creating an existing channel again keeps the user's
        // changes to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
