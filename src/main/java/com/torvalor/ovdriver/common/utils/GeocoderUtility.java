package com.torvalor.ovdriver.common.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ovdriver.app_services.receivers.AppResultReceiver;

import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes a position into a Place (name, address, position) and delivers it to the
 * receiver as result code receiver.requestCode with the Place under "RECEIVED_DATA".
 */
public class GeocoderUtility {

    /**
     * @param shortForm    the address is the name (the first part of the full address) instead of
     *                     the full address line
     * @param inBackground geocode on a worker thread (Geocoder blocks); the receiver's handler
     *                     decides the thread the result arrives on
     */
    public static void getDataFromLocation(Context context, LatLng latLng, boolean shortForm, boolean inBackground,
                                           AppResultReceiver receiver) {
        Context appContext = context.getApplicationContext();
        Runnable job = () -> {
            String fullAddress = null;
            try {
                List<Address> addresses = new Geocoder(appContext, Locale.getDefault())
                        .getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    fullAddress = addresses.get(0).getAddressLine(0);
                }
            } catch (Exception ignored) {
                // No geocoder result: the place is named by its coordinates.
            }
            String name;
            if (fullAddress == null || fullAddress.isEmpty()) {
                fullAddress = String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
                name = fullAddress;
            } else {
                // The place's own name, the first part: callers compare names to tell places apart,
                // and the third part from the end is the city for most addresses.
                name = fullAddress.split(",")[0].trim();
            }

            Place place = Place.builder()
                    .setLatLng(latLng)
                    .setName(name)
                    .setAddress(shortForm ? name : fullAddress)
                    .build();
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppResultReceiver.RECEIVED_DATA, place);
            receiver.send(receiver.requestCode, bundle);
        };
        if (inBackground) {
            new Thread(job, "GeocoderUtility").start();
        } else {
            job.run();
        }
    }
}
