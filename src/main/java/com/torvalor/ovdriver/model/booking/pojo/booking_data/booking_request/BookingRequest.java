/*
 * Carries one booking request's pickup, driver, fare, distance and cab preference fields, with
 * Gson names for JSON mapping, and copies them through an Android Parcel. writeToParcel and
 * CREATOR's createFromParcel form one contract and must list the fields in the same order and with
 * the same widths. The nested outstation info is Parcelable and travels as a nested parcelable.
 * Rental info is not Parcelable, so its three doubles are written inline behind a presence byte.
 * Some parceled fields, such as rewardsOnPickup and pickupExceedKm, travel through the parcel
 * alongside the rest.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ovdriver.model.driver.pojo.Driver;

public class BookingRequest implements Parcelable {

    /**
     * Each SerializedName here equals its field name, so a field can be renamed without changing
     * its JSON key as long as the annotation keeps the old string.
     */
    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("pickUpAddress")
    private String pickUpAddress;

    @SerializedName("pickUpLatitude")
    private double pickUpLatitude;

    @SerializedName("pickUpLongitude")
    private double pickUpLongitude;

    @SerializedName("driverLatitude")
    private double driverLatitude;

    @SerializedName("driverLongitude")
    private double driverLongitude;

    @SerializedName("requestStatus")
    private long requestStatus;

    @SerializedName("pickUpTime")
    private String pickUpTime;

    @SerializedName("driverId")
    private String driverId;


    /**
     * Without an annotation Gson uses the field name itself as the key, so renaming this field
     * changes the JSON key.
     */
    private BookedDriverData driverDetails;

    @SerializedName("customerCancelledBookingRequest")
    private long customerCancelledBookingRequest;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("pickupChargesAfterKm")
    private double pickupChargesAfterKm;

    @SerializedName("applicablePickupChargesPerKm")
    private double applicablePickupChargesPerKm;

    @SerializedName("message")
    private String message;

    @SerializedName("rewardsOnPickup")
    private double rewardsOnPickup;

    @SerializedName("pickupExceedKm")
    private double pickupExceedKm;

    /**
     * The key stays "distanceInKm" even though the accessors below are spelled with "KM".
     */
    @SerializedName("distanceInKm")
    private String distanceInKm;

    @SerializedName("tripDistance")
    private String tripDistance;

    @SerializedName("dropAddress")
    private String dropAddress;

    @SerializedName("totalDriverEarning")
    private String totalDriverEarning;

    @SerializedName("incentive")
    private String incentive;

    @SerializedName("driverEarning")
    private String driverEarning;

    @SerializedName("bookingType")
    private int bookingType;

    /**
     * Null when the request carries no outstation block; writeParcelable and readParcelable both
     * pass null through.
     */
    @SerializedName("outstationInfo")
    private OutstationInfoForBookingRequest outstationInfo;

    /**
     * Null when no rental block is present, which is what the presence byte in the parcel records.
     */
    @SerializedName("rentalInfo")
    private RentalInfoForBookingRequest rentalInfo;


    @SerializedName("driverCabPreference")
    private long driverCabPreference;

    @SerializedName("userSelectedCabPreference")
    private String userSelectedCabPreference;


    /**
     * CREATOR builds every unparceled instance through this constructor and then assigns the
     * fields directly.
     */
    public BookingRequest() {
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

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

    public long getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(long requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public BookedDriverData getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(BookedDriverData driverDetails) {
        this.driverDetails = driverDetails;
    }

    public long getCustomerCancelledBookingRequest() {
        return customerCancelledBookingRequest;
    }

    public void setCustomerCancelledBookingRequest(long customerCancelledBookingRequest) {
        this.customerCancelledBookingRequest = customerCancelledBookingRequest;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public double getPickupChargesAfterKm() {
        return pickupChargesAfterKm;
    }

    public void setPickupChargesAfterKm(double pickupChargesAfterKm) {
        this.pickupChargesAfterKm = pickupChargesAfterKm;
    }

    public double getApplicablePickupChargesPerKm() {
        return applicablePickupChargesPerKm;
    }

    public void setApplicablePickupChargesPerKm(double applicablePickupChargesPerKm) {
        this.applicablePickupChargesPerKm = applicablePickupChargesPerKm;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDistanceInKM() {
        return distanceInKm;
    }

    public void setDistanceInKM(String distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public String getTotalDriverEarning() {
        return totalDriverEarning;
    }

    public void setTotalDriverEarning(String totalDriverEarning) {
        this.totalDriverEarning = totalDriverEarning;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public String getDriverEarning() {
        return driverEarning;
    }

    public void setDriverEarning(String driverEarning) {
        this.driverEarning = driverEarning;
    }

    public OutstationInfoForBookingRequest getOutstationInfo() {
        return outstationInfo;
    }

    public void setOutstationInfo(OutstationInfoForBookingRequest outstationInfo) {
        this.outstationInfo = outstationInfo;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public RentalInfoForBookingRequest getRentalInfo() {
        return rentalInfo;
    }

    public void setRentalInfo(RentalInfoForBookingRequest rentalInfo) {
        this.rentalInfo = rentalInfo;
    }

    public long getDriverCabPreference() {
        return driverCabPreference;
    }

    public void setDriverCabPreference(long driverCabPreference) {
        this.driverCabPreference = driverCabPreference;
    }

    public String getUserSelectedCabPreference() {
        return userSelectedCabPreference;
    }

    public void setUserSelectedCabPreference(String userSelectedCabPreference) {
        this.userSelectedCabPreference = userSelectedCabPreference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and types of these writes are the layout createFromParcel reads back. A new field
     * needs a write here and a read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(bookingId);
        dest.writeString(pickUpAddress);
        dest.writeDouble(pickUpLatitude);
        dest.writeDouble(pickUpLongitude);
        dest.writeDouble(driverLatitude);
        dest.writeDouble(driverLongitude);
        dest.writeLong(requestStatus);
        dest.writeString(pickUpTime);
        dest.writeString(driverId);
        // writeParcelable records the object's class name before its contents, or a null marker,
        // so the reader can rebuild the right type or get null back.
        dest.writeParcelable(driverDetails, i);
        dest.writeLong(customerCancelledBookingRequest);
        dest.writeString(customerId);
        dest.writeDouble(pickupChargesAfterKm);
        dest.writeDouble(applicablePickupChargesPerKm);
        dest.writeString(message);
        dest.writeDouble(rewardsOnPickup);
        dest.writeDouble(pickupExceedKm);
        dest.writeString(distanceInKm);
        dest.writeString(tripDistance);
        dest.writeString(dropAddress);
        dest.writeString(totalDriverEarning);
        dest.writeString(incentive);
        dest.writeString(driverEarning);
        // Written as an int while the status counters are longs; the reader must use readInt here,
        // or every following value is misaligned.
        dest.writeInt(bookingType);
        dest.writeParcelable(outstationInfo, i);
        // The rental holder is not Parcelable, so its three values follow a presence byte.
        dest.writeByte((byte) (rentalInfo != null ? 1 : 0));
        if (rentalInfo != null) {
            dest.writeDouble(rentalInfo.getTimeInHours());
            dest.writeDouble(rentalInfo.getTotalKM());
            dest.writeDouble(rentalInfo.getTotalFare());
        }
        // The rental block comes first, so the reader has to consume its presence byte and any
        // doubles before these last two values.
        dest.writeLong(driverCabPreference);
        dest.writeString(userSelectedCabPreference);
    }

    public static final Parcelable.Creator<BookingRequest> CREATOR
            = new Parcelable.Creator<BookingRequest>() {
        // Each read mirrors a write in writeToParcel, one for one.
        public BookingRequest createFromParcel(Parcel in) {
            BookingRequest bookingRequest = new BookingRequest();
            bookingRequest.bookingId = in.readString();
            bookingRequest.pickUpAddress = in.readString();
            bookingRequest.pickUpLatitude = in.readDouble();
            bookingRequest.pickUpLongitude = in.readDouble();
            bookingRequest.driverLatitude = in.readDouble();
            bookingRequest.driverLongitude = in.readDouble();
            bookingRequest.requestStatus = in.readLong();
            bookingRequest.pickUpTime = in.readString();
            bookingRequest.driverId = in.readString();
            // Gives back whatever type was recorded at the matching writeParcelable, or null when
            // null was written; the Driver class's loader is used to resolve that type.
            bookingRequest.driverDetails = in.readParcelable(Driver.class.getClassLoader());
            bookingRequest.customerCancelledBookingRequest = in.readLong();
            bookingRequest.customerId = in.readString();
            bookingRequest.pickupChargesAfterKm = in.readDouble();
            bookingRequest.applicablePickupChargesPerKm = in.readDouble();
            bookingRequest.message = in.readString();
            bookingRequest.rewardsOnPickup = in.readDouble();
            bookingRequest.pickupExceedKm = in.readDouble();
            bookingRequest.distanceInKm = in.readString();
            bookingRequest.tripDistance = in.readString();
            bookingRequest.dropAddress = in.readString();
            bookingRequest.totalDriverEarning = in.readString();
            bookingRequest.incentive = in.readString();
            bookingRequest.driverEarning = in.readString();
            bookingRequest.bookingType = in.readInt();
            bookingRequest.outstationInfo = in.readParcelable(OutstationInfoForBookingRequest.class.getClassLoader());
            // When the byte is zero, rentalInfo stays null and no doubles are read. For example, a
            // rental of 4 hours, 40 km and fare 999 is written as byte 1, then 4.0, 40.0 and
            // 999.0, and read back through the setters in that same order.
            if (in.readByte() != 0) {
                bookingRequest.rentalInfo = new RentalInfoForBookingRequest();
                bookingRequest.rentalInfo.setTimeInHours(in.readDouble());
                bookingRequest.rentalInfo.setTotalKM(in.readDouble());
                bookingRequest.rentalInfo.setTotalFare(in.readDouble());
            }
            bookingRequest.driverCabPreference = in.readLong();
            bookingRequest.userSelectedCabPreference = in.readString();


            return bookingRequest;
        }

        // Parcelable requires this to create a typed array of the given size.
        public BookingRequest[] newArray(int size) {
            return new BookingRequest[size];
        }
    };
}
