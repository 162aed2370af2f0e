/*
 * Wraps the backend reply that resolves a picked place into coordinates, as Gson parses it. There
 * are two static nested levels: data, then placeLocationInfo, then latitude and longitude. Callers
 * have to step through both levels and check each one for null.
 */
package com.torvalor.ovdriver.model.spot_booking.pojo.placesearch;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for resolving a picked place through the backend: "common" plus "data" with
 * "placeLocationInfo" ("latitude", "longitude").
 */
public class PlaceSearchAutoCompleteBaseModel {

    @SerializedName("common")
    private Common common;
    @SerializedName("data")
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("placeLocationInfo")
        private PlaceLocationInfo placeLocationInfo;

        public PlaceLocationInfo getPlaceLocationInfo() {
            return placeLocationInfo;
        }

        public void setPlaceLocationInfo(PlaceLocationInfo placeLocationInfo) {
            this.placeLocationInfo = placeLocationInfo;
        }
    }

    /**
     * Static like Data, so Gson creates it without an outer instance.
     */
    public static class PlaceLocationInfo {
        /**
         * Primitive doubles, so a missing coordinate reads as 0.0, which is also a real position.
         * A reply without "latitude" or "longitude" cannot be told apart from the point 0, 0.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
