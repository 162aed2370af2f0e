package com.torvalor.ovdriver.app_services.document_upload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvalor.ovdriver.R;

/**
 * Base of the document upload services. It counts running upload tasks and stops the service when
 * the last one completes, keeps the service in the foreground with a progress notification while
 * uploading, broadcasts the progress (int extra "PROGRESS", percent) under the caller's action and
 * posts a notification when an upload has finished.
 */
public abstract class ForegroundServiceBaseTask extends Service {

    private static final String CHANNEL_ID = "document_upload";
    private static final int PROGRESS_NOTIFICATION_ID = 0x3E8;
    private static final int FINISHED_NOTIFICATION_ID = 0x3E9;

    private int mNumTasks = 0;

    public void taskStarted() {
        changeNumberOfTasks(1);
    }

    public void taskCompleted() {
        changeNumberOfTasks(-1);
    }

    private synchronized void changeNumberOfTasks(int delta) {
        mNumTasks += delta;
        if (mNumTasks <= 0) {
            mNumTasks = 0;
            stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Document upload",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    private NotificationManager getManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shows (or updates) the progress notification and broadcasts the progress in percent under
     * progressAction. A total of 0 shows an indeterminate bar and 0 percent.
     */
    protected void showProgressNotification(String progressAction, String caption, long completedUnits, long totalUnits) {
        int percent = totalUnits > 0 ? (int) (100 * completedUnits / totalUnits) : 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(caption)
                .setProgress(100, percent, totalUnits <= 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false);
        startForeground(PROGRESS_NOTIFICATION_ID, builder.build());

        Intent progressIntent = new Intent(progressAction).putExtra("PROGRESS", percent);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(progressIntent);
    }

    protected void dismissProgressNotification() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        getManager().cancel(PROGRESS_NOTIFICATION_ID);
    }

    /**
     * Posts the result of an upload; a tap starts the given intent.
     */
    protected void showFinishedNotification(String caption, Intent intent, boolean success) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(caption)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        getManager().notify(FINISHED_NOTIFICATION_ID, builder.build());
    }
}
