/*
 * Holds the parsed bank details reply: the status block plus data, which carries the saved payout
 * account and the value of one reward point.
 */
package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the bank details reply: "common" plus "data" with "accountDetails" (null when no
 * account is saved) and "costPerRewardPoint".
 */
public class BankDetailResponse {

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
        @SerializedName("accountDetails")
        private Account accountDetails;
        @SerializedName("costPerRewardPoint")
        private Double costPerRewardPoint;

        public Account getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(Account accountDetails) {
            this.accountDetails = accountDetails;
        }

        public Double getCostPerRewardPoint() {
            return costPerRewardPoint;
        }

        public void setCostPerRewardPoint(Double costPerRewardPoint) {
            this.costPerRewardPoint = costPerRewardPoint;
        }
    }
}
