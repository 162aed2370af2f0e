/*
 * Holds one notification list entry as parsed from JSON.
 */
package com.torvalor.ovdriver.model.notification.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One item of "notificationList": "title", "message", an optional "largeImageUrl" and
 * "timestamp" in epoch seconds.
 */
public class Notification {

    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    /**
     * Optional, so this is null when the entry carries no image.
     */
    @SerializedName("largeImageUrl")
    private String largeImageUrl;
    /**
     * This is a primitive long, so a missing "timestamp" reads as 0. The value is in seconds and
     * must be multiplied by 1000 for Java's millisecond time APIs, so 60 becomes 60000.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
