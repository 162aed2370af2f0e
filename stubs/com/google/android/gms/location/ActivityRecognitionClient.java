// Stand-in for Play services' ActivityRecognitionClient (needs the Play services app): there is no detector
// here, so it sends nothing by itself.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

public class ActivityRecognitionClient {
    ActivityRecognitionClient() {
    }

    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        return MainTasks.done(null);
    }
}
