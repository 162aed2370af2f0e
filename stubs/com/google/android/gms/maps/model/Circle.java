// Stand-in for Google Maps' Circle: a circle on the map (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Circle {
    /** Made by GoogleMap.addCircle. */
    public Circle() {
    }
}
