/*
 * Holds two corners of a box, south-west and north-east, as latitude and longitude doubles that
 * Gson reads from JSON. That pair of corners is what a Places RectangularBounds is built from.
 */
package com.torvalor.ovdriver.model.app_main.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RectangularBoundsData {

    /**
     * Each corner is split into separate lat and long fields, so building a LatLng needs a
     * matching pair. A missing key leaves 0.0, which is still a valid coordinate and not an error.
     */
    @SerializedName("southWestPointLat")
    @Expose
    private double southWestPointLat;
    @SerializedName("southWestPointLong")
    @Expose
    private double southWestPointLong;
    @SerializedName("northEastPointLat")
    @Expose
    private double northEastPointLat;
    @SerializedName("northEastPointLong")
    @Expose
    private double northEastPointLong;

    public double getSouthWestPointLat() {
        return southWestPointLat;
    }

    public void setSouthWestPointLat(double southWestPointLat) {
        this.southWestPointLat = southWestPointLat;
    }

    public double getSouthWestPointLong() {
        return southWestPointLong;
    }

    public void setSouthWestPointLong(double southWestPointLong) {
        this.southWestPointLong = southWestPointLong;
    }

    public double getNorthEastPointLat() {
        return northEastPointLat;
    }

    public void setNorthEastPointLat(double northEastPointLat) {
        this.northEastPointLat = northEastPointLat;
    }

    public double getNorthEastPointLong() {
        return northEastPointLong;
    }

    public void setNorthEastPointLong(double northEastPointLong) {
        this.northEastPointLong = northEastPointLong;
    }

}
