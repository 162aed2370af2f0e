/*
 * Carries the assigned driver's identity, contact, rating, cab and last known position for a
 * booking. It can travel between Android components as a Parcelable. The parcel constructor and
 * writeToParcel handle the same fourteen fields in the same order, and the bean getters and
 * setters supply the property names for mapping.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvalor.ovdriver.model.common.pojo.Rating;

/**
 * The driver and cab details kept with a booking or a pick-up request reply. No Gson annotations:
 * JSON and Firestore use these field and property names.
 */
public class BookedDriverData implements Parcelable {

    private String driverId;
    private String cabId;
    private String firstName;
    private String lastName;
    private String profileUrl;
    private String mobileNumber;
    private Rating ratingDetails;
    private String driverVehicleNumber;
    private String cabImageUrl;
    private String color;
    private String model;
    private boolean isGPBPaid;
    /**
     * These position fields are primitives, so they read as 0.0 when never set rather than null. A
     * 0.0/0.0 pair cannot be told apart from a real position at those coordinates.
     */
    private double driverLatitude;
    private double driverLongitude;

    /**
     * The public no-arg constructor is needed by mappers that build the object and then call the
     * setters, such as Firestore toObject.
     */
    public BookedDriverData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field must be done in both places, or every later value is read from the wrong offset.
     */
    protected BookedDriverData(Parcel in) {
        driverId = in.readString();
        cabId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profileUrl = in.readString();
        mobileNumber = in.readString();
        // Rating's class loader is used so the nested Parcelable can be rebuilt. A null
        // ratingDetails written by writeParcelable comes back as null.
        ratingDetails = in.readParcelable(Rating.class.getClassLoader());
        driverVehicleNumber = in.readString();
        cabImageUrl = in.readString();
        color = in.readString();
        model = in.readString();
        // The boolean travels as one byte, with 1 for true and 0 for false, matching the write
        // side.
        isGPBPaid = in.readByte() != 0;
        driverLatitude = in.readDouble();
        driverLongitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(cabId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profileUrl);
        dest.writeString(mobileNumber);
        dest.writeParcelable(ratingDetails, flags);
        dest.writeString(driverVehicleNumber);
        dest.writeString(cabImageUrl);
        dest.writeString(color);
        dest.writeString(model);
        dest.writeByte((byte) (isGPBPaid ? 1 : 0));
        dest.writeDouble(driverLatitude);
        dest.writeDouble(driverLongitude);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<BookedDriverData> CREATOR = new Creator<BookedDriverData>() {
        @Override
        public BookedDriverData createFromParcel(Parcel in) {
            return new BookedDriverData(in);
        }

        @Override
        public BookedDriverData[] newArray(int size) {
            return new BookedDriverData[size];
        }
    };

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCabId() {
        return cabId;
    }

    public void setCabId(String cabId) {
        this.cabId = cabId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Rating getRatingDetails() {
        return ratingDetails;
    }

    public void setRatingDetails(Rating ratingDetails) {
        this.ratingDetails = ratingDetails;
    }

    public String getDriverVehicleNumber() {
        return driverVehicleNumber;
    }

    public void setDriverVehicleNumber(String driverVehicleNumber) {
        this.driverVehicleNumber = driverVehicleNumber;
    }

    public String getCabImageUrl() {
        return cabImageUrl;
    }

    public void setCabImageUrl(String cabImageUrl) {
        this.cabImageUrl = cabImageUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * With the get/set pair getIsGPBPaid and setIsGPBPaid, bean mapping sees a property named
     * "isGPBPaid", which is the same as the field name.
     */
    public boolean getIsGPBPaid() {
        return isGPBPaid;
    }

    public void setIsGPBPaid(boolean isGPBPaid) {
        this.isGPBPaid = isGPBPaid;
    }

    public double getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }
}
