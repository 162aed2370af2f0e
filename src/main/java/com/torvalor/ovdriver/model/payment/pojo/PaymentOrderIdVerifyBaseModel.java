/*
 * Holds the order status check reply as Gson builds it: the shared common block and, once the
 * order has a payment, that payment's status and ids. Gson matches JSON keys to the
 * @SerializedName strings, not to the Java field names. A Java field can therefore be renamed
 * freely, but changing one of those strings stops that key from being read.
 */
package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the order status check: "common" plus "data" (null while the order has no
 * payment) with "paymentStatus" ("captured" / "failed"), "paymentId" and "orderId".
 */
public class PaymentOrderIdVerifyBaseModel {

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

    /**
     * Static nested, so Gson can build it on its own, without an enclosing
     * PaymentOrderIdVerifyBaseModel instance.
     */
    public static class Data {
        @SerializedName("paymentStatus")
        private String paymentStatus;
        @SerializedName("paymentId")
        private String paymentId;
        @SerializedName("orderId")
        private String orderId;

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
