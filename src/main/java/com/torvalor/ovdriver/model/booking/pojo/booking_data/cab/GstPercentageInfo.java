/*
 * Holds the GST, CGST and SGST figures for the driver and for the company, plus the serviceChargeP
 * and driverP values, as Gson reads them from the gstPercentageInfo object inside
 * CabFareCalculationData. It only stores values: it is neither Parcelable nor observable, and it
 * computes and validates nothing.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import com.google.gson.annotations.SerializedName;

public class GstPercentageInfo {
    /**
     * Every figure is a primitive double, so a key left out of the JSON reads as 0.0, and nothing
     * checks that driverCGST plus driverSGST equals driverGST, for example 9 plus 9 against 18.
     */
    @SerializedName("driverGST")
    private double driverGST;
    @SerializedName("driverCGST")
    private double driverCGST;
    @SerializedName("driverSGST")
    private double driverSGST;

    @SerializedName("companyGST")
    private double companyGST;
    @SerializedName("companyCGST")
    private double companyCGST;
    @SerializedName("companySGST")
    private double companySGST;

    /**
     * serviceChargeP and driverP are kept apart from the tax figures and, like them, are passed
     * through unchanged, and no code here relates the two.
     */
    @SerializedName("serviceChargeP")
    private double serviceChargeP;

    @SerializedName("driverP")
    private double driverP;

    public double getDriverGST() {
        return driverGST;
    }

    public void setDriverGST(double driverGST) {
        this.driverGST = driverGST;
    }

    public double getDriverCGST() {
        return driverCGST;
    }

    public void setDriverCGST(double driverCGST) {
        this.driverCGST = driverCGST;
    }

    public double getDriverSGST() {
        return driverSGST;
    }

    public void setDriverSGST(double driverSGST) {
        this.driverSGST = driverSGST;
    }

    public double getCompanyGST() {
        return companyGST;
    }

    public void setCompanyGST(double companyGST) {
        this.companyGST = companyGST;
    }

    public double getCompanyCGST() {
        return companyCGST;
    }

    public void setCompanyCGST(double companyCGST) {
        this.companyCGST = companyCGST;
    }

    public double getCompanySGST() {
        return companySGST;
    }

    public void setCompanySGST(double companySGST) {
        this.companySGST = companySGST;
    }

    public double getServiceChargeP() {
        return serviceChargeP;
    }

    public void setServiceChargeP(double serviceChargeP) {
        this.serviceChargeP = serviceChargeP;
    }

    public double getDriverP() {
        return driverP;
    }

    public void setDriverP(double driverP) {
        this.driverP = driverP;
    }

    /**
     * Prints all eight fields, so the received rates can be logged next to the amounts in the
     * enclosing CabFareCalculationData.
     */
    @Override
    public String toString() {
        return "GstPercentageInfo{" +
                "driverGST=" + driverGST +
                ", driverCGST=" + driverCGST +
                ", driverSGST=" + driverSGST +
                ", companyGST=" + companyGST +
                ", companyCGST=" + companyCGST +
                ", companySGST=" + companySGST +
                ", serviceChargeP=" + serviceChargeP +
                ", driverP=" + driverP +
                '}';
    }
}
