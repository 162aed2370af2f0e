// Stand-in for Play services' GeofencingClient (needs the Play services app): keeps the added geofences with
// their PendingIntent and, on each LocationManager fix, fires the PendingIntent for the geofences entered or
// left (extras as GeofencingEvent.toIntent writes them).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Play services also offers removeGeofences, which this stub lacks. An added geofence therefore
 * stays until it expires, its PendingIntent is cancelled, or a geofence with the same request ID
 * replaces it.
 */
public class GeofencingClient {
    private static final class Entry {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long expiresAt;
        Boolean inside;

        Entry(Geofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            long duration = geofence.getExpirationDurationMillis();
            expiresAt = duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + duration;
        }
    }

    /** Play services' status code when location is off. */
    private static final int GEOFENCE_NOT_AVAILABLE = 1000;
    private static final List<Entry> ENTRIES = new ArrayList<>();
    private static LocationListener listener;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return MainTasks.failed(new ApiException(new Status(GEOFENCE_NOT_AVAILABLE, "GEOFENCE_NOT_AVAILABLE")));
        }
        synchronized (ENTRIES) {
            for (Geofence geofence : request.getGeofences()) {
                ENTRIES.removeIf(e -> e.geofence.getRequestId().equals(geofence.getRequestId()));
                ENTRIES.add(new Entry(geofence, pendingIntent, request.getInitialTrigger()));
            }
            if (listener == null) {
                Context appContext = context;
                listener = location -> onFix(appContext, location);
                MainTasks.listen(manager, 0, listener);
            }
        }
        return MainTasks.done(null);
    }

    private static void onFix(Context context, Location fix) {
        List<Entry> entered = new ArrayList<>(), exited = new ArrayList<>();
        synchronized (ENTRIES) {
            long now = SystemClock.elapsedRealtime();
            for (Iterator<Entry> it = ENTRIES.iterator(); it.hasNext(); ) {
                Entry entry = it.next();
                if (now >= entry.expiresAt) {
                    it.remove();
                    continue;
                }
                float[] distance = new float[1];
                Location.distanceBetween(fix.getLatitude(), fix.getLongitude(),
                        entry.geofence.getLatitude(), entry.geofence.getLongitude(), distance);
                boolean inside = distance[0] <= entry.geofence.getRadius();
                Boolean before = entry.inside;
                entry.inside = inside;
                if (before == null) {
                    // Only the enter and exit initial triggers are checked. Play services also has
                    // a dwell trigger, which this stub never reports.
                    if (inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) entered.add(entry);
                    else if (!inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) exited.add(entry);
                } else if (inside != before) {
                    (inside ? entered : exited).add(entry);
                }
            }
        }
        fire(context, Geofence.GEOFENCE_TRANSITION_ENTER, entered, fix);
        fire(context, Geofence.GEOFENCE_TRANSITION_EXIT, exited, fix);
    }

    private static void fire(Context context, int transition, List<Entry> entries, Location fix) {
        for (Entry entry : entries) {
            if ((entry.geofence.getTransitionTypes() & transition) == 0) continue;
            try {
                entry.pendingIntent.send(context, 0,
                        GeofencingEvent.toIntent(transition, Collections.singletonList(entry.geofence), fix));
            } catch (PendingIntent.CanceledException e) {
                synchronized (ENTRIES) {
                    ENTRIES.removeIf(other -> other.pendingIntent.equals(entry.pendingIntent));
                }
            }
        }
    }
}
