/*
 * Carries one accounting record, with its amounts and balances, reward and online-payment details,
 * charge and GST split, related ids and an embedded Booking, and lets Android flatten it into a
 * Parcel and rebuild it. The Parcel constructor and writeToParcel walk every field in the same
 * order with matching read and write types, and CREATOR is how Android reaches that constructor.
 * Most numeric and flag fields are primitives exposed through both boxed and primitive accessor
 * overloads that touch the same field.
 */
package com.torvalor.ovdriver.model.payment.pojo.accounting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;

public class AccountingData implements Parcelable {

    /**
     * Android requires this public static CREATOR field to rebuild instances; createFromParcel
     * hands the Parcel straight to the protected constructor.
     */
    public static final Creator<AccountingData> CREATOR = new Creator<AccountingData>() {
        @Override
        public AccountingData createFromParcel(Parcel in) {
            return new AccountingData(in);
        }

        @Override
        public AccountingData[] newArray(int size) {
            // Used when an array of these is read back; it returns an array of the given size with
            // every slot null, for example size 3 gives three null entries for the caller to fill.
            return new AccountingData[size];
        }
    };
    private String id;
    private String invoiceNo;
    /**
     * Firebase Timestamp, which is Parcelable, so it is written with writeParcelable rather than
     * as a primitive.
     */
    private Timestamp date;

    @Expose
    @SerializedName("cRType")
    private String transactionType;
    private String bookingDate;
    private double amount;
    private double openingBalance;
    private double closingBalance;
    private String bookingId;

    private boolean hasReward;
    private long rewardPoint;
    private String rewardBy;
    private String rewardType;

    private boolean hasOnlinePayment;
    private String onlinePaymentOrderId;
    private String onlinePaymentId;
    private String onlinePaymentBy;

    private double serviceCharge;
    private double totalGst;
    private double roundUpAmount;
    private double driverEarning;
    private double bookingAmountWithGst;
    private String cabId;
    private String driverId;
    private String vendorId;

    @Expose
    @SerializedName("bookingData")
    private Booking bookingData;

    /**
     * Because the field name starts with is, its accessors are isAmountPaidToOv and
     * setAmountPaidToOv rather than the forms used for hasReward.
     */
    private boolean isAmountPaidToOv;
    /**
     * Stored as a plain int code; this class attaches no meaning to its values, and it reads 0
     * when unset.
     */
    private int transactionStatus;
    private String requestPaymentTransacationId;

    /**
     * A long, unlike the double amounts above, so it holds whole numbers only; a fraction cast
     * into it is cut off.
     */
    private long collectedCash;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel stores values without
     * names, so moving, adding or dropping a read here without the matching write shifts every
     * later field onto the wrong bytes.
     */
    protected AccountingData(Parcel in) {
        id = in.readString();
        invoiceNo = in.readString();
        // readParcelable takes the class loader of the expected type and gives back null when null
        // was written, so a record without a date round-trips as null.
        date = in.readParcelable(Timestamp.class.getClassLoader());
        transactionType = in.readString();
        bookingDate = in.readString();
        amount = in.readDouble();
        openingBalance = in.readDouble();
        closingBalance = in.readDouble();
        bookingId = in.readString();
        // Booleans travel as one byte: true is written as 1 and read back as 1 != 0, giving true,
        // while 0 gives false.
        hasReward = in.readByte() != 0;
        rewardPoint = in.readLong();
        rewardBy = in.readString();
        rewardType = in.readString();
        hasOnlinePayment = in.readByte() != 0;
        onlinePaymentOrderId = in.readString();
        onlinePaymentId = in.readString();
        onlinePaymentBy = in.readString();
        serviceCharge = in.readDouble();
        totalGst = in.readDouble();
        roundUpAmount = in.readDouble();
        driverEarning = in.readDouble();
        bookingAmountWithGst = in.readDouble();
        cabId = in.readString();
        driverId = in.readString();
        vendorId = in.readString();
        // The nested Booking is rebuilt through its own Parcelable code using Booking's class
        // loader; the write side must use writeParcelable at the same position.
        bookingData = in.readParcelable(Booking.class.getClassLoader());
        isAmountPaidToOv = in.readByte() != 0;
        transactionStatus = in.readInt();
        requestPaymentTransacationId = in.readString();
        collectedCash = in.readLong();
    }

    public boolean isAmountPaidToOv() {
        return isAmountPaidToOv;
    }

    public void setAmountPaidToOv(boolean amountPaidToOv) {
        isAmountPaidToOv = amountPaidToOv;
    }

    public String getCabId() {
        return cabId;
    }

