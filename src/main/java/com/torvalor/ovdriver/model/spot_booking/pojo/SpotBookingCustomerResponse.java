/*
 * Wraps the spot booking customer reply for Gson. The single "customer" object parses into the
 * shared Customer model.
 */
package com.torvalor.ovdriver.model.spot_booking.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.customer.Customer;

/**
 * Gson target for the spot booking customer look-up / registration by mobile number: "common"
 * plus "data" with "customer".
 */
public class SpotBookingCustomerResponse {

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
         * Null when the reply carries no "customer" key. Callers should check it before reading
         * the customer's fields.
         */
        @SerializedName("customer")
        private Customer customer;

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }
    }
}
