/*
 * Each method builds one piece of a geofence registration: a circular fence that never expires, a
 * request that fires on entry, and the broadcast PendingIntent. That PendingIntent is created once
 * per helper and reused, so adding and removing fences refer to the same one.
 */
package com.torvalor.ovdriver.common.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;

/**
 * Builds the geofence, its request and the PendingIntent (to GeofenceBroadcastReceiver) that the
 * trip screen registers with the GeofencingClient.
 */
public class GeoFenceHelper extends ContextWrapper {

    private static final int GEOFENCE_PENDING_INTENT_REQUEST_CODE = 2607;
    private PendingIntent pendingIntent;

    public GeoFenceHelper(Context base) {
        super(base);
    }

    public GeofencingRequest getGeoFencingRequest(Geofence geofence) {
        // INITIAL_TRIGGER_ENTER fires an enter event at once if the device is already inside the
        // fence when it is added.
        return new GeofencingRequest.Builder()
                .addGeofence(geofence)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .build();
    }

    public Geofence getGeofence(String id, LatLng latLng, int radius, int transitionTypes) {
        // The radius is in metres. NEVER_EXPIRE keeps the fence active until it is removed.
        return new Geofence.Builder()
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setRequestId(id)
                .setTransitionTypes(transitionTypes)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();
    }

    public PendingIntent getPendingIntent() {
        // Created on first use and cached, so repeated calls return the same PendingIntent with
        // the fixed request code.
        if (pendingIntent == null) {
            Intent intent = new Intent(this, GeofenceBroadcastReceiver.class);
            // Mutable: the location service fills in the transition details.
            pendingIntent = PendingIntent.getBroadcast(this, GEOFENCE_PENDING_INTENT_REQUEST_CODE, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return pendingIntent;
    }

    /**
     * A readable message for a failed geofence registration.
     */
    public String getException(Exception e) {
        if (e instanceof ApiException) {
            return CommonStatusCodes.getStatusCodeString(((ApiException) e).getStatusCode());
        }
        // Other exceptions give their localized message, which may be null.
        return e.getLocalizedMessage();
    }
}
