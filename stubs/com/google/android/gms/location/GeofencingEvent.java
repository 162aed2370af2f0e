// Stand-in for Play services' GeofencingEvent: reads back the extras GeofencingClient puts in the intent it fires.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "gms.geofence.transition";
    static final String EXTRA_IDS = "gms.geofence.ids";
    static final String EXTRA_LATS = "gms.geofence.lats";
    static final String EXTRA_LNGS = "gms.geofence.lngs";
    static final String EXTRA_RADII = "gms.geofence.radii";
    static final String EXTRA_TYPES = "gms.geofence.types";
    static final String EXTRA_LOCATION = "gms.geofence.location";

    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** The event in the intent, or null when the intent carries none. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TRANSITION)) return null;
        List<Geofence> geofences = new ArrayList<>();
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        double[] lats = intent.getDoubleArrayExtra(EXTRA_LATS);
        double[] lngs = intent.getDoubleArrayExtra(EXTRA_LNGS);
        float[] radii = intent.getFloatArrayExtra(EXTRA_RADII);
        int[] types = intent.getIntArrayExtra(EXTRA_TYPES);
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                geofences.add(new Geofence(ids[i], lats[i], lngs[i], radii[i], types[i], Geofence.NEVER_EXPIRE));
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1),
                geofences, intent.getParcelableExtra(EXTRA_LOCATION));
    }

    static Intent toIntent(int transition, List<Geofence> geofences, Location location) {
        int n = geofences.size();
        String[] ids = new String[n];
        double[] lats = new double[n], lngs = new double[n];
        float[] radii = new float[n];
        int[] types = new int[n];
        for (int i = 0; i < n; i++) {
            Geofence g = geofences.get(i);
            ids[i] = g.getRequestId();
            lats[i] = g.getLatitude();
            lngs[i] = g.getLongitude();
            radii[i] = g.getRadius();
            types[i] = g.getTransitionTypes();
        }
        return new Intent().putExtra(EXTRA_TRANSITION, transition).putExtra(EXTRA_IDS, ids).putExtra(EXTRA_LATS, lats)
                .putExtra(EXTRA_LNGS, lngs).putExtra(EXTRA_RADII, radii).putExtra(EXTRA_TYPES, types)
                .putExtra(EXTRA_LOCATION, location);
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
