/*
 * Holds the pricing rules for a cab type: base fare, per-kilometre and per-minute rates, waiting
 * and cancellation charges, thresholds, a GPB amount with its per-city switch, excess-distance
 * charges, rental rates, a base-fare discount and customer discount text. Gson fills it from JSON
 * by the @SerializedName keys, and CabBasicInfo carries it across Android components as a
 * Parcelable. Parceling runs through writeToParcel and the CREATOR's createFromParcel, which must
 * read every field back in exactly the order it was written. The class holds no pricing logic and
 * applies none of these rates itself.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RateCard implements Parcelable {
    @SerializedName("baseFare")
    private double baseFare;
    @SerializedName("perKm")
    private double perKm;
    @SerializedName("perMin")
    private double perMin;
    @SerializedName("waitingTimePerMin")
    private double waitingTimePerMin;
    @SerializedName("cancellationCharge")
    private double cancellationCharge;
    /**
     * The time and threshold fields are ints, so Gson expects whole numbers here, unlike the
     * double-valued rates.
     */
    @SerializedName("minCancellationTime")
    private int minCancellationTime;
    @SerializedName("thresholdMin")
    private int thresholdMin;
    @SerializedName("thresholdKm")
    private int thresholdKm;

    /**
     * The declared order here (amountOfGPB, then isGPBEnableForCity) is not the parcel order,
     * because writeToParcel and createFromParcel both put the flag first.
     */
    @SerializedName("amountOfGPB")
    private double amountOfGPB;
    @SerializedName("isGPBEnableForCity")
    private boolean isGPBEnableForCity;

    @SerializedName("applyExceedChargesAfterKm")
    private int applyExceedChargesAfterKm;
    @SerializedName("applicableExceedChargesAfterDistancePerKm")
    private double applicableExceedChargesAfterDistancePerKm;
    @SerializedName("discountOnBaseFare")
    private double discountOnBaseFare;
    /**
     * incentive and customerDiscount are kept as strings rather than numbers, so any arithmetic on
     * them needs parsing by the caller, and they are null when the JSON leaves them out.
     */
    @SerializedName("incentive")
    private String incentive;
    @SerializedName("rentalPerKmFare")
    private double rentalPerKmFare;
    @SerializedName("rentalPerMinFare")
    private double rentalPerMinFare;
    @SerializedName("customerDiscount")
    private String customerDiscount;
    @SerializedName("customerDiscountDescription")
    private String customerDiscountDescription;

    /**
     * Gson and createFromParcel both use this no-arg constructor, starting from default values and
     * then setting fields.
     */
    public RateCard() {

    }

    /**
     * createFromParcel assigns fields directly instead of going through a Parcel constructor, and
     * its read sequence is the contract with writeToParcel: one field read out of place would
     * misalign every value after it.
     */
    public static final Creator<RateCard> CREATOR = new Creator<RateCard>() {
        @Override
        public RateCard createFromParcel(Parcel in) {
            RateCard rateCard = new RateCard();
            rateCard.baseFare = in.readDouble();
            rateCard.perKm = in.readDouble();
            rateCard.perMin = in.readDouble();
            rateCard.waitingTimePerMin = in.readDouble();
            rateCard.cancellationCharge = in.readDouble();
            rateCard.minCancellationTime = in.readInt();
            rateCard.thresholdMin = in.readInt();
            rateCard.thresholdKm = in.readInt();
            // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            rateCard.isGPBEnableForCity = in.readByte() != 0;
            rateCard.amountOfGPB = in.readDouble();
            rateCard.applyExceedChargesAfterKm = in.readInt();
            rateCard.applicableExceedChargesAfterDistancePerKm = in.readDouble();
            rateCard.discountOnBaseFare = in.readDouble();
            // Strings may be null: Parcel's writeString and readString carry null through, so a
            // missing incentive is still null after a round trip.
            rateCard.incentive = in.readString();
            rateCard.rentalPerKmFare = in.readDouble();
            rateCard.rentalPerMinFare = in.readDouble();
            rateCard.customerDiscount = in.readString();
            rateCard.customerDiscountDescription = in.readString();

            return rateCard;
        }

        @Override
        public RateCard[] newArray(int size) {
            return new RateCard[size];
        }
    };


    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getPerKm() {
        return perKm;
    }

    public void setPerKm(double perKm) {
        this.perKm = perKm;
    }

    public double getPerMin() {
        return perMin;
    }

    public void setPerMin(double perMin) {
        this.perMin = perMin;
    }

    public double getWaitingTimePerMin() {
        return waitingTimePerMin;
    }

    public void setWaitingTimePerMin(double waitingTimePerMin) {
        this.waitingTimePerMin = waitingTimePerMin;
    }

    public double getCancellationCharge() {
        return cancellationCharge;
    }

    public void setCancellationCharge(double cancellationCharge) {
        this.cancellationCharge = cancellationCharge;
    }

    public int getMinCancellationTime() {
        return minCancellationTime;
    }

    public void setMinCancellationTime(int minCancellationTime) {
        this.minCancellationTime = minCancellationTime;
    }

    public int getThresholdMin() {
        return thresholdMin;
    }

    public void setThresholdMin(int thresholdMin) {
        this.thresholdMin = thresholdMin;
    }

    public int getThresholdKm() {
        return thresholdKm;
    }

    public void setThresholdKm(int thresholdKm) {
        this.thresholdKm = thresholdKm;
    }

    /**
     * The getter keeps the Is prefix, so bean-style naming derived from it gives
     * isGPBEnableForCity, the same as the JSON key.
     */
    public boolean getIsGPBEnableForCity() {
        return isGPBEnableForCity;
    }

    public void setIsGPBEnableForCity(boolean GPBEnableForCity) {
        isGPBEnableForCity = GPBEnableForCity;
    }

    public double getDiscountOnBaseFare() {
        return discountOnBaseFare;
    }

    public void setDiscountOnBaseFare(double discountOnBaseFare) {
        this.discountOnBaseFare = discountOnBaseFare;
    }

    public double getAmountOfGPB() {
        return amountOfGPB;
    }

    public void setAmountOfGPB(double amountOfGPB) {
        this.amountOfGPB = amountOfGPB;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public double getRentalPerKmFare() {
        return rentalPerKmFare;
    }

    public void setRentalPerKmFare(double rentalPerKmFare) {
        this.rentalPerKmFare = rentalPerKmFare;
    }

    public double getRentalPerMinFare() {
        return rentalPerMinFare;
    }

    public void setRentalPerMinFare(double rentalPerMinFare) {
        this.rentalPerMinFare = rentalPerMinFare;
    }

    public String getCustomerDiscount() {
        return customerDiscount;
    }

    public void setCustomerDiscount(String customerDiscount) {
        this.customerDiscount = customerDiscount;
    }

    public String getCustomerDiscountDescription() {
        return customerDiscountDescription;
    }

    public void setCustomerDiscountDescription(String customerDiscountDescription) {
        this.customerDiscountDescription = customerDiscountDescription;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseFare);
        dest.writeDouble(perKm);
        dest.writeDouble(perMin);
        dest.writeDouble(waitingTimePerMin);
        dest.writeDouble(cancellationCharge);
        dest.writeInt(minCancellationTime);
        dest.writeInt(thresholdMin);
        dest.writeInt(thresholdKm);
        dest.writeByte((byte) (isGPBEnableForCity ? 1 : 0));
        dest.writeDouble(amountOfGPB);

        // applyExceedChargesAfterKm and its per-km charge sit between amountOfGPB and
        // discountOnBaseFare in the stream, so a new field belongs at the end of both writer and
        // reader to keep every earlier position unchanged.
        dest.writeInt(applyExceedChargesAfterKm);
        dest.writeDouble(applicableExceedChargesAfterDistancePerKm);

        dest.writeDouble(discountOnBaseFare);
        dest.writeString(incentive);
        dest.writeDouble(rentalPerKmFare);
        dest.writeDouble(rentalPerMinFare);
        dest.writeString(customerDiscount);
        dest.writeString(customerDiscountDescription);
    }

    /**
     * The debug text stops at the excess-distance fields: discountOnBaseFare, incentive, the
     * rental rates and the customer discount fields are not printed.
     */
    @Override
    public String toString() {
        return "RateCard{" +
                "baseFare=" + baseFare +
                ", perKm=" + perKm +
                ", perMin=" + perMin +
                ", waitingTimePerMin=" + waitingTimePerMin +
                ", cancellationCharge=" + cancellationCharge +
                ", minCancellationTime=" + minCancellationTime +
                ", thresholdMin=" + thresholdMin +
                ", thresholdKm=" + thresholdKm +
                ", amountOfGPB=" + amountOfGPB +
                ", isGPBEnableForCity=" + isGPBEnableForCity +
                ", applyExceedChargesAfterKm=" + applyExceedChargesAfterKm +
                ", applicableExceedChargesAfterDistancePerKm=" + applicableExceedChargesAfterDistancePerKm +
                '}';
    }
}
