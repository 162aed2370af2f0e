/*
 * Watches location-provider broadcasts and reports GPS on/off transitions to a static listener,
 * using firstConnect as an edge detector. True is sent only when GPS is on and the flag is set,
 * after which the flag is cleared. False is sent only when GPS is off and the flag was cleared,
 * after which the flag is set again.
 */
package com.torvalor.ovdriver.app_services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class GPSEnableReceiver extends BroadcastReceiver {

    public static GPSEnableReceiverListener gpsEnableReceiverListener;
    private static boolean firstConnect = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            isGPSEnable(context, intent);
        }
    }

    public static void isGPSEnable(Context context, Intent intent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Example: the states on, on, off produce one true call, then nothing, then one false
        // call.
        if (statusOfGPS) {
            if (firstConnect && gpsEnableReceiverListener != null) {
                gpsEnableReceiverListener.onGPSEnableChanged(true);
            }
            firstConnect = false;
        } else if (!firstConnect) {
            if (gpsEnableReceiverListener != null) {
                gpsEnableReceiverListener.onGPSEnableChanged(false);
            }
            firstConnect = true;
        }
    }

    public interface GPSEnableReceiverListener {
        void onGPSEnableChanged(boolean status);
    }
}
