/*
 * Computes the haversine distance in kilometres from latitude and longitude in degrees.
 */
package com.torvalor.ovdriver.common.utils;

import com.google.firebase.firestore.GeoPoint;

/**
 * Distances between points on the earth.
 */
public class GeoQueryUtility {

    private static final double EARTH_RADIUS_KM = 6371.0088;

    /**
     * Great-circle (haversine) distance between the two points, in kilometres.
     */
    public static double calculateDistanceBetweenTwoLocation(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // The min clamps rounding errors so asin never receives a value above 1. For example, two
        // points one degree of latitude apart give about 111.2 km.
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
