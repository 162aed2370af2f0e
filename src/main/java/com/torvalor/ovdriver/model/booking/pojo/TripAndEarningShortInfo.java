/*
 * Models the JSON reply of BookingService.doGetCompletedTripInfo. It has a shared common block and
 * a data block, and the data block nests a trip summary with total earnings and a trip count. Gson
 * fills the nested inner classes from the keys "common", "data" and "tripData".
 */
package com.torvalor.ovdriver.model.booking.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

public class TripAndEarningShortInfo {


    @Expose
    @SerializedName("common")
    private Common common;

    @Expose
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



    public class Data{

        /**
         * The JSON key "tripData" fills the differently named field tripShortInfo. Renaming the
         * field is safe, but changing the annotation breaks the mapping.
         */
        @Expose
        @SerializedName("tripData")
        private TripShortInfo tripShortInfo;

        public TripShortInfo getTripShortInfo() {
            return tripShortInfo;
        }

        public void setTripShortInfo(TripShortInfo tripShortInfo) {
            this.tripShortInfo = tripShortInfo;
        }
    }

    public class TripShortInfo{

        /**
         * This is a double and is not rounded or formatted here. It is 0.0 when the key is absent,
         * the same as a real zero.
         */
        @Expose
        @SerializedName("totalEarning")
        private double totalEarning;

        @Expose
        @SerializedName("totalTrips")
        private int totalTrips;

        public double getTotalEarning() {
            return totalEarning;
        }

        public void setTotalEarning(double totalEarning) {
            this.totalEarning = totalEarning;
        }

        public int getTotalTrips() {
            return totalTrips;
        }

        public void setTotalTrips(int totalTrips) {
            this.totalTrips = totalTrips;
        }
    }

}
