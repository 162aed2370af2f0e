package com.torvalor.ovdriver.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.torvalor.ovdriver.common.constant.AppConstants;

/**
 * Turns GPS on with the user's help. When GPS is already on the listener hears true at once;
 * otherwise the location settings screen opens for result GPS_REQUEST (1001) and the caller learns
 * the outcome from onActivityResult or its next focus change. Without an activity to open it from,
 * the listener hears false.
 */
public class GpsUtils {

    private final Context context;
    private final LocationManager locationManager;

    public GpsUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void turnGPSOn(onGpsListener onGpsListener) {
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    AppConstants.GPS_REQUEST);
        } else if (onGpsListener != null) {
            onGpsListener.gpsStatus(false);
        }
    }

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
