// Stand-in for GeoFirestore's GeoHash: the standard base-32 geohash of a point (10 characters).
package org.imperiumlabs.geofirestore.core;

/**
 * Builds the 10-character geohash by halving the longitude and latitude ranges in turn, packing
 * five bits per base-32 character.
 */
public final class GeoHash {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static final int DEFAULT_PRECISION = 10;

    private final String geoHash;

    public GeoHash(double latitude, double longitude) {
        double[] lat = {-90.0, 90.0};
        double[] lng = {-180.0, 180.0};
        StringBuilder hash = new StringBuilder(DEFAULT_PRECISION);
        boolean evenBit = true;
        int bits = 0, value = 0;
        while (hash.length() < DEFAULT_PRECISION) {
            double[] range = evenBit ? lng : lat;
            double coordinate = evenBit ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= mid) {
                value |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            evenBit = !evenBit;
            if (++bits == 5) {
                hash.append(BASE32.charAt(value));
                bits = 0;
                value = 0;
            }
        }
        geoHash = hash.toString();
    }

    public String getGeoHashString() {
        return geoHash;
    }
}
