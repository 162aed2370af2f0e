// Stand-in for Google Maps' BitmapDescriptor: remembers which marker hue was asked for (nothing is drawn).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
