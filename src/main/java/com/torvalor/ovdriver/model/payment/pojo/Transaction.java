/*
 * Maps one transaction history entry to Java fields for Gson, and the same object is what gets
 * stored under its id. Fields are plain values with no logic. Readers must apply the type, the
 * status flag and the units themselves.
 */
package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the driver's transaction history. "type" is "CREDIT", "REQUESTED" or a debit;
 * "timestamp" is in epoch seconds. Also stored in "global_transactions" under its id.
 */
public class Transaction {

    @SerializedName("id")
    private String id;
    @SerializedName("driverId")
    private String driverId;
    @SerializedName("type")
    private String type;
    /**
     * Primitive boolean, so a reply without "status" reads as false, the same as an explicit
     * false.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("transactionStatusMessage")
    private String transactionStatusMessage;
    /**
     * Both amounts are primitive doubles: a missing key leaves 0.0, so an absent amount cannot be
     * told apart from a zero one.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("rewardAmount")
    private double rewardAmount;
    /**
     * Epoch seconds, while java.util.Date and System.currentTimeMillis work in milliseconds.
     * Multiply by 1000 before building a Date, or the time lands near the start of the epoch.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getTransactionStatusMessage() {
        return transactionStatusMessage;
    }

    public void setTransactionStatusMessage(String transactionStatusMessage) {
        this.transactionStatusMessage = transactionStatusMessage;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
