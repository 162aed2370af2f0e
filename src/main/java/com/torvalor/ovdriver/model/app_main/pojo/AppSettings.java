/*
 * Holds application settings that Gson reads from JSON, with each field tied to a server key by
 * @SerializedName and read or changed through plain getters and setters. Most fields start with an
 * initial value. Gson builds the object through the no-argument constructor, so a key missing from
 * the JSON leaves that initial value in place. One field, the RectangularBounds, carries neither
 * @SerializedName nor @Expose, and code outside this class sets it through its setter.
 */
package com.torvalor.ovdriver.model.app_main.pojo;

import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {
    /**
     * Three response timeouts, for rental, outstation and ordinary pickup requests. Their
     * fallbacks are 40, 60 and 15 when the server omits the key.
     */
    @SerializedName("rentalPickUpRequestResponseTimeout")
    @Expose
    private int rentalPickUpRequestResponseTimeout = 40;
    @SerializedName("outstationPickUpRequestResponseTimeout")
    @Expose
    private int outstationPickUpRequestResponseTimeout = 60;
    @SerializedName("pickUpRequestResponseTimeout")
    @Expose
    private int pickUpRequestResponseTimeout = 15;

    /**
     * Fallbacks of 100 and 5 apply when the server sends no value for these keys.
     */
    @SerializedName("minimumRewardPointRequire")
    @Expose
    private int minimumRewardPointRequire = 100;
    @SerializedName("maxReferralCount")
    @Expose
    private int maxReferralCount = 5;

    /**
     * Has no initial value, so an absent key leaves it at 0.
     */
    @SerializedName("appCurrentVersionCode")
    @Expose
    private int appCurrentVersionCode;

    /**
     * Falls back to 45 when the key is absent.
     */
    @SerializedName("bookingCancelRequestResponseTimeout")
    @Expose
    private int bookingCancelRequestResponseTimeout = 45;

    /**
     * The location-update settings come as interval and distance pairs, each split into on-trip
     * and idle values, plus a forced-update interval. The fallbacks are 5 and 10 for the
     * intervals, 100 and 200 for the distances, and 20 for the forced update, so the on-trip
     * values are smaller than the idle ones.
     */
    @SerializedName("driverLocationUpdateIntervalOnTrip")
    @Expose
    private int driverLocationUpdateIntervalOnTrip = 5;
    @SerializedName("driverLocationUpdateIntervalWhenIdle")
    @Expose
    private int driverLocationUpdateIntervalWhenIdle = 10;
    @SerializedName("driverLocationUpdateAfterDistanceTravelledOnTrip")
    @Expose
    private int driverLocationUpdateAfterDistanceTravelledOnTrip = 100;
    @SerializedName("driverLocationUpdateAfterDistanceTravelledWhenIdle")
    @Expose
    private int driverLocationUpdateAfterDistanceTravelledWhenIdle = 200;
    @SerializedName("driverLocationUpdateForcefullyAfterInterval")
    @Expose
    private int driverLocationUpdateForcefullyAfterInterval = 20;

    /**
     * Starts true. Gson maps the JSON key isRequiredLog onto this field, while callers use
     * isRequiredLog() and setRequiredLog().
     */
    @SerializedName("isRequiredLog")
    @Expose
    private boolean isRequiredLog = true;

    /**
     * The Java name differs from the JSON key permissionImageUrl. Renaming the field does not
     * affect the mapping, but changing the annotation does. There is no initial value, so a
     * missing key leaves it null.
     */
    @SerializedName("permissionImageUrl")
    @Expose
    private String permissionImage;

    /**
     * There is no initial value, so a missing key leaves it null, and readers must allow for that.
     */
    @SerializedName("bookingCancelAlertMsg")
    @Expose
    private String bookingCancelAlertMsg;

    /**
     * This text stays in place unless the server sends offerMessage.
     */
    @SerializedName("offerMessage")
    @Expose
    private String offerMessage = "Check Out New Offers Available For You.";

    /**
     * Gson calls this no-argument constructor, which lets the field initializers above survive
     * deserialisation.
     */
    public AppSettings() {
    }

    /**
     * Only the setter below fills this field, and it stays null until that setter is called.
     */
    private RectangularBounds applicationRectangularBounds;

    public int getPickUpRequestResponseTimeout() {
        return pickUpRequestResponseTimeout;
    }

    public void setPickUpRequestResponseTimeout(int pickUpRequestResponseTimeout) {
        this.pickUpRequestResponseTimeout = pickUpRequestResponseTimeout;
    }

    public int getMinimumRewardPointRequire() {
        return minimumRewardPointRequire;
    }

    public void setMinimumRewardPointRequire(int minimumRewardPointRequire) {
        this.minimumRewardPointRequire = minimumRewardPointRequire;
    }

    public int getMaxReferralCount() {
        return maxReferralCount;
    }

    public void setMaxReferralCount(int maxReferralCount) {
        this.maxReferralCount = maxReferralCount;
    }

    public int getAppCurrentVersionCode() {
        return appCurrentVersionCode;
    }

    public void setAppCurrentVersionCode(int appCurrentVersionCode) {
        this.appCurrentVersionCode = appCurrentVersionCode;
    }

    public RectangularBounds getApplicationRectangularBounds() {
        return applicationRectangularBounds;
    }

    public void setApplicationRectangularBounds(RectangularBounds applicationRectangularBounds) {
        this.applicationRectangularBounds = applicationRectangularBounds;
    }

    public String getPermissionImage() {
        return permissionImage;
    }

    public void setPermissionImage(String permissionImage) {
        this.permissionImage = permissionImage;
    }

    public int getRentalPickUpRequestResponseTimeout() {
        return rentalPickUpRequestResponseTimeout;
    }

    public void setRentalPickUpRequestResponseTimeout(int rentalPickUpRequestResponseTimeout) {
        this.rentalPickUpRequestResponseTimeout = rentalPickUpRequestResponseTimeout;
    }

    public int getOutstationPickUpRequestResponseTimeout() {
        return outstationPickUpRequestResponseTimeout;
    }

    public void setOutstationPickUpRequestResponseTimeout(int outstationPickUpRequestResponseTimeout) {
        this.outstationPickUpRequestResponseTimeout = outstationPickUpRequestResponseTimeout;
    }


    public int getBookingCancelRequestResponseTimeout() {
        return bookingCancelRequestResponseTimeout;
    }

    public void setBookingCancelRequestResponseTimeout(int bookingCancelRequestResponseTimeout) {
        this.bookingCancelRequestResponseTimeout = bookingCancelRequestResponseTimeout;
    }

    public int getDriverLocationUpdateIntervalOnTrip() {
        return driverLocationUpdateIntervalOnTrip;
    }

    public void setDriverLocationUpdateIntervalOnTrip(int driverLocationUpdateIntervalOnTrip) {
        this.driverLocationUpdateIntervalOnTrip = driverLocationUpdateIntervalOnTrip;
    }

    public int getDriverLocationUpdateIntervalWhenIdle() {
        return driverLocationUpdateIntervalWhenIdle;
    }

    public void setDriverLocationUpdateIntervalWhenIdle(int driverLocationUpdateIntervalWhenIdle) {
        this.driverLocationUpdateIntervalWhenIdle = driverLocationUpdateIntervalWhenIdle;
    }

    public String getOfferMessage() {
        return offerMessage;
    }

    public void setOfferMessage(String offerMessage) {
        this.offerMessage = offerMessage;
    }

    public int getDriverLocationUpdateAfterDistanceTravelledOnTrip() {
        return driverLocationUpdateAfterDistanceTravelledOnTrip;
    }

    public void setDriverLocationUpdateAfterDistanceTravelledOnTrip(int driverLocationUpdateAfterDistanceTravelledOnTrip) {
        this.driverLocationUpdateAfterDistanceTravelledOnTrip = driverLocationUpdateAfterDistanceTravelledOnTrip;
    }

    public int getDriverLocationUpdateAfterDistanceTravelledWhenIdle() {
        return driverLocationUpdateAfterDistanceTravelledWhenIdle;
    }

    public void setDriverLocationUpdateAfterDistanceTravelledWhenIdle(int driverLocationUpdateAfterDistanceTravelledWhenIdle) {
        this.driverLocationUpdateAfterDistanceTravelledWhenIdle = driverLocationUpdateAfterDistanceTravelledWhenIdle;
    }

    public int getDriverLocationUpdateForcefullyAfterInterval() {
        return driverLocationUpdateForcefullyAfterInterval;
    }

    public void setDriverLocationUpdateForcefullyAfterInterval(int driverLocationUpdateForcefullyAfterInterval) {
        this.driverLocationUpdateForcefullyAfterInterval = driverLocationUpdateForcefullyAfterInterval;
    }

    /**
     * The getter keeps the field's own name, so it reads as isRequiredLog() rather than
     * getRequiredLog().
     */
    public boolean isRequiredLog() {
        return isRequiredLog;
    }

    public void setRequiredLog(boolean requiredLog) {
        isRequiredLog = requiredLog;
    }

    /**
     * May return null when the settings response carried no bookingCancelAlertMsg.
     */
    public String getBookingCancelAlertMsg() {
        return bookingCancelAlertMsg;
    }

    public void setBookingCancelAlertMsg(String bookingCancelAlertMsg) {
        this.bookingCancelAlertMsg = bookingCancelAlertMsg;
    }
}
