package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import com.google.gson.annotations.SerializedName;

/**
 * The rate card of one cab type, as shown on the rate card screen.
 */
public class RateCardDetail {

    @SerializedName("cabType")
    private String cabType;
    @SerializedName("rateCard")
    private RateCard rateCard;

    public String getCabType() {
        return cabType;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

    public RateCard getRateCard() {
        return rateCard;
    }

    public void setRateCard(RateCard rateCard) {
        this.rateCard = rateCard;
    }
}
