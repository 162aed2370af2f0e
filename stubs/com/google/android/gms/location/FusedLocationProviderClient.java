// Stand-in for Play services' FusedLocationProviderClient (needs the Play services app): fixes come from
// Android's LocationManager (every real provider, so a host's location shadow can feed them).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FusedLocationProviderClient {
    /** Active requests of the process, keyed by their LocationCallback or PendingIntent. */
    private static final Map<Object, LocationListener> ACTIVE = new HashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        register(request, callback, location -> executor.execute(
                () -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)))));
        return MainTasks.done(null);
    }

    /** Each fix is sent to the PendingIntent with the LocationResult in its extras. */
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        register(request, pendingIntent, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Intent fillIn = new Intent();
                LocationResult.create(Collections.singletonList(location)).putInto(fillIn);
                try {
                    pendingIntent.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    remove(pendingIntent);
                }
            }
        });
        return MainTasks.done(null);
    }

    /**
     * Only the LocationCallback overload exists here, while Play services also has
     * removeLocationUpdates(PendingIntent). A PendingIntent request here therefore ends only when
     * its intent is cancelled or registered again.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        remove(callback);
        return MainTasks.done(null);
    }

    /** The newest fix any provider has, or null. */
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return MainTasks.done(best);
    }

    private void register(LocationRequest request, Object key, LocationListener listener) {
        remove(key);
        // Only the request's minimum update interval is passed on. Play services also applies the
        // request's priority, interval and batching settings.
        MainTasks.listen(locationManager, request.getMinUpdateIntervalMillis(), listener);
        synchronized (ACTIVE) {
            ACTIVE.put(key, listener);
        }
    }

    private void remove(Object key) {
        if (key == null) return;
        LocationListener listener;
        synchronized (ACTIVE) {
            listener = ACTIVE.remove(key);
        }
        if (listener != null) locationManager.removeUpdates(listener);
    }
}
