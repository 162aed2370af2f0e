/*
 * Holds one page of the driver's rating history as parsed from JSON, with the reply status in
 * common and the ratings plus a next-page cursor in data.
 */
package com.torvalor.ovdriver.model.account.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Gson target for the driver's rating history page: "common" plus "data" with "ratings" and the
 * next-page cursor "lastVisible".
 */
public class RatingResponse {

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
        @SerializedName("ratings")
        private ArrayList<TripFeedbackAndRatingInfo> ratings = new ArrayList<>();
        @SerializedName("lastVisible")
        private String lastVisibleDoc;

        public ArrayList<TripFeedbackAndRatingInfo> getRatings() {
            return ratings;
        }

        public void setRatings(ArrayList<TripFeedbackAndRatingInfo> ratings) {
            this.ratings = ratings;
        }

        public String getLastVisibleDoc() {
            return lastVisibleDoc;
        }

        public void setLastVisibleDoc(String lastVisibleDoc) {
            this.lastVisibleDoc = lastVisibleDoc;
        }
    }
}