    public void setCabId(String cabId) {
        this.cabId = cabId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Timestamp getDate() {
        return date;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * Boxed getters autobox the primitive field, so they never return null; an unset amount reads
     * as 0.0.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Boxed setter overload: a call with a Double object lands here and is unboxed into the field,
     * so passing null throws NullPointerException, while setAmount(5.0) with a primitive literal
     * picks the double overload further down.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(Double closingBalance) {
        this.closingBalance = closingBalance;
    }

    /**
     * getHasReward and isHasReward both read the same hasReward field, differing only in boxed or
     * primitive return type.
     */
    public Boolean getHasReward() {
        return hasReward;
    }

    public void setHasReward(Boolean hasReward) {
        this.hasReward = hasReward;
    }

    public Long getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(Long rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public Boolean getHasOnlinePayment() {
        return hasOnlinePayment;
    }

    public void setHasOnlinePayment(Boolean hasOnlinePayment) {
        this.hasOnlinePayment = hasOnlinePayment;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Double getTotalGst() {
        return totalGst;
    }

    public void setTotalGst(Double totalGst) {
        this.totalGst = totalGst;
    }

    public Double getRoundUpAmount() {
        return roundUpAmount;
    }

    public void setRoundUpAmount(Double roundUpAmount) {
        this.roundUpAmount = roundUpAmount;
    }

    public Double getDriverEarning() {
        return driverEarning;
    }

    public void setDriverEarning(Double driverEarning) {
        this.driverEarning = driverEarning;
    }

    public Double getBookingAmountWithGst() {
        return bookingAmountWithGst;
    }

    public void setBookingAmountWithGst(Double bookingAmountWithGst) {
        this.bookingAmountWithGst = bookingAmountWithGst;
    }

    public Booking getBookingData() {
        return bookingData;
    }

    public void setBookingData(Booking bookingData) {
        this.bookingData = bookingData;
    }

    /**
     * Primitive overloads of the boxed setters above; both forms write the same field, and Java
     * picks this one for primitive arguments.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public void setRewardPoint(long rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getRewardBy() {
        return rewardBy;
    }

    public void setRewardBy(String rewardBy) {
        this.rewardBy = rewardBy;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public boolean isHasOnlinePayment() {
        return hasOnlinePayment;
    }

    public void setHasOnlinePayment(boolean hasOnlinePayment) {
        this.hasOnlinePayment = hasOnlinePayment;
    }

    public String getOnlinePaymentOrderId() {
        return onlinePaymentOrderId;
    }

    public void setOnlinePaymentOrderId(String onlinePaymentOrderId) {
        this.onlinePaymentOrderId = onlinePaymentOrderId;
    }

    public String getOnlinePaymentId() {
        return onlinePaymentId;
    }

    public void setOnlinePaymentId(String onlinePaymentId) {
        this.onlinePaymentId = onlinePaymentId;
    }

    public String getOnlinePaymentBy() {
        return onlinePaymentBy;
    }

    public void setOnlinePaymentBy(String onlinePaymentBy) {
        this.onlinePaymentBy = onlinePaymentBy;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTotalGst(double totalGst) {
        this.totalGst = totalGst;
    }

    public void setRoundUpAmount(double roundUpAmount) {
        this.roundUpAmount = roundUpAmount;
    }

    public void setDriverEarning(double driverEarning) {
        this.driverEarning = driverEarning;
    }

    public void setBookingAmountWithGst(double bookingAmountWithGst) {
        this.bookingAmountWithGst = bookingAmountWithGst;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getRequestPaymentTransacationId() {
        return requestPaymentTransacationId;
    }

    public void setRequestPaymentTransacationId(String requestPaymentTransacationId) {
        this.requestPaymentTransacationId = requestPaymentTransacationId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }


    public long getCollectedCash() {
        return collectedCash;
    }

    public void setCollectedCash(long collectedCash) {
        this.collectedCash = collectedCash;
    }

    /**
     * Writes each field in the exact order the Parcel constructor reads them; any change here
     * needs the same change there, for example a field added after collectedCash must also be read
     * after collectedCash.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(invoiceNo);
        // writeParcelable records the class name before the object, or a null marker, which is
        // what lets readParcelable return null or rebuild the right type.
        dest.writeParcelable(date, flags);
        dest.writeString(transactionType);
        dest.writeString(bookingDate);
        dest.writeDouble(amount);
        dest.writeDouble(openingBalance);
        dest.writeDouble(closingBalance);
        dest.writeString(bookingId);
        dest.writeByte((byte) (hasReward ? 1 : 0));
        dest.writeLong(rewardPoint);
        dest.writeString(rewardBy);
        dest.writeString(rewardType);
        dest.writeByte((byte) (hasOnlinePayment ? 1 : 0));
        dest.writeString(onlinePaymentOrderId);
        dest.writeString(onlinePaymentId);
        dest.writeString(onlinePaymentBy);
        dest.writeDouble(serviceCharge);
        dest.writeDouble(totalGst);
        dest.writeDouble(roundUpAmount);
        dest.writeDouble(driverEarning);
        dest.writeDouble(bookingAmountWithGst);
        dest.writeString(cabId);
        dest.writeString(driverId);
        dest.writeString(vendorId);
        // flags are passed on to the nested Booking so it writes itself with the same options
        // given to this call.
        dest.writeParcelable(bookingData, flags);
        dest.writeByte((byte) (isAmountPaidToOv ? 1 : 0));
        dest.writeInt(transactionStatus);
        dest.writeString(requestPaymentTransacationId);
        dest.writeLong(collectedCash);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
