/*
 * Holds the pickup and drop details, payment, coupon, distance, customer contact and booking type
 * of a trip. Booking nests it as a Parcelable. The parcel constructor and writeToParcel handle all
 * thirteen fields in one matching order: strings, doubles, one nested PaymentDetails, a long and
 * an int. The fields carry no Gson or Firestore annotations, so any mapper that uses field or
 * property names sees them as declared.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

public class TripBasicInfo implements Parcelable {

    private String pickUpAddress;

    /**
     * A double that defaults to 0.0. An unset coordinate therefore reads as latitude 0 and cannot
     * be told apart from a real zero value.
     */
    private double pickUpLatitude;

    private double pickUpLongitude;

    private String dropAddress;

    private double destinationLatitude;

    private double destinationLongitude;

    /**
     * The only nested Parcelable here. It is written with writeParcelable, so it may be null, and
     * it reads back as null.
     */
    private PaymentDetails paymentDetails;

    private String couponId;

    /**
     * Stored as a long, so any fractional distance must be rounded before it is set. The unit is
     * not fixed in this class.
     */
    private long tripDistance;

    private String customerName;

    private String customerContactNumber;

    private String customerProfile;

    /**
     * An integer with no range check. Any value set or parcelled is kept as is.
     */
    private int bookingType;

    public TripBasicInfo() {
    }

    /**
     * Reads the thirteen values in exactly the sequence writeToParcel writes them. Inserting a
     * field in one place but not the other shifts every later read. For example, moving couponId
     * would put a long read over string bytes.
     */
    protected TripBasicInfo(Parcel in) {
        pickUpAddress = in.readString();
        pickUpLatitude = in.readDouble();
        pickUpLongitude = in.readDouble();
        dropAddress = in.readString();
        destinationLatitude = in.readDouble();
        destinationLongitude = in.readDouble();
        // Uses the PaymentDetails class loader so the platform can find that type's CREATOR while
        // unparcelling.
        paymentDetails = in.readParcelable(PaymentDetails.class.getClassLoader());
        couponId = in.readString();
        tripDistance = in.readLong();
        customerName = in.readString();
        customerContactNumber = in.readString();
        customerProfile = in.readString();
        bookingType = in.readInt();
    }

    /**
     * Delegates to the protected parcel constructor. newArray only allocates an array of null
     * slots.
     */
    public static final Creator<TripBasicInfo> CREATOR = new Creator<TripBasicInfo>() {
        @Override
        public TripBasicInfo createFromParcel(Parcel in) {
            return new TripBasicInfo(in);
        }

        @Override
        public TripBasicInfo[] newArray(int size) {
            return new TripBasicInfo[size];
        }
    };

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public double getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public double getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(long tripDistance) {
        this.tripDistance = tripDistance;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerContactNumber() {
        return customerContactNumber;
    }

    public void setCustomerContactNumber(String customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    public String getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(String customerProfile) {
        this.customerProfile = customerProfile;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract for the parcel constructor. The flags are forwarded only to
     * the nested PaymentDetails write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickUpAddress);
        dest.writeDouble(pickUpLatitude);
        dest.writeDouble(pickUpLongitude);
        dest.writeString(dropAddress);
        dest.writeDouble(destinationLatitude);
        dest.writeDouble(destinationLongitude);
        dest.writeParcelable(paymentDetails, flags);
        dest.writeString(couponId);
        dest.writeLong(tripDistance);
        dest.writeString(customerName);
        dest.writeString(customerContactNumber);
        dest.writeString(customerProfile);
        dest.writeInt(bookingType);
    }
}
