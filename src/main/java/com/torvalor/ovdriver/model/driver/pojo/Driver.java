/*
 * Driver holds one driver's profile, verification, referral, location, wallet and service flags as
 * a bean used in three ways: Firestore maps it through its getters and setters, Android data
 * binding watches the @Bindable getters, and Parcelable lets a whole Driver travel between Android
 * components. Setters that call notifyPropertyChanged make bound views re-read that property,
 * while the other setters change their field without notice. writeToParcel and CREATOR walk the
 * fields in one fixed order, so the two must always change together. checkEmptyField validates the
 * fields a profile form edits and reports the first problem as a toast.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.common.pojo.Rating;

@IgnoreExtraProperties
public class Driver extends BaseObservable implements Parcelable {
    private String driverId;
    private String profileUrl;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String email;
    private String deviceRegistrationToken;
    /**
     * The getter is named getIsBlocked, so Firestore maps this flag under the property name
     * isBlocked; the other flags with getIs accessors are named the same way.
     */
    private boolean isBlocked;
    private String blockedReason;
    private boolean isDriverDocumentAndCabDocumentVerified;
    private boolean isDriverDocumentsVerified;
    private String referralCode;
    private String referBy;
    private String proReferralCode;
    private boolean isRegisterByVendor;
    private String vendorId;
    private Rating ratingDetails;
    private double driverLatitude;
    private double driverLongitude;
    private String homeAddress;
    private double paymentAmount;
    private long rewardPoints;
    private String deviceId;
    private boolean isGPBPaid;
    private String documentStatus;

    /**
     * These four flags use isX and setX accessors, so Firestore names their properties without the
     * prefix (for example outstation), unlike the getIs flags above.
     */
    private boolean isOutstation;
    private boolean isRental;
    private boolean isACAvailable;
    private boolean isCompanyAuthForOut;
    /**
     * closingBalance is a primitive and reads as 0 when it was never set, while creditLimit is a
     * boxed Double that can stay null, so "no limit" and "limit of zero" remain different.
     */
    private double closingBalance;
    private Double creditLimit;


    @Exclude
    private String OTP;

    /**
     * Firestore needs a public no-argument constructor to build a Driver from a document, and
     * CREATOR also starts from it before filling fields directly.
     */
    public Driver() {
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    @Bindable
    public String getProfileUrl() {
        return profileUrl;
    }

    /**
     * Calling notifyPropertyChanged after the assignment tells bound views to re-read the profile
     * URL; assigning the field any other way would leave them showing the old value.
     */
    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        notifyPropertyChanged(41);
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

    public String getDeviceRegistrationToken() {
        return deviceRegistrationToken;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    @Bindable
    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
        notifyPropertyChanged(26);
    }

    public String getBlockedReason() {
        return blockedReason;
    }

    public void setBlockedReason(String blockedReason) {
        this.blockedReason = blockedReason;
    }

    public boolean getIsDriverDocumentsVerified() {
        return isDriverDocumentsVerified;
    }

    public void setIsDriverDocumentsVerified(boolean driverDocumentsVerified) {
        isDriverDocumentsVerified = driverDocumentsVerified;
    }

    @Bindable
    public boolean getIsDriverDocumentAndCabDocumentVerified() {
        return isDriverDocumentAndCabDocumentVerified;
    }

    public void setIsDriverDocumentAndCabDocumentVerified(boolean driverDocumentAndCabDocumentVerified) {
        isDriverDocumentAndCabDocumentVerified = driverDocumentAndCabDocumentVerified;
        notifyPropertyChanged(28);
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @Bindable
    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
        notifyPropertyChanged(46);
    }

    public String getProReferralCode() {
        return proReferralCode;
    }

    public void setProReferralCode(String proReferralCode) {
        this.proReferralCode = proReferralCode;
    }

    public boolean getIsRegisterByVendor() {
        return isRegisterByVendor;
    }

    public void setIsRegisterByVendor(boolean registerByVendor) {
        isRegisterByVendor = registerByVendor;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    @Bindable
    public Rating getRatingDetails() {
        return ratingDetails;
    }

    public void setRatingDetails(Rating ratingDetails) {
        this.ratingDetails = ratingDetails;
        notifyPropertyChanged(43);
    }


    /**
     * Latitude and longitude are 0.0 until set, and their setters do not notify observers.
     */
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

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    @Bindable
    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
        notifyPropertyChanged(37);
    }

    @Bindable
    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
        notifyPropertyChanged(48);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Exclude
    public String getOTP() {
        return OTP;
    }

    @Exclude
    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public boolean getIsGPBPaid() {
        return isGPBPaid;
    }

    public void setIsGPBPaid(boolean GPBPaid) {
        isGPBPaid = GPBPaid;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public boolean isOutstation() {
        return isOutstation;
    }

    public void setOutstation(boolean outstation) {
        isOutstation = outstation;
    }

    public boolean isRental() {
        return isRental;
    }

    public void setRental(boolean rental) {
        isRental = rental;
    }

    public boolean isACAvailable() {
        return isACAvailable;
    }

    public void setACAvailable(boolean ACAvailable) {
        isACAvailable = ACAvailable;
    }

    public boolean isCompanyAuthForOut() {
        return isCompanyAuthForOut;
    }

    public void setCompanyAuthForOut(boolean companyAuthForOut) {
        isCompanyAuthForOut = companyAuthForOut;
    }

    public double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    /**
     * Returns null when no credit limit was stored, so callers that unbox it to a double must
     * check for null first.
     */
    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order up to OTP and leaves out the four service flags,
        // the closing balance and the credit limit.
        return "Driver{" +
                "driverId='" + driverId + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", email='" + email + '\'' +
                ", deviceRegistrationToken='" + deviceRegistrationToken + '\'' +
                ", isBlocked=" + isBlocked +
                ", blockedReason='" + blockedReason + '\'' +
                ", isDriverDocumentAndCabDocumentVerified=" + isDriverDocumentAndCabDocumentVerified +
                ", isDriverDocumentsVerified=" + isDriverDocumentsVerified +
                ", referralCode='" + referralCode + '\'' +
                ", referBy='" + referBy + '\'' +
                ", proReferralCode='" + proReferralCode + '\'' +
                ", isRegisterByVendor=" + isRegisterByVendor +
                ", vendorId='" + vendorId + '\'' +
                ", ratingDetails=" + ratingDetails +
                ", driverLatitude=" + driverLatitude +
                ", driverLongitude=" + driverLongitude +
                ", homeAddress='" + homeAddress + '\'' +
                ", paymentAmount=" + paymentAmount +
                ", rewardPoints=" + rewardPoints +
                ", deviceId='" + deviceId + '\'' +
                ", isGPBPaid=" + isGPBPaid +
                ", documentStatus='" + documentStatus + '\'' +
                ", OTP='" + OTP + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written in exactly the order createFromParcel reads it; adding or moving
        // one here without the same change there shifts every later value into the wrong field.
        dest.writeString(this.driverId);
        dest.writeString(this.profileUrl);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.email);
        dest.writeString(this.deviceRegistrationToken);
        // Each boolean travels as a single byte, 1 for true and 0 for false, which the reader
        // turns back with != 0.
        dest.writeByte(this.isBlocked ? (byte) 1 : (byte) 0);
        dest.writeString(this.blockedReason);
        dest.writeByte(this.isDriverDocumentAndCabDocumentVerified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDriverDocumentsVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.referralCode);
        dest.writeString(this.referBy);
        dest.writeString(this.proReferralCode);
        dest.writeByte(this.isRegisterByVendor ? (byte) 1 : (byte) 0);
        dest.writeString(this.vendorId);
        // The rating goes in as a nested Parcelable, so Rating must itself implement Parcelable; a
        // null rating is written as null and read back as null.
        dest.writeParcelable(this.ratingDetails, flags);
        dest.writeDouble(this.driverLatitude);
        dest.writeDouble(this.driverLongitude);
        dest.writeString(this.homeAddress);
        dest.writeDouble(this.paymentAmount);
        dest.writeLong(this.rewardPoints);
        dest.writeString(this.deviceId);
        dest.writeString(this.OTP);
        dest.writeByte(this.isGPBPaid ? (byte) 1 : (byte) 0);
        dest.writeString(this.documentStatus);
        dest.writeByte(this.isOutstation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRental ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isACAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCompanyAuthForOut ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.closingBalance);
        // writeValue also records a null credit limit, which readValue returns as null.
        dest.writeValue(this.creditLimit);
    }

    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            // Fields are assigned directly rather than through the setters, so no property-change
            // notifications fire while the copy is being built.
            Driver driver = new Driver();
            driver.driverId = source.readString();
            driver.profileUrl = source.readString();
            driver.firstName = source.readString();
            driver.lastName = source.readString();
            driver.mobileNumber = source.readString();
            driver.email = source.readString();
            driver.deviceRegistrationToken = source.readString();
            driver.isBlocked = source.readByte() != 0;
            driver.blockedReason = source.readString();
            driver.isDriverDocumentAndCabDocumentVerified = source.readByte() != 0;
            driver.isDriverDocumentsVerified = source.readByte() != 0;
            driver.referralCode = source.readString();
            driver.referBy = source.readString();
            driver.proReferralCode = source.readString();
            driver.isRegisterByVendor = source.readByte() != 0;
            driver.vendorId = source.readString();
            // The Rating class loader is passed so readParcelable can locate the nested Rating
            // creator.
            driver.ratingDetails = source.readParcelable(Rating.class.getClassLoader());
            driver.driverLatitude = source.readDouble();
            driver.driverLongitude = source.readDouble();
            driver.homeAddress = source.readString();
            driver.paymentAmount = source.readDouble();
            driver.rewardPoints = source.readLong();
            driver.deviceId = source.readString();
            driver.OTP = source.readString();
            driver.isGPBPaid = source.readByte() != 0;
            driver.documentStatus = source.readString();
            driver.isOutstation = source.readByte() != 0;
            driver.isRental = source.readByte() != 0;
            driver.isACAvailable = source.readByte() != 0;
            driver.isCompanyAuthForOut = source.readByte() != 0;
            driver.closingBalance = source.readDouble();
            // A null credit limit comes back as null, so null and zero stay distinct.
            driver.creditLimit = (Double) source.readValue(Double.class.getClassLoader());
            return driver;
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };

    /**
     * Checks run in a fixed order (first name, last name, email present, email format, mobile
     * number) and stop at the first failure, which is shown as a short toast using the view's
     * context and makes the method return false; true comes back only when every check passes.
     * Example: firstName "Ann" and lastName "  " pass the first test, the last name trims to
     * empty, err_empty_lastname is shown, false is returned, and email is never looked at.
     */
    public boolean checkEmptyField(View view) {
        // Trimming happens only inside the tests; the stored fields keep any surrounding
        // whitespace.
        if(firstName == null || firstName.trim().isEmpty()) {
            Toast.makeText(view.getContext(),
                    R.string.err_empty_firstname, Toast.LENGTH_SHORT).show();
        } else if(lastName == null || lastName.trim().isEmpty()) {
            Toast.makeText(view.getContext(),
                    R.string.err_empty_lastname, Toast.LENGTH_SHORT).show();
        } else if(email == null || email.trim().isEmpty()) {
            Toast.makeText(view.getContext(),
                    R.string.err_empty_email, Toast.LENGTH_SHORT).show();
        } else if(!Utility.checkEmail(email.trim())) {
            Toast.makeText(view.getContext(),
                    R.string.err_valid_email, Toast.LENGTH_SHORT).show();
        } else if(mobileNumber == null || mobileNumber.trim().isEmpty()) {
            Toast.makeText(view.getContext(),
                    R.string.err_empty_mobile_no, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }
}
