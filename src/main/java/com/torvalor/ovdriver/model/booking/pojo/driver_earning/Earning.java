/*
 * Holds the record of one trip booking together with its fare, payment, timing and payout figures,
 * plus a nested DriverEarningDetail breakdown and outstation details. It has no logic beyond
 * accessors. It is filled either through the empty constructor and setters or through the
 * all-fields constructor, and it moves between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel together define one format: they must visit the same 27 fields in
 * the same order with matching read and write calls. Any new field has to go into both at the same
 * position.
 */
package com.torvalor.ovdriver.model.booking.pojo.driver_earning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request.OutstationInfoForBookingRequest;

/**
 * Defines no equals or hashCode, so two instances with identical field values are still unequal
 * and are compared by identity.
 */
public class Earning implements Parcelable {

    private String id;
    private String pickUpAddress;
    private String dropAddress;
    private double cost;
    private String invoiceNo;
    /**
     * Status is a raw long with no range check here; any value passes through the parcel
     * unchanged.
     */
    private long tripStatus;
    private String paymentType;
    /**
     * Firebase Timestamp values. Either may be null, because writeParcelable and readParcelable
     * carry a null through as null.
     */
    private Timestamp bookingTimeStamp;

    private Timestamp tripCompletedTimeStamp;

    private long tripTime;
    private String cabType;
    /**
     * Distance and duration are kept as text rather than numbers. Callers must parse them before
     * any arithmetic, and whatever format they hold is passed through as it is.
     */
    private String tripDistanceInKM;
    private String tripDurationInMIN;
    /**
     * The nested breakdown is parcelled through its own writeToParcel and CREATOR. A change to its
     * field order therefore touches only its class, not this one.
     */
    private DriverEarningDetail driverEarningDetail;
    private boolean bookingCancelled;
    /**
     * Pending and collected amounts are stored independently; nothing in this class keeps them
     * consistent with cost.
     */
    private double pendingPaymentAmount;
    private double collectedAmount;
    private double discountAppliedToFareCostWithGst;
    private double appliedRewardAmount;
    /**
     * A 32-bit int written with writeInt, unlike the long tripStatus. The read side must use
     * readInt here, or every later field is misaligned.
     */
    private int bookingType;

    //Payout related variables
    private double pickupBonus;
    private double tripBonus;
    private double incentive;
    private double netEarning;
    private double receivableAmountFromOV;

    private double thirdPartyCharges;

    /**
     * May be null, and writeParcelable and readParcelable carry a null through. It is written
     * last, so its read must stay last as well.
     */
    private OutstationInfoForBookingRequest outstationInfoForBookingRequest;

    /**
     * Empty constructor for reflective mappers and for building an instance step by step through
     * setters. Every number starts at 0, every reference at null and bookingCancelled at false.
     */
    public Earning() {
    }

