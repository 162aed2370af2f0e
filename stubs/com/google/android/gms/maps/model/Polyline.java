// Stand-in for Google Maps' Polyline: a line kept by the map (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Polyline {
    /** Made by GoogleMap.addPolyline. */
    public Polyline() {
    }
}
