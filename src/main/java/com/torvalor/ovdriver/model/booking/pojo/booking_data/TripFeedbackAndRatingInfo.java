/*
 * Holds the customer's and the driver's rating and feedback for one trip. Booking stores it as a
 * property, but Booking does not parcel it. The class is a plain bean for Firestore mapping and is
 * not Parcelable. Firestore ignores unknown document fields here and never reads or writes
 * timestamp, because the field, getter and setter are all excluded.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Unmatched document fields are skipped silently when a snapshot is converted to this class.
 */
@IgnoreExtraProperties
public class TripFeedbackAndRatingInfo {

    /**
     * Ratings are unbounded doubles that default to 0.0. No range is checked when they are set.
     */
    private double customerGivenRating;
    private String customerGivenFeedback;

    private double driverGivenRating;
    private String driverGivenFeedback;

    @Exclude
    private long timestamp;



    public TripFeedbackAndRatingInfo(){

    }

    public double getCustomerGivenRating() {
        return customerGivenRating;
    }

    public void setCustomerGivenRating(double customerGivenRating) {
        this.customerGivenRating = customerGivenRating;
    }

    public String getCustomerGivenFeedback() {
        return customerGivenFeedback;
    }

    public void setCustomerGivenFeedback(String customerGivenFeedback) {
        this.customerGivenFeedback = customerGivenFeedback;
    }

    public double getDriverGivenRating() {
        return driverGivenRating;
    }

    public void setDriverGivenRating(double driverGivenRating) {
        this.driverGivenRating = driverGivenRating;
    }

    public String getDriverGivenFeedback() {
        return driverGivenFeedback;
    }

    public void setDriverGivenFeedback(String driverGivenFeedback) {
        this.driverGivenFeedback = driverGivenFeedback;
    }

    @Exclude
    public long getTimestamp() {
        return timestamp;
    }

    @Exclude
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }



}
