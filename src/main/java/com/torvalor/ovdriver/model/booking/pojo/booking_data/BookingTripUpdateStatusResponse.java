package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the trip status update and spot booking replies: "common" plus the booking as
 * it stands after the change, under "bookingData".
 */
public class BookingTripUpdateStatusResponse {

    @SerializedName("common")
    private Common common;
    @SerializedName("bookingData")
    private Booking bookingData;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Booking getBookingData() {
        return bookingData;
    }

    public void setBookingData(Booking bookingData) {
        this.bookingData = bookingData;
    }
}
