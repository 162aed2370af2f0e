// Stand-in for Play services' Geofence: a circular region with the transitions to report.
package com.google.android.gms.location;

/**
 * Play services declares Geofence as an interface that is built through Geofence.Builder, while
 * here it is a final class. The dwell transition and its loitering delay are also not defined
 * here.
 */
public final class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int transitionTypes;
    private final long expirationDurationMillis;

    Geofence(String requestId, double latitude, double longitude, float radius, int transitionTypes, long expirationDurationMillis) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDurationMillis = expirationDurationMillis;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getTransitionTypes() {
        return transitionTypes;
    }

    long getExpirationDurationMillis() {
        return expirationDurationMillis;
    }

    public static final class Builder {
        private String requestId;
        private double latitude, longitude;
        private float radius = -1f;
        private int transitionTypes;
        private long expirationDurationMillis = NEVER_EXPIRE;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDurationMillis = durationMillis;
            return this;
        }

        public Geofence build() {
            if (requestId == null) throw new IllegalArgumentException("Request ID not set.");
            if (transitionTypes == 0) throw new IllegalArgumentException("Transitions types not set.");
            if (radius <= 0) throw new IllegalArgumentException("Geofence region not set.");
            return new Geofence(requestId, latitude, longitude, radius, transitionTypes, expirationDurationMillis);
        }
    }
}
