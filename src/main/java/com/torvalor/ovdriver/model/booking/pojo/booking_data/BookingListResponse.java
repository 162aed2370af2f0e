/*
 * Models the reply to BookingService.getBookingDetails. It has a shared common block and a data
 * block. The data block holds earnings totals, a lastVisible string and the list of Booking
 * objects. Gson matches each field to the JSON key in its annotation, and any absent key leaves
 * that field at its default.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

public class BookingListResponse {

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

    /**
     * Holds the aggregate figures sent next to the booking list. Each numeric field reads as 0
     * when its key is absent.
     */
    public class EarningDetail {

        @SerializedName("totalEarnings")
        private double totalEarnings;

        /**
         * The JSON key is spelled "commision", and it must stay that way in the annotation to
         * match the server.
         */
        @SerializedName("commision")
        private double commision;

        /**
         * This is a long whose unit is not stated here. Callers decide how to interpret and format
         * it.
         */
        @SerializedName("spendTime")
        private long spendTime;

        @SerializedName("totalTripCount")
        private int totalTripCount;

        public double getTotalEarnings() {
            return totalEarnings;
        }

        public void setTotalEarnings(double totalEarnings) {
            this.totalEarnings = totalEarnings;
        }

        public double getCommision() {
            return commision;
        }

        public void setCommision(double commision) {
            this.commision = commision;
        }

        public long getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(long spendTime) {
            this.spendTime = spendTime;
        }

        public int getTotalTripCount() {
            return totalTripCount;
        }

        public void setTotalTripCount(int totalTripCount) {
            this.totalTripCount = totalTripCount;
        }
    }



    public class Data {

        @SerializedName("earningDetails")
        private EarningDetail earningDetails;

        /**
         * Passed through as an opaque string. Nothing here parses it or checks its form.
         */
        @SerializedName("lastVisible")
        private String lastVisible;

        /**
         * Stays null, not empty, when the reply has no "bookingList" key, so callers must check
         * for null before iterating. Each element is a Booking filled from the JSON keys matching
         * its field names.
         */
        @SerializedName("bookingList")
        private ArrayList<Booking> bookingList = null;

        public ArrayList<Booking> getBookingList() {
            return bookingList;
        }

        public void setBookingList(ArrayList<Booking> bookingList) {
            this.bookingList = bookingList;
        }

        public EarningDetail getEarningDetails() {
            return earningDetails;
        }

        public void setEarningDetails(EarningDetail earningDetails) {
            this.earningDetails = earningDetails;
        }

        public String getLastVisible() {
            return lastVisible;
        }

        public void setLastVisible(String lastVisible) {
            this.lastVisible = lastVisible;
        }
    }

}
