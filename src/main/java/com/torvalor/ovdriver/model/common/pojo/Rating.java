/*
 * Holds per-key integer rating records and one float overall rating, read from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same order: the map first, then the float.
 */
package com.torvalor.ovdriver.model.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Rating implements Parcelable {

    @SerializedName("ratingRecordMap")
    private HashMap<String, Integer> ratingRecordMap;
    private float overAllRating;

    public Rating() {

    }

    protected Rating(Parcel in) {
        // Must run before readFloat because writeToParcel writes the map first; swapping either
        // side misreads both values.
        ratingRecordMap = in.readHashMap(Map.class.getClassLoader());
        overAllRating = in.readFloat();
    }

    public HashMap<String, Integer> getRatingRecordMap() {
        return ratingRecordMap;
    }

    /**
     * Returns 0 for a missing key. Throws NullPointerException if the map was never set, which
     * includes a Rating built with the no-arg constructor.
     */
    public Integer filterRatingRecordMap(String key) {
        return getRatingRecordMap().getOrDefault(key, 0);
    }

    public void setRatingRecordMap(HashMap<String, Integer> ratingRecordMap) {
        this.ratingRecordMap = ratingRecordMap;
    }

    public float getOverAllRating() {
        return overAllRating;
    }

    public void setOverAllRating(float overAllRating) {
        this.overAllRating = overAllRating;
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    @Override
    public String toString() {
        return "Rating{" +
                "ratingRecordMap=" + ratingRecordMap +
                ", overAllRating=" + overAllRating +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written too, so a Rating from the no-arg constructor can still be
        // parcelled; overAllRating then travels as 0.0.
        dest.writeMap(ratingRecordMap);
        dest.writeFloat(overAllRating);
    }
}
