/*
 * Carries reward-point figures as Gson reads them from JSON: two point counts held as long and
 * three money amounts held as double. It does not implement Parcelable, so unlike its neighbours
 * it cannot go into a Bundle or Intent as it is. toString prints all five values for logging.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Gson uses the implicit default one and fills fields by reflection.
 * Any key missing from the JSON leaves its field at 0.
 */
public class RewardPointInfo {
    @SerializedName("totalCostOfRewardPoint")
    private  double totalCostOfRewardPoint;

    @SerializedName("userRewardPoint")
    private  long userRewardPoint;

    @SerializedName("balancedRewardPoint")
    private  long balancedRewardPoint;

    @SerializedName("appliedCostOfRewardPoint")
    private double appliedCostOfRewardPoint;

    //Cost per reward point
    @SerializedName("costPerRewardPoint")
    private double costPerRewardPoint;


    public double getTotalCostOfRewardPoint() {
        return totalCostOfRewardPoint;
    }

    public void setTotalCostOfRewardPoint(double totalCostOfRewardPoint) {
        this.totalCostOfRewardPoint = totalCostOfRewardPoint;
    }

    public long getUserRewardPoint() {
        return userRewardPoint;
    }

    public void setUserRewardPoint(long userRewardPoint) {
        this.userRewardPoint = userRewardPoint;
    }

    public long getBalancedRewardPoint() {
        return balancedRewardPoint;
    }

    public void setBalancedRewardPoint(long balancedRewardPoint) {
        this.balancedRewardPoint = balancedRewardPoint;
    }

    public double getAppliedCostOfRewardPoint() {
        return appliedCostOfRewardPoint;
    }

    public void setAppliedCostOfRewardPoint(double appliedCostOfRewardPoint) {
        this.appliedCostOfRewardPoint = appliedCostOfRewardPoint;
    }

    public double getCostPerRewardPoint() {
        return costPerRewardPoint;
    }

    public void setCostPerRewardPoint(double costPerRewardPoint) {
        this.costPerRewardPoint = costPerRewardPoint;
    }

    @Override
    public String toString() {
        return "RewardPointInfo{" +
                "totalCostOfRewardPoint=" + totalCostOfRewardPoint +
                ", userRewardPoint=" + userRewardPoint +
                ", balancedRewardPoint=" + balancedRewardPoint +
                ", appliedCostOfRewardPoint=" + appliedCostOfRewardPoint +
                ", costPerRewardPoint=" + costPerRewardPoint +
                '}';
    }
}
