/*
 * Holds a JSON response decoded by Gson: a Common block and a nested Data block, each filled from
 * the key named in its @SerializedName. Data carries a booking id, a lastVisible string, a list of
 * AccountingData entries, an EarningDetails object, a closing balance and a payment-request flag.
 * Every field is marked @Expose, which matters only when the Gson instance is built to skip
 * unexposed fields.
 */
package com.torvalor.ovdriver.model.payment.pojo.accounting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

public class EarningAndPaymentResponseModel {

    @SerializedName("common")
    @Expose
    private Common common;

    @SerializedName("data")
    @Expose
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

    /**
     * Data is a non-static inner class, so code outside Gson must create it through an outer
     * instance, as in response.new Data().
     */
    public class Data {

        @SerializedName("bookingId")
        @Expose
        private String bookingId;

        @SerializedName("lastVisible")
        @Expose
        private String lastVisible;

        /**
         * Stays null when the JSON has no accountingData key, so callers must check before
         * iterating; an empty JSON array gives an empty list instead.
         */
        @SerializedName("accountingData")
        @Expose
        private ArrayList<AccountingData> accountingData = null;

        @SerializedName("earningDetails")
        @Expose
        private EarningDetails earningDetails;

        /**
         * Boxed, so a missing or null balance reads as null, and unboxing it to double without a
         * check throws a NullPointerException.
         */
        @SerializedName("closingBalance")
        @Expose
        private Double closingBalance;

        /**
         * Primitive, so an absent key leaves false, which cannot be told apart from an explicit
         * false.
         */
        @SerializedName("isDriverRequestedPayment")
        @Expose
        private boolean isDriverRequestedPayment;

        public ArrayList<AccountingData> getAccountingData() {
            return accountingData;
        }

        public void setAccountingData(ArrayList<AccountingData> accountingData) {
            this.accountingData = accountingData;
        }

        public String getLastVisible() {
            return lastVisible;
        }

        public void setLastVisible(String lastVisible) {
            this.lastVisible = lastVisible;
        }

        public EarningDetails getEarningDetails() {
            return earningDetails;
        }

        public void setEarningDetails(EarningDetails earningDetails) {
            this.earningDetails = earningDetails;
        }

        public Double getClosingBalance() {
            return closingBalance;
        }

        public void setClosingBalance(Double closingBalance) {
            this.closingBalance = closingBalance;
        }

        public boolean isDriverRequestedPayment() {
            return isDriverRequestedPayment;
        }

        public void setDriverRequestedPayment(boolean driverRequestedPayment) {
            isDriverRequestedPayment = driverRequestedPayment;
        }

        public String getBookingId() {
            return bookingId;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }
    }

}
