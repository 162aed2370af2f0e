/*
 * Robolectric shadow that answers Geocoder lookups from a fixed list of Address objects. The list
 * is built once from the seed JSON and shared by every instance. Reverse lookups keep the places
 * within 300 m of the given point, and name lookups keep those whose first address line contains
 * the query, ignoring case. Both stop adding at maxResults and keep file order. The listener
 * variants call the plain ones and hand the result to the listener immediately, on the calling
 * thread.
 */
package com.torvalor.ovdriver.view.activity.spotbooking;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A Geocoder for tests that knows the places of the spot-booking seed (stubs/backend/seed-spot.json,
 * global_places): names are searched by text, a position finds the place within 300 m of it.
 * Robolectric's own shadow keeps results per Geocoder instance, and the app makes a new one per call.
 */
@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {

    /**
     * Null until the first lookup builds it; after that it is reused across instances and tests in
     * the same JVM.
     */
    private static List<Address> sPlaces;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        float[] meters = new float[1];
        for (Address a : places()) {
            // distanceBetween writes the distance in metres into meters[0].
            android.location.Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), meters);
            if (meters[0] <= 300 && found.size() < maxResults) found.add(a);
        }
        return found;
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        // The first address line is "name, address", so a query matches either part. For example
        // "forum" matches "Forum Mall, Hosur Road, …". Locale.ROOT keeps case folding independent
        // of the device locale.
        String query = name.toLowerCase(Locale.ROOT);
        for (Address a : places()) {
            if (a.getAddressLine(0).toLowerCase(Locale.ROOT).contains(query) && found.size() < maxResults) found.add(a);
        }
        return found;
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }

    /**
     * Synchronized so that concurrent first calls build the list only once. The file path is
     * resolved against the working directory.
     */
    private static synchronized List<Address> places() {
        if (sPlaces == null) {
            List<Address> list = new ArrayList<>();
            try (Reader r = new FileReader("stubs/backend/seed-spot.json")) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    // Only global_places/ entries are places; every other collection in the seed
                    // is skipped.
                    if (!e.getKey().startsWith("global_places/")) continue;
                    JsonObject p = e.getValue().getAsJsonObject();
                    Address a = new Address(Locale.US);
                    a.setFeatureName(p.get("name").getAsString());
                    a.setAddressLine(0, p.get("name").getAsString() + ", " + p.get("address").getAsString());
                    // The $geopoint array holds latitude at index 0 and longitude at index 1.
                    a.setLatitude(p.getAsJsonObject("location").getAsJsonArray("$geopoint").get(0).getAsDouble());
                    a.setLongitude(p.getAsJsonObject("location").getAsJsonArray("$geopoint").get(1).getAsDouble());
                    a.setCountryCode("IN");
                    list.add(a);
                }
            } catch (IOException e) {
                // A missing or unreadable seed fails the lookup outright instead of returning no
                // places.
                throw new IllegalStateException(e);
            }
            sPlaces = list;
        }
        return sPlaces;
    }
}
