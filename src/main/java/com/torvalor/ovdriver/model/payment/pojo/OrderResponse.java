package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the order creation, reward payment and signature verification replies:
 * "common" plus "data" with the "order" and the gateway "keyId" it was created under.
 */
public class OrderResponse {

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
     * Static: it is also stored on its own as JSON and read back with Gson.
     */
    public static class Data {
        @SerializedName("order")
        private Order order;
        @SerializedName("keyId")
        private String keyId;

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }
    }
}
