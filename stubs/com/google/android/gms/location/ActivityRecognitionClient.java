// Stand-in for Play services' ActivityRecognitionClient (needs the Play services app): keeps the requests;
// there is no detector here, so it sends nothing by itself.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class ActivityRecognitionClient {
    /** Requested detection interval (ms) per PendingIntent, for the whole process. */
    private static final Map<PendingIntent, Long> REQUESTS = new HashMap<>();

    ActivityRecognitionClient() {
    }

    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        synchronized (REQUESTS) {
            REQUESTS.put(callbackIntent, detectionIntervalMillis);
        }
        return MainTasks.done(null);
    }
}
