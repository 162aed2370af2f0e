/*
 * Maps an earnings summary object from JSON through Gson, holding total earnings, commission,
 * spend time and trip count.
 */
package com.torvalor.ovdriver.model.payment.pojo.accounting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningDetails {

    /**
     * All four fields are boxed, so any key missing from the JSON leaves its getter returning null
     * rather than zero.
     */
    @SerializedName("totalEarnings")
    @Expose
    private Double totalEarnings;

    /**
     * This key string must match the JSON spelling exactly; changing it makes Gson leave the field
     * null.
     */
    @SerializedName("commision")
    @Expose
    private Double commision;

    @SerializedName("spendTime")
    @Expose
    private Integer spendTime;

    @SerializedName("totalTripCount")
    @Expose
    private Integer totalTripCount;

    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public Double getCommision() {
        return commision;
    }

    public void setCommision(Double commision) {
        this.commision = commision;
    }

    public Integer getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(Integer spendTime) {
        this.spendTime = spendTime;
    }

    public Integer getTotalTripCount() {
        return totalTripCount;
    }

    public void setTotalTripCount(Integer totalTripCount) {
        this.totalTripCount = totalTripCount;
    }
}
