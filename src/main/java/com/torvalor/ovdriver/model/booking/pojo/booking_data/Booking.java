/*
 * Models one booking and links the related trip, driver, cab, fare, OTP, outstation and rental
 * records. It serves three purposes: Firestore mapping, data binding and Parcelable transfer.
 * Bindable getters mark the properties that views may observe. Their setters call
 * notifyPropertyChanged with a fixed integer id so bound layouts refresh. The plain setters send
 * no notification. The parcel constructor and writeToParcel handle twelve of the fourteen fields
 * in one matching order. fairCalculation and tripFeedbackAndRatingInfo are not in the parcel, so a
 * Booking rebuilt from a Parcel has both null.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request.OutstationInfoForBookingRequest;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabBasicInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareCalculationData;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.RentalPackages;

/**
 * With this annotation, Firestore skips document fields that have no matching property instead of
 * logging a warning while mapping a snapshot to this class.
 */
@IgnoreExtraProperties
public class Booking extends BaseObservable implements Parcelable {

    private String id;

    private String customerId;

    private String driverId;

    private BookedDriverData bookedDriverData;

    private String customerReferralCode;

    private CabFareCalculationData fairCalculation;

    /**
     * Exposed through getIsReveGenCalculated and setIsReveGenCalculated. Property names derived
     * from those accessors, not the field name, are what bean-style mappers see.
     */
    private boolean hasRevenueGenerated;

    private TripBasicInfo tripBasicInfo;

    private TripStatusInfo tripStatusInfo;

    private TripFeedbackAndRatingInfo tripFeedbackAndRatingInfo;

    private CabBasicInfo userSelectedCabData;

    private OutstationInfoForBookingRequest outstationInfo;

    private RentalPackages rentalSelectedPackageInfo;

    private OTPInfo otpDetails;

    public Booking() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The strings come first, then
     * the boolean byte, then seven nested Parcelables. Each nested read uses that type's class
     * loader so its CREATOR can be found. Each nested value may come back null if it was written
     * as null.
     */
    protected Booking(Parcel in) {
        id = in.readString();
        customerId = in.readString();
        driverId = in.readString();
        customerReferralCode = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false. Any non-zero byte reads back
        // as true.
        hasRevenueGenerated = in.readByte() != 0;
        tripStatusInfo = in.readParcelable(TripStatusInfo.class.getClassLoader());
        tripBasicInfo = in.readParcelable(TripBasicInfo.class.getClassLoader());
        bookedDriverData = in.readParcelable(BookedDriverData.class.getClassLoader());
        userSelectedCabData = in.readParcelable(CabBasicInfo.class.getClassLoader());
        outstationInfo = in.readParcelable(OutstationInfoForBookingRequest.class.getClassLoader());
        otpDetails = in.readParcelable(OTPInfo.class.getClassLoader());
        rentalSelectedPackageInfo = in.readParcelable(RentalPackages.class.getClassLoader());
    }

    @Bindable
    public String getId() {
        return id;
    }

    /**
     * The integer passed to notifyPropertyChanged must match the id data binding assigned to this
     * property. Views bound to getId refresh only when that id matches.
     */
    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        notifyPropertyChanged(12);
    }

    @Bindable
    public BookedDriverData getBookedDriverData() {
        return bookedDriverData;
    }

    public void setBookedDriverData(BookedDriverData bookedDriverData) {
        this.bookedDriverData = bookedDriverData;
        notifyPropertyChanged(4);
    }

    @Bindable
    public TripFeedbackAndRatingInfo getTripFeedbackAndRatingInfo() {
        return tripFeedbackAndRatingInfo;
    }



    public void setTripFeedbackAndRatingInfo(TripFeedbackAndRatingInfo tripFeedbackAndRatingInfo) {
        this.tripFeedbackAndRatingInfo = tripFeedbackAndRatingInfo;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getCustomerReferralCode() {
        return customerReferralCode;
    }

    public void setCustomerReferralCode(String customerReferralCode) {
        this.customerReferralCode = customerReferralCode;
        notifyPropertyChanged(13);
    }

    @Bindable
    public TripStatusInfo getTripStatusInfo() {
        return tripStatusInfo;
    }

    public void setTripStatusInfo(TripStatusInfo tripStatusInfo) {
        this.tripStatusInfo = tripStatusInfo;
        notifyPropertyChanged(56);
    }

    public TripBasicInfo getTripBasicInfo() {
        return tripBasicInfo;
    }

    public void setTripBasicInfo(TripBasicInfo tripBasicInfo) {
        this.tripBasicInfo = tripBasicInfo;
    }

    /**
     * Returns the hasRevenueGenerated flag under a differently named accessor pair.
     */
    public boolean getIsReveGenCalculated() {
        return hasRevenueGenerated;
    }

    public void setIsReveGenCalculated(boolean hasRevenueGenerated) {
        this.hasRevenueGenerated = hasRevenueGenerated;
    }

    public void setUserSelectedCabData(CabBasicInfo userSelectedCabData) {
        this.userSelectedCabData = userSelectedCabData;
    }

    public CabFareCalculationData getFairCalculation() {
        return fairCalculation;
    }

    public OutstationInfoForBookingRequest getOutstationInfo() {
        return outstationInfo;
    }

    public void setOutstationInfo(OutstationInfoForBookingRequest outstationInfo) {
        this.outstationInfo = outstationInfo;
    }

    public OTPInfo getOtpDetails() {
        return otpDetails;
    }

    public void setOtpDetails(OTPInfo otpDetails) {
        this.otpDetails = otpDetails;
    }

    public void setFairCalculation(CabFareCalculationData fairCalculation) {
        this.fairCalculation = fairCalculation;
    }

    public CabBasicInfo getUserSelectedCabData() {
        return userSelectedCabData;
    }



    public RentalPackages getRentalSelectedPackageInfo() {
        return rentalSelectedPackageInfo;
    }

    public void setRentalSelectedPackageInfo(RentalPackages rentalSelectedPackageInfo) {
        this.rentalSelectedPackageInfo = rentalSelectedPackageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding it here and in the parcel constructor at the same position.
     * Otherwise every later value is read from the wrong bytes. The flags are passed on to each
     * nested writeParcelable unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(customerId);
        dest.writeString(driverId);
        dest.writeString(customerReferralCode);
        // Encodes the boolean as 1 or 0 to match the != 0 check in the parcel constructor.
        dest.writeByte((byte) (hasRevenueGenerated ? 1 : 0));
        // writeParcelable records the class name before the contents, so a null child is written
        // as a null marker and reads back as null.
        dest.writeParcelable(tripStatusInfo, flags);
        dest.writeParcelable(tripBasicInfo, flags);
        dest.writeParcelable(bookedDriverData, flags);
        dest.writeParcelable(userSelectedCabData, flags);
        dest.writeParcelable(outstationInfo, flags);
        dest.writeParcelable(otpDetails, flags);
        dest.writeParcelable(rentalSelectedPackageInfo, flags);
    }

    /**
     * Delegates to the protected parcel constructor. newArray returns an array of null slots for
     * the platform to fill.
     */
    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };
}
