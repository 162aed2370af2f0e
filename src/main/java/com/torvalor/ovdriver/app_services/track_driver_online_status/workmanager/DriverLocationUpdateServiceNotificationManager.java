/*
 * Keeps one lazily created instance, bound to the application object, that registers the
 * notification channel on API 26 and later when it is constructed and then builds notifications
 * against that channel. getNotification only builds an ongoing notification whose tap opens the
 * given activity, and posting it is left to the caller. cancelNotification removes whatever is
 * shown under DRIVER_ONLINE_STATUS_NOTIFICATION_ID, so it clears the notification only if the
 * caller posted it under that same ID.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

/**
 * This class will manage Notification for DriverLocationUpdateService
 *
 */

public class DriverLocationUpdateServiceNotificationManager {
    public static final String NOTIFICATION_CHANNEL_ID = "OVTrackUpdates";
    public static final String NOTIFICATION_CHANNEL_NAME = "OVLocationUpdates";
    public static final int DRIVER_ONLINE_STATUS_NOTIFICATION_ID = 12345678;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DriverLocationUpdateServiceNotificationManager instance;
    private final Context context;

    private final NotificationManagerCompat notificationManagerCompat;
    private final NotificationManager notificationManager;

    /**
     * Needs the application object from OVApplication.getInstance() to exist already. Registering
     * the channel here means any notification built through getInstance() has its channel in place
     * first.
     */
    private DriverLocationUpdateServiceNotificationManager() {
        context = OVApplication.getInstance();
        notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        registerNotificationChannelChannel();
    }

    public static DriverLocationUpdateServiceNotificationManager getInstance() {
        if (instance == null)
            instance = new DriverLocationUpdateServiceNotificationManager();
        return instance;
    }

    private void registerNotificationChannelChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The description reuses the channel name string.
            String description = NOTIFICATION_CHANNEL_NAME;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }

    public Notification getNotification(Class activityClass) {
        // Create an explicit Activity Intent
        Intent activityIntent = new Intent(context, activityClass);
        // Request code 0 with only FLAG_MUTABLE, so a repeat call for the same activity class gets
        // back the existing matching PendingIntent rather than a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_MUTABLE);

        return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("You are online with OV")
                .setContentText("Stay connected with OV...")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setTicker("Stay connected with OV...")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();
    }

    public void cancelNotification() {
        // Has no effect unless a notification was posted under this ID.
        notificationManager.cancel(DRIVER_ONLINE_STATUS_NOTIFICATION_ID);
    }
}
