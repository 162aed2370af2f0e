package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment order created by the backend for the payment gateway: "id", "amount" (in paise) and
 * "currency".
 */
public class Order {

    @SerializedName("id")
    private String id;
    @SerializedName("amount")
    private long amount;
    @SerializedName("currency")
    private String currency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The checkout options for this order: "order_id", "amount" and "currency".
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject options = new JSONObject();
        options.put("order_id", id);
        options.put("amount", amount);
        options.put("currency", currency);
        return options;
    }
}
