package com.torvalor.ovdriver.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the geofence transitions registered through GeoFenceHelper.getPendingIntent() and hands
 * them to the listener set by OVApplication.setGeoFenceTriggerReceiver (the trip screen).
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    public static GeoFenceTriggerReceiverListener geofenceTriggerReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (geofenceTriggerReceiverListener != null) {
            geofenceTriggerReceiverListener.onGeoFenceTrigger();
        }
    }

    public interface GeoFenceTriggerReceiverListener {
        void onGeoFenceTrigger();
    }
}
