// Stand-in for Play services' LocationRequest: the update interval the fused client asks LocationManager for.
package com.google.android.gms.location;

public final class LocationRequest {
    private final long minUpdateIntervalMillis;

    private LocationRequest(long minUpdateIntervalMillis) {
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;

        public Builder(long intervalMillis) {
            if (intervalMillis < 0) throw new IllegalArgumentException("interval must be >= 0");
            this.intervalMillis = intervalMillis;
        }

        /** The priority is not used here: LocationManager's providers give what they have. */
        public Builder(int priority, long intervalMillis) {
            this(intervalMillis);
        }

        /** Unset, the minimum update interval is the interval. */
        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        /** No fix is held back here: LocationManager delivers each fix as it comes. */
        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(minUpdateIntervalMillis >= 0 ? minUpdateIntervalMillis : intervalMillis);
        }
    }
}
