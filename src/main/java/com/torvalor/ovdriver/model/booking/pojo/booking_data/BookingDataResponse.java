/*
 * Holds the parsed booking detail reply: the status block plus data, which wraps a single Booking.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the current booking detail reply: "common" plus "data" with "bookingDetails".
 */
public class BookingDataResponse {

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
        /**
         * Null when the reply has no booking under "bookingDetails", or when "data" itself is
         * missing. Callers should check both.
         */
        @SerializedName("bookingDetails")
        private Booking bookingDetails;

        public Booking getBookingDetails() {
            return bookingDetails;
        }

        public void setBookingDetails(Booking bookingDetails) {
            this.bookingDetails = bookingDetails;
        }
    }
}
