/*
 * Serves two directions: Gson fills it from reward history replies, and app code fills it through
 * the setters to build a redeem request. Some fields only make sense one way, so subType and
 * rewardBy have getters but no setters and come only from parsed replies.
 */
package com.torvalor.ovdriver.model.reward.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.account.pojo.Account;

/**
 * One reward history entry, or a redeem request being built. "type" is "CREDIT" for points
 * earned; "timestamp" is in epoch seconds when read from the server.
 */
public class RewardTransaction {

    @SerializedName("id")
    private String id;
    /**
     * A string here, unlike the boolean "status" of Transaction, so the two classes cannot share
     * status checks.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;
    @SerializedName("subType")
    private String subType;
    @SerializedName("rewardBy")
    private String rewardBy;
    @SerializedName("rewardAmount")
    private double rewardAmount;
    /**
     * Points are whole numbers (long), while the money value is a double. Missing keys leave 0 and
     * 0.0.
     */
    @SerializedName("rewardPoints")
    private long rewardPoints;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("userCode")
    private String userCode;
    /**
     * Nested object, serialized as a JSON object under "accountDetails" when a redeem request is
     * sent. It stays null unless it is set.
     */
    @SerializedName("accountDetails")
    private Account accountDetails;

    /**
     * Explicit no-argument constructor. Gson uses it to create instances, and request-building
     * code uses it to start an empty object.
     */
    public RewardTransaction() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Has no setter, so only Gson, writing the field directly, ever gives it a value.
     */
    public String getSubType() {
        return subType;
    }

    public String getRewardBy() {
        return rewardBy;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Account getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(Account accountDetails) {
        this.accountDetails = accountDetails;
    }
}