    /**
     * Sets every field at once in declaration order, with the payout values and outstation info at
     * the end. A call must supply all 27 arguments in exactly this sequence; adjacent doubles
     * swapped by mistake still compile.
     */
    public Earning(String id, String pickUpAddress, String dropAddress, double cost, String invoiceNo, long tripStatus, String paymentType, Timestamp bookingTimeStamp, Timestamp tripCompletedTimeStamp, long tripTime, String cabType, String tripDistanceInKM, String tripDurationInMIN, DriverEarningDetail driverEarningDetail, boolean bookingCancelled, double pendingPaymentAmount, double collectedAmount, double discountAppliedToFareCostWithGst, double appliedRewardAmount, int bookingType, double pickupBonus, double tripBonus, double incentive, double netEarning, double receivableAmountFromOV, double thirdPartyCharges, OutstationInfoForBookingRequest outstationInfoForBookingRequest) {
        this.id = id;
        this.pickUpAddress = pickUpAddress;
        this.dropAddress = dropAddress;
        this.cost = cost;
        this.invoiceNo = invoiceNo;
        this.tripStatus = tripStatus;
        this.paymentType = paymentType;
        this.bookingTimeStamp = bookingTimeStamp;
        this.tripCompletedTimeStamp = tripCompletedTimeStamp;
        this.tripTime = tripTime;
        this.cabType = cabType;
        this.tripDistanceInKM = tripDistanceInKM;
        this.tripDurationInMIN = tripDurationInMIN;
        this.driverEarningDetail = driverEarningDetail;
        this.bookingCancelled = bookingCancelled;
        this.pendingPaymentAmount = pendingPaymentAmount;
        this.collectedAmount = collectedAmount;
        this.discountAppliedToFareCostWithGst = discountAppliedToFareCostWithGst;
        this.appliedRewardAmount = appliedRewardAmount;
        this.bookingType = bookingType;
        this.pickupBonus = pickupBonus;
        this.tripBonus = tripBonus;
        this.incentive = incentive;
        this.netEarning = netEarning;
        this.receivableAmountFromOV = receivableAmountFromOV;
        this.thirdPartyCharges = thirdPartyCharges;
        this.outstationInfoForBookingRequest = outstationInfoForBookingRequest;
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. Reading one field with the
     * wrong type or out of turn shifts every later read. Nested Parcelables are given their own
     * class's loader so the Parcel can find the CREATOR for that type.
     */
    protected Earning(Parcel in) {
        id = in.readString();
        pickUpAddress = in.readString();
        dropAddress = in.readString();
        cost = in.readDouble();
        invoiceNo = in.readString();
        tripStatus = in.readLong();
        paymentType = in.readString();
        bookingTimeStamp = in.readParcelable(Timestamp.class.getClassLoader());
        tripCompletedTimeStamp = in.readParcelable(Timestamp.class.getClassLoader());
        tripTime = in.readLong();
        cabType = in.readString();
        tripDistanceInKM = in.readString();
        tripDurationInMIN = in.readString();
        driverEarningDetail = in.readParcelable(DriverEarningDetail.class.getClassLoader());
        // The boolean arrives as one byte and any nonzero byte counts as true, so 1 becomes true
        // and 0 becomes false.
        bookingCancelled = in.readByte() != 0;
        pendingPaymentAmount = in.readDouble();
        collectedAmount = in.readDouble();
        discountAppliedToFareCostWithGst = in.readDouble();
        appliedRewardAmount = in.readDouble();
        bookingType = in.readInt();
        pickupBonus = in.readDouble();
        tripBonus = in.readDouble();
        incentive = in.readDouble();
        netEarning = in.readDouble();
        receivableAmountFromOV = in.readDouble();
        thirdPartyCharges = in.readDouble();
        // The final read pairs with the final writeParcelable in writeToParcel.
        outstationInfoForBookingRequest = in.readParcelable(OutstationInfoForBookingRequest.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public long getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(long tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Timestamp getBookingTimeStamp() {
        return bookingTimeStamp;
    }

    public void setBookingTimeStamp(Timestamp bookingTimeStamp) {
        this.bookingTimeStamp = bookingTimeStamp;
    }

    public long getTripTime() {
        return tripTime;
    }

    public void setTripTime(long tripTime) {
        this.tripTime = tripTime;
    }

    public String getCabType() {
        return cabType;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

    public String getTripDistanceInKM() {
        return tripDistanceInKM;
    }

    public void setTripDistanceInKM(String tripDistanceInKM) {
        this.tripDistanceInKM = tripDistanceInKM;
    }

    public String getTripDurationInMIN() {
        return tripDurationInMIN;
    }

    public void setTripDurationInMIN(String tripDurationInMIN) {
        this.tripDurationInMIN = tripDurationInMIN;
    }

    public DriverEarningDetail getDriverEarningDetail() {
        return driverEarningDetail;
    }

    public void setDriverEarningDetail(DriverEarningDetail driverEarningDetail) {
        this.driverEarningDetail = driverEarningDetail;
    }

    public boolean isBookingCancelled() {
        return bookingCancelled;
    }

    public void setBookingCancelled(boolean bookingCancelled) {
        this.bookingCancelled = bookingCancelled;
    }

    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    public void setPendingPaymentAmount(double pendingPaymentAmount) {
        this.pendingPaymentAmount = pendingPaymentAmount;
    }

    public double getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public double getDiscountAppliedToFareCostWithGst() {
        return discountAppliedToFareCostWithGst;
    }

    public void setDiscountAppliedToFareCostWithGst(double discountAppliedToFareCostWithGst) {
        this.discountAppliedToFareCostWithGst = discountAppliedToFareCostWithGst;
    }

    public double getAppliedRewardAmount() {
        return appliedRewardAmount;
    }

    public void setAppliedRewardAmount(double appliedRewardAmount) {
        this.appliedRewardAmount = appliedRewardAmount;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public double getPickupBonus() {
        return pickupBonus;
    }

    public void setPickupBonus(double pickupBonus) {
        this.pickupBonus = pickupBonus;
    }

    public double getTripBonus() {
        return tripBonus;
    }

    public void setTripBonus(double tripBonus) {
        this.tripBonus = tripBonus;
    }

    public double getIncentive() {
        return incentive;
    }

    public void setIncentive(double incentive) {
        this.incentive = incentive;
    }

    public double getNetEarning() {
        return netEarning;
    }

    public void setNetEarning(double netEarning) {
        this.netEarning = netEarning;
    }

    public double getReceivableAmountFromOV() {
        return receivableAmountFromOV;
    }

    public void setReceivableAmountFromOV(double receivableAmountFromOV) {
        this.receivableAmountFromOV = receivableAmountFromOV;
    }

    public OutstationInfoForBookingRequest getOutstationInfoForBookingRequest() {
        return outstationInfoForBookingRequest;
    }

    public void setOutstationInfoForBookingRequest(OutstationInfoForBookingRequest outstationInfoForBookingRequest) {
        this.outstationInfoForBookingRequest = outstationInfoForBookingRequest;
    }

    public Timestamp getTripCompletedTimeStamp() {
        return tripCompletedTimeStamp;
    }

    public void setTripCompletedTimeStamp(Timestamp tripCompletedTimeStamp) {
        this.tripCompletedTimeStamp = tripCompletedTimeStamp;
    }


    public double getThirdPartyCharges() {
        return thirdPartyCharges;
    }

    public void setThirdPartyCharges(double thirdPartyCharges) {
        this.thirdPartyCharges = thirdPartyCharges;
    }

    @Override
    public String toString() {
        // Nested Timestamp and DriverEarningDetail values print through their own toString, and a
        // null field prints as the word null.
        return "Earning{" +
                "id='" + id + '\'' +
                ", pickUpAddress='" + pickUpAddress + '\'' +
                ", dropAddress='" + dropAddress + '\'' +
                ", cost=" + cost +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", tripStatus=" + tripStatus +
                ", paymentType='" + paymentType + '\'' +
                ", bookingTimeStamp=" + bookingTimeStamp +
                ", tripTime=" + tripTime +
                ", cabType='" + cabType + '\'' +
                ", tripDistanceInKM='" + tripDistanceInKM + '\'' +
                ", tripDurationInMIN='" + tripDurationInMIN + '\'' +
                ", driverEarningDetail=" + driverEarningDetail +
                ", bookingCancelled=" + bookingCancelled +
                ", pendingPaymentAmount=" + pendingPaymentAmount +
                ", collectedAmount=" + collectedAmount +
                ", discountAppliedToFareCostWithGst=" + discountAppliedToFareCostWithGst +
                ", appliedRewardAmount=" + appliedRewardAmount +
                '}';
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * hands the parcel to the protected constructor, and newArray only allocates an array of the
     * requested size with every slot null.
     */
    public static final Creator<Earning> CREATOR = new Creator<Earning>() {
        @Override
        public Earning createFromParcel(Parcel in) {
            return new Earning(in);
        }

        @Override
        public Earning[] newArray(int size) {
            return new Earning[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * The flags are forwarded to each nested Parcelable, so they see the same write context as
     * this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pickUpAddress);
        dest.writeString(dropAddress);
        dest.writeDouble(cost);
        dest.writeString(invoiceNo);
        dest.writeLong(tripStatus);
        dest.writeString(paymentType);
        // writeParcelable stores the class name before the object's own data, which is why the
        // reading side has to supply a class loader.
        dest.writeParcelable(bookingTimeStamp, flags);
        dest.writeParcelable(tripCompletedTimeStamp, flags);
        dest.writeLong(tripTime);
        dest.writeString(cabType);
        dest.writeString(tripDistanceInKM);
        dest.writeString(tripDurationInMIN);
        dest.writeParcelable(driverEarningDetail, flags);
        // The flag is stored as a single byte, 1 for true and 0 for false, to match readByte in
        // the Parcel constructor.
        dest.writeByte((byte) (bookingCancelled ? 1 : 0));
        dest.writeDouble(pendingPaymentAmount);
        dest.writeDouble(collectedAmount);
        dest.writeDouble(discountAppliedToFareCostWithGst);
        dest.writeDouble(appliedRewardAmount);
        dest.writeInt(bookingType);
        dest.writeDouble(pickupBonus);
        dest.writeDouble(tripBonus);
        dest.writeDouble(incentive);
        dest.writeDouble(netEarning);
        dest.writeDouble(receivableAmountFromOV);
        dest.writeDouble(thirdPartyCharges);
        dest.writeParcelable(outstationInfoForBookingRequest, flags);
    }
}
