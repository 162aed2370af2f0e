/*
 * Holds an earning breakdown of four amounts: service tax, GST, the driver's earning and a rounded
 * GST figure. It travels between Android components as a Parcelable. Earning nests it through
 * writeParcelable and readParcelable. The Parcel constructor and writeToParcel must read and write
 * the four doubles in the same order.
 */
package com.torvalor.ovdriver.model.booking.pojo.driver_earning;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverEarningDetail implements Parcelable {

    private double serviceTaxCost;

    private double gstCost;

    private double driverEarning;

    private double roundUpGstCost;


    public DriverEarningDetail() {

    }

    /**
     * Reads back in the order serviceTaxCost, gstCost, driverEarning, roundUpGstCost. Every field
     * is a double and nothing checks which one is being read, so an order that differs from
     * writeToParcel would silently swap amounts instead of failing.
     */
    protected DriverEarningDetail(Parcel in) {
        serviceTaxCost = in.readDouble();
        gstCost = in.readDouble();
        driverEarning = in.readDouble();
        roundUpGstCost = in.readDouble();
    }

    public static final Creator<DriverEarningDetail> CREATOR = new Creator<DriverEarningDetail>() {
        @Override
        public DriverEarningDetail createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so all reading logic stays in one
            // place next to the field list.
            return new DriverEarningDetail(in);
        }

        @Override
        public DriverEarningDetail[] newArray(int size) {
            return new DriverEarningDetail[size];
        }
    };

    public double getServiceTaxCost() {
        return serviceTaxCost;
    }

    public void setServiceTaxCost(double serviceTaxCost) {
        this.serviceTaxCost = serviceTaxCost;
    }

    public double getGstCost() {
        return gstCost;
    }

    public void setGstCost(double gstCost) {
        this.gstCost = gstCost;
    }

    public double getDriverEarning() {
        return driverEarning;
    }

    public void setDriverEarning(double driverEarning) {
        this.driverEarning = driverEarning;
    }

    public double getRoundUpGstCost() {
        return roundUpGstCost;
    }

    public void setRoundUpGstCost(double roundUpGstCost) {
        this.roundUpGstCost = roundUpGstCost;
    }

    @Override
    public String toString() {
        return "DriverEarningDetail{" +
                ", serviceTaxCost=" + serviceTaxCost +
                ", gstCost=" + gstCost +
                ", driverEarning=" + driverEarning +
                ", roundUpGstCost=" + roundUpGstCost +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(serviceTaxCost);
        dest.writeDouble(gstCost);
        dest.writeDouble(driverEarning);
        dest.writeDouble(roundUpGstCost);
    }
}
