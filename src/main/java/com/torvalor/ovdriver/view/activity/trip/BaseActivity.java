/*
 * Base for trip map screens. onCreate reads whether GPS is on, receivedGPSStatus keeps that flag
 * current, and onMapReady stores the map and hooks camera-idle events. Once the map is set,
 * subclasses add markers and move the cab marker. A Directions JSON reply goes through parse,
 * which decodes each step's polyline into lat/lng string maps and records the first route's
 * totals; drawPolyline turns those maps back into lines. The distance and duration getters read
 * whatever the last parse stored.
 */
package com.torvalor.ovdriver.view.activity.trip;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ovdriver.common.utils.GPSUtilsGetGPSStatus;
import com.torvalor.ovdriver.common.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Map screens of a trip (the trip itself and spot booking): the map, markers, the route of a
 * Directions reply, GPS status and the place under the camera.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnMapReadyCallback, GPSUtilsGetGPSStatus {

    /**
     * Null until onMapReady. updateMarker and drawPolyline skip their work while it is null, but
     * addMarker expects it to be set.
     */
    protected GoogleMap mMap;
    protected boolean isGPS;
    /**
     * Left to subclasses to set. The camera-idle handler reports a place only while it is true.
     */
    protected boolean isUserSelectedLocationSetByPinOption;

    private CameraIdealListener mCameraIdealListener;
    private Marker mCabMarker;
    /**
     * Summed by parse over the legs of the first route, in meters and seconds. Only the getters
     * convert them.
     */
    private long mDestinationDistanceInMeters;
    private long mDestinationDurationInSeconds;

    /**
     * Told the place under the map's centre whenever the camera stops while a place is set by the pin.
     */
    public interface CameraIdealListener {
        void onCameraIdle(Place place);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Starting value only, since receivedGPSStatus overwrites it later. A missing location
        // service counts as GPS off.
        isGPS = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Registered once per map. When no CameraIdealListener is set or pin mode is off, camera
        // stops are ignored.
        mMap.setOnCameraIdleListener(() -> {
            if (mCameraIdealListener != null && isUserSelectedLocationSetByPinOption) {
                // The camera target is the map centre, the point under the pin. It is
                // reverse-geocoded into a Place that has a position, name and address but no place
                // id.
                LatLng target = mMap.getCameraPosition().target;
                Place.Builder builder = Place.builder();
                builder.setLatLng(target);
                String address = Utility.getDataFromLocation(this, target, false);
                // Named by the first part of the address, as GeocoderUtility names the source.
                builder.setName(address.split(",")[0].trim());
                builder.setAddress(address);
                mCameraIdealListener.onCameraIdle(builder.build());
            }
        });
    }

    @Override
    public void receivedGPSStatus(boolean isGPSEnable) {
        isGPS = isGPSEnable;
    }

    public void setCameraListener(CameraIdealListener cameraIdealListener) {
        mCameraIdealListener = cameraIdealListener;
    }

    /**
     * Call only after onMapReady has run, because mMap is used here without a null check.
     */
    protected Marker addMarker(double latitude, double longitude, BitmapDescriptor icon, String title, String snippet) {
        return mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(icon).title(title).snippet(snippet));
    }

    /**
     * Moves the cab's marker to the driver's new position, adding it the first time.
     */
    protected void updateMarker(LatLng latLng) {
        if (mMap == null) {
            return;
        }
        // The first call creates one azure marker with no title. Later calls move that same
        // marker, so only one cab marker is ever on the map.
        if (mCabMarker == null) {
            mCabMarker = addMarker(latLng.latitude, latLng.longitude,
                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE), null, null);
        } else {
            mCabMarker.setPosition(latLng);
        }
    }

    /**
     * Called with a Directions reply to draw; screens that draw routes override it.
     */
    public void setUpPolyLine(Object object) {
    }

    /**
     * Reads the routes of a Directions reply: for each route the decoded points of its steps, each
     * point a map of "lat" and "lng". The first route's distance and duration are kept.
     */
    protected List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        // Holds one point list per route, in the reply's order. All legs and steps of a route are
        // joined into that single list.
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            List<HashMap<String, String>> path = new ArrayList<>();
            for (int j = 0; j < jLegs.length(); j++) {
                JSONObject jLeg = jLegs.getJSONObject(j);
                // Totals come from route 0 only, and j == 0 restarts the sum so an earlier parse
                // is not added to. For example, legs of 1200 m and 800 m give 2000 m. With no
                // routes, both fields keep their old values.
                if (i == 0) {
                    mDestinationDistanceInMeters = (j == 0 ? 0 : mDestinationDistanceInMeters) + jLeg.getJSONObject("distance").getLong("value");
                    mDestinationDurationInSeconds = (j == 0 ? 0 : mDestinationDurationInSeconds) + jLeg.getJSONObject("duration").getLong("value");
                }
                JSONArray jSteps = jLeg.getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (LatLng point : decodePoly(polyline)) {
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("lat", Double.toString(point.latitude));
                        hm.put("lng", Double.toString(point.longitude));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /**
     * Adds one polyline per route on top of whatever is already drawn; nothing here removes
     * earlier lines. On a trip the line is 12 px blue, otherwise 10 px black.
     */
    protected void drawPolyline(List<List<HashMap<String, String>>> routes, boolean isOnTrip) {
        if (mMap == null) {
            return;
        }
        for (List<HashMap<String, String>> path : routes) {
            PolylineOptions lineOptions = new PolylineOptions();
            for (HashMap<String, String> point : path) {
                lineOptions.add(new LatLng(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng"))));
            }
            lineOptions.width(isOnTrip ? 12 : 10);
            lineOptions.color(isOnTrip ? Color.BLUE : Color.BLACK);
            mMap.addPolyline(lineOptions);
        }
    }

    protected long getDestinationTotalDurationInMinutes() {
        // Integer division drops the remainder, so 125 s gives 2 minutes.
        return mDestinationDurationInSeconds / 60;
    }

    protected long getDestinationDistanceInKM() {
        // Rounds to the nearest km: 2600 m gives 3 and 2400 m gives 2.
        return Math.round(mDestinationDistanceInMeters / 1000.0);
    }

    /**
     * Decodes an encoded polyline (the Directions API's point format).
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        // Each point is two variable-length numbers, latitude then longitude. Each number is a
        // delta from the previous point.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int d = 0; d < 2; d++) {
                int b, shift = 0, result = 0;
                do {
                    // After 63 is subtracted, each character carries 5 bits, least significant
                    // chunk first. A value of 0x20 or more means another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The low bit carries the sign: result 4 gives 2, and result 3 gives ~1 = -2.
                delta[d] = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            }
            lat += delta[0];
            lng += delta[1];
            // Coordinates are encoded times 1e5, so the running sums are divided back into
            // degrees.
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }
}
