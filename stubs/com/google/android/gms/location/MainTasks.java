// Part of the location stand-in: Tasks completed on the main thread (the other stand-ins use these too), and
// fixes taken from LocationManager.
package com.google.android.gms.location;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MainTasks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainTasks() {
    }

    public static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        MAIN.post(() -> source.setResult(result));
        return source.getTask();
    }

    public static <T> Task<T> failed(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        MAIN.post(() -> source.setException(e));
        return source.getTask();
    }

    /** Registers the listener on every real provider (not "passive"), delivered on the main looper. */
    static void listen(LocationManager manager, long minTimeMillis, LocationListener listener) {
        for (String provider : manager.getAllProviders()) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, minTimeMillis, 0f, listener, Looper.getMainLooper());
            }
        }
    }
}
