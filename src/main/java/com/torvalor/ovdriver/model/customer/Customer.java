/*
 * Models a customer record that Firestore maps to and from its getters and setters, while the
 * @Bindable getters let Android data binding observe the profile fields. Setters of the bindable
 * profile fields call notifyPropertyChanged with a fixed integer id so bound views refresh; most
 * other setters only assign. @IgnoreExtraProperties makes Firestore skip stored keys that have no
 * matching property instead of warning about them. The nested Rating travels as a sub-object, and
 * toString prints most fields for logging.
 */
package com.torvalor.ovdriver.model.customer;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ovdriver.model.common.pojo.Rating;

/**
 * {@link Customer} represents a customer
 */
@IgnoreExtraProperties
public class Customer extends BaseObservable {

    private String customerId;

    private String firstName;

    private String lastName;

    private String mobileNumber;

    private String email;

    private String profileUrl;

    private String homeAddress;

    /**
     * Defaults to false, both for a new Customer and for a stored record that lacks this key.
     */
    private boolean isBlocked;

    private String referBy;

    private String deviceId, proReferralCode, referralCode;

    /**
     * Firestore ignores this annotation on the private field. The same annotation on getOTP keeps
     * the value out of stored records.
     */
    @Exclude
    private String OTP;


    /**
     * Firebase Timestamp, so it is stored as a native timestamp value; it stays null until set.
     */
    private Timestamp timestamp;

    private String deviceRegistrationToken;

    /**
     * Null until setRatingDetails runs or a stored record supplies this key, so readers must
     * handle a missing Rating.
     */
    private Rating ratingDetails;

    private long rewardPoints;

    private String customerCurrentBookingId;

    private int bookingCounter;

    /**
     * Primitive, so a record without this key reads as 0.0 rather than null.
     */
    private double pendingPaymentAmount;

    @Bindable
    public String getCustomerId() {
        // The value is trimmed on both set and get. A Customer whose customerId was never set
        // returns null here.
        return this.customerId == null ? null : this.customerId.trim();
    }

    public void setCustomerId(String customerId) {
        // Trims before storing, so " C12 " is kept as "C12"; a null argument throws
        // NullPointerException here rather than clearing the id.
        this.customerId = customerId.trim();
        // Listeners added through addOnPropertyChangedCallback receive this id after the field is
        // assigned. Bound views refresh only when the id equals their property's generated binding
        // id.
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        notifyPropertyChanged(41);
    }

    @Bindable
    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
        notifyPropertyChanged(47);
    }

    @Bindable
    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean blocked) {
        isBlocked = blocked;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getProReferralCode() {
        return proReferralCode;
    }

    public void setProReferralCode(String proReferralCode) {
        this.proReferralCode = proReferralCode;
    }

    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceRegistrationToken() {
        return deviceRegistrationToken;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    public Rating getRatingDetails() {
        return ratingDetails;
    }

    public void setRatingDetails(Rating ratingDetails) {
        this.ratingDetails = ratingDetails;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getCustomerCurrentBookingId() {
        return customerCurrentBookingId;
    }

    public void setCustomerCurrentBookingId(String customerCurrentBookingId) {
        this.customerCurrentBookingId = customerCurrentBookingId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getBookingCounter() {
        return bookingCounter;
    }

    public void setBookingCounter(int bookingCounter) {
        this.bookingCounter = bookingCounter;
    }

    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    public void setPendingPaymentAmount(double pendingPaymentAmount) {
        this.pendingPaymentAmount = pendingPaymentAmount;
    }

    @Exclude
    @Bindable
    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    @Override
    public String toString() {
        // Joins fields in declaration order and quotes the strings; the nested Rating and
        // Timestamp print through their own toString.
        return "Customer{" +
                "customerId='" + customerId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", email='" + email + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", homeAddress='" + homeAddress + '\'' +
                ", isBlocked=" + isBlocked +
                ", referBy='" + referBy + '\'' +
                ", proReferralCode='" + proReferralCode + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", timestamp=" + timestamp +
                ", deviceRegistrationToken='" + deviceRegistrationToken + '\'' +
                ", ratingDetails=" + ratingDetails +
                ", rewardPoints=" + rewardPoints +
                ", customerCurrentBookingId='" + customerCurrentBookingId + '\'' +
                ", deviceId=" + deviceId +
                ", OTP='" + OTP + '\'' +
                '}';
    }
}
