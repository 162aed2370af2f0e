// Stand-in for Google Maps' Marker: a marker on the map (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    /** Made by GoogleMap.addMarker. */
    public Marker() {
    }

    public void setPosition(LatLng position) {
    }
}
