/*
 * Passes the running flag from the first service-connection broadcast to a static listener. Later
 * broadcasts are ignored, because firstConnect is static and is only ever set to false here.
 */
package com.torvalor.ovdriver.app_services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DriverLocationUpdateServiceConnectionReceiver extends BroadcastReceiver {

    public static final String ACTION_DRIVER_LOCATION_UPDATE_SERVICE_CONNECTION = "com.torvalor.ovdriver.app_services.receivers.DRIVER_LOCATION_UPDATE_SERVICE_CONNECTION";
    public static final String SERVICE_STATUS = "SERVICE_STATUS";
    /**
     * Must be assigned before the first matching broadcast arrives, because serviceStatus calls it
     * without a null check.
     */
    public static DriverLocationUpdateServiceConnectionReceiverListener driverLocationUpdateServiceConnectionReceiverListener;
    private static boolean firstConnect = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        serviceStatus(context, intent);
    }

    public static void serviceStatus(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(ACTION_DRIVER_LOCATION_UPDATE_SERVICE_CONNECTION)) {

            if (firstConnect) {
                // A missing SERVICE_STATUS extra is reported as false.
                driverLocationUpdateServiceConnectionReceiverListener.serviceStatus(intent.getBooleanExtra(SERVICE_STATUS, false));
            }
            firstConnect = false;
        }
    }

    public interface DriverLocationUpdateServiceConnectionReceiverListener {
        void serviceStatus(boolean isServiceRunning);
    }
}
