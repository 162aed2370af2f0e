/*
 * Groups a list of Earning entries with one summary object from BookingListResponse. It is not
 * Parcelable. Both getters return the stored references, so a caller's edits to the list show up
 * here.
 */
package com.torvalor.ovdriver.model.booking.pojo.driver_earning;

import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingListResponse;

import java.util.ArrayList;

public class DriverEarningDetails {

    private ArrayList<Earning> earningArrayList;
    private BookingListResponse.EarningDetail earningDetails;

    public ArrayList<Earning> getEarningArrayList() {
        return earningArrayList;
    }

    public void setEarningArrayList(ArrayList<Earning> earningArrayList) {
        this.earningArrayList = earningArrayList;
    }

    public BookingListResponse.EarningDetail getEarningDetails() {
        return earningDetails;
    }

    public void setEarningDetails(BookingListResponse.EarningDetail earningDetails) {
        this.earningDetails = earningDetails;
    }
}
