/*
 * Plain Gson-mapped holder for rental hours, total kilometres and total fare, all as doubles. It
 * does not implement Parcelable, so BookingRequest writes and restores these three values itself
 * through the getters and setters.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request;

import com.google.gson.annotations.SerializedName;

public class RentalInfoForBookingRequest {

    @SerializedName("timeInHours")
    private double timeInHours;

    @SerializedName("totalKM")
    private double totalKM;

    @SerializedName("totalFare")
    private double totalFare;

    public RentalInfoForBookingRequest() {
    }

    public double getTimeInHours() {
        return timeInHours;
    }

    public void setTimeInHours(double timeInHours) {
        this.timeInHours = timeInHours;
    }

    public double getTotalKM() {
        return totalKM;
    }

    public void setTotalKM(double totalKM) {
        this.totalKM = totalKM;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
