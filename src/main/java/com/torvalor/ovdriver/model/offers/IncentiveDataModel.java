/*
 * Plain holder for one incentive entry, with a ride count, an int type code, a description and an
 * amount, each read and written through an unchecked getter and setter.
 */
package com.torvalor.ovdriver.model.offers;

public class IncentiveDataModel {

    /**
     * Package-private fields that classes in this package can reach directly; unset, they hold 0,
     * 0.0 or null.
     */
    int totalRides,type;
    String description;
    double incentiveAmount;


    public int getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getIncentiveAmount() {
        return incentiveAmount;
    }

    public void setIncentiveAmount(double incentiveAmount) {
        this.incentiveAmount = incentiveAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
