/*
 * Holds the parsed rate card reply: the status block plus data, which wraps one cab type's rate
 * card.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the rate card reply: "common" plus "data" with "rateCardDetails".
 */
public class RateCardResponse {

    @SerializedName("common")
    private Common common;
    @SerializedName("data")
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * One RateCardDetail object, not a list. A reply that sends an array here would fail to
         * parse into this field.
         */
        @SerializedName("rateCardDetails")
        private RateCardDetail rateCardDetails;

        public RateCardDetail getRateCardDetails() {
            return rateCardDetails;
        }

        public void setRateCardDetails(RateCardDetail rateCardDetails) {
            this.rateCardDetails = rateCardDetails;
        }
    }
}
