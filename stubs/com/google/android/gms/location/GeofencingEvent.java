// Stand-in for Play services' GeofencingEvent: the extras GeofencingClient puts in the intent it fires (the app
// does not read them back).
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.List;

/**
 * Play services' GeofencingEvent is read back with fromIntent and its getters; this class has
 * neither and only writes the extras into an Intent.
 */
public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "gms.geofence.transition";
    static final String EXTRA_IDS = "gms.geofence.ids";
    static final String EXTRA_LATS = "gms.geofence.lats";
    static final String EXTRA_LNGS = "gms.geofence.lngs";
    static final String EXTRA_RADII = "gms.geofence.radii";
    static final String EXTRA_TYPES = "gms.geofence.types";
    static final String EXTRA_LOCATION = "gms.geofence.location";

    private GeofencingEvent() {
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
}
