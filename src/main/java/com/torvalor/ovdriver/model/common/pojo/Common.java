/*
 * Holds the status block that each reply type in this package nests under "common".
 */
package com.torvalor.ovdriver.model.common.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The "common" block of every backend reply: whether the call succeeded, a code and a message.
 */
public class Common {

    /**
     * This is a primitive, so a missing "status" reads as false, the same as an explicit failure.
     */
    @SerializedName("status")
    private boolean status;
    /**
     * This is boxed, so a missing "responseCode" stays null. Unboxing it without a check throws.
     */
    @SerializedName("responseCode")
    private Integer responseCode;
    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
