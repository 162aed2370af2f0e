/*
 * Carries one fare breakdown for a cab booking: the fare with and without GST, its split between
 * driver and company with CGST and SGST parts, distance and time costs, rewards, incentives,
 * earnings, pending payment and an invoice number. Gson fills it from JSON by the @SerializedName
 * keys, and Firestore mapping skips document fields it has no property for. It extends
 * BaseObservable so data-binding layouts can watch it, but only the reward-point flag and the
 * pending payment amount raise change notifications, and every other setter changes its value
 * silently. The class computes nothing itself, and all totals arrive already worked out.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class CabFareCalculationData extends BaseObservable {

    /**
     * Every amount is a primitive double, so a key missing from the JSON reads as 0.0 rather than
     * null, and a zero cannot be told apart from an absent value.
     */
    @SerializedName("bookingIncentiveReward")
    private double bookingIncentiveReward;

    /**
     * The totals with and without GST come in as finished numbers, and nothing here derives
     * fareCostWithGst from fareCostWithoutGst plus gstCost.
     */
    @SerializedName("fareCostWithoutGst")
    private double fareCostWithoutGst;
    @SerializedName("fareCostWithGst")
    private double fareCostWithGst;
    @SerializedName("fareCostWithoutGstForDriver")
    private double fareCostWithoutGstForDriver;
    @SerializedName("fareCostWithoutGstForCompany")
    private double fareCostWithoutGstForCompany;
    @SerializedName("gstCostForDriver")
    private double gstCostForDriver;
    @SerializedName("gstCostForCompany")
    private double gstCostForCompany;
    @SerializedName("gstCost")
    private double gstCost;
    @SerializedName("costAsPerDistance")
    private double costAsPerDistance;
    @SerializedName("costAsPerTime")
    private double costAsPerTime;
    /**
     * The getter and setter keep the Is prefix, so bean-style naming derived from them gives
     * isRewardPointUsed, the same as the JSON key.
     */
    @SerializedName("isRewardPointUsed")
    private boolean isRewardPointUsed;

    /**
     * The CGST and SGST parts are stored apart from gstCostForDriver and gstCostForCompany, and
     * the class does not check that the two parts add up to the matching total, for example 2.5
     * plus 2.5 against 5.0.
     */
    @SerializedName("cgstCostForDriver")
    private double cgstCostForDriver;
    @SerializedName("sgstCostForDriver")
    private double sgstCostForDriver;
    @SerializedName("cgstCostForCompany")
    private double cgstCostForCompany;
    @SerializedName("sgstCostForCompany")
    private double sgstCostForCompany;

    /**
     * Gson reads and writes this field under the key roundUpAmount, not under its Java name, so
     * JSON producers must use that key.
     */
    @SerializedName("roundUpAmount")
    private double roundUpGstCost;

    @SerializedName("driverEarning")
    private double driverEarning;
    /**
     * The only plain text field, and it stays null when the JSON has no invoiceNo.
     */
    @SerializedName("invoiceNo")
    private String invoiceNo;
    /**
     * Nested objects stay null when their key is absent, so callers reading rewardInfo or
     * gstPercentageInfo must check for null first.
     */
    @SerializedName("rewardInfo")
    private RewardPointInfo rewardInfo;
    @SerializedName("gstPercentageInfo")
    private GstPercentageInfo gstPercentageInfo;
    @SerializedName("pendingPaymentAmount")
    private double pendingPaymentAmount;
    @SerializedName("discountAppliedToFareCostWithGst")
    private double discountAppliedToFareCostWithGst;
    @SerializedName("pickupIncentiveReward")
    private double pickupIncentiveReward;
    @SerializedName("netEarning")
    private double netEarning;
    @SerializedName("receivableAmountFromOV")
    private double receivableAmountFromOV;
    @SerializedName("thirdPartyCharges")
    private double thirdPartyCharges;

    /**
     * Gson and Firestore both create instances through this public no-arg constructor before they
     * fill in the fields.
     */
    public CabFareCalculationData() {

    }

    public double getFareCostWithoutGst() {
        return fareCostWithoutGst;
    }

    public void setFareCostWithoutGst(double fareCostWithoutGst) {
        this.fareCostWithoutGst = fareCostWithoutGst;
    }

    public double getFareCostWithGst() {
        return fareCostWithGst;
    }

    public void setFareCostWithGst(double fareCostWithGst) {
        this.fareCostWithGst = fareCostWithGst;
    }

    public double getFareCostWithoutGstForDriver() {
        return fareCostWithoutGstForDriver;
    }

    public void setFareCostWithoutGstForDriver(double fareCostWithoutGstForDriver) {
        this.fareCostWithoutGstForDriver = fareCostWithoutGstForDriver;
    }

    public double getFareCostWithoutGstForCompany() {
        return fareCostWithoutGstForCompany;
    }

    public void setFareCostWithoutGstForCompany(double fareCostWithoutGstForCompany) {
        this.fareCostWithoutGstForCompany = fareCostWithoutGstForCompany;
    }

    public double getGstCostForDriver() {
        return gstCostForDriver;
    }

    public void setGstCostForDriver(double gstCostForDriver) {
        this.gstCostForDriver = gstCostForDriver;
    }

    public double getGstCostForCompany() {
        return gstCostForCompany;
    }

    public void setGstCostForCompany(double gstCostForCompany) {
        this.gstCostForCompany = gstCostForCompany;
    }

    public double getGstCost() {
        return gstCost;
    }

    public void setGstCost(double gstCost) {
        this.gstCost = gstCost;
    }

    public double getCostAsPerDistance() {
        return costAsPerDistance;
    }

    public void setCostAsPerDistance(double costAsPerDistance) {
        this.costAsPerDistance = costAsPerDistance;
    }

    public double getCostAsPerTime() {
        return costAsPerTime;
    }

    public void setCostAsPerTime(double costAsPerTime) {
        this.costAsPerTime = costAsPerTime;
    }

    @Bindable
    public boolean getIsRewardPointUsed() {
        return isRewardPointUsed;
    }

    public void setIsRewardPointUsed(boolean rewardPointUsed) {
        isRewardPointUsed = rewardPointUsed;
        // The change is raised with id 29 only after the field is stored, so a listener that calls
        // the getter in its callback already sees the new value.
        notifyPropertyChanged(29);
    }

    public double getCgstCostForDriver() {
        return cgstCostForDriver;
    }

    public void setCgstCostForDriver(double cgstCostForDriver) {
        this.cgstCostForDriver = cgstCostForDriver;
    }

    public double getSgstCostForDriver() {
        return sgstCostForDriver;
    }

    public void setSgstCostForDriver(double sgstCostForDriver) {
        this.sgstCostForDriver = sgstCostForDriver;
    }

    public double getCgstCostForCompany() {
        return cgstCostForCompany;
    }

    public void setCgstCostForCompany(double cgstCostForCompany) {
        this.cgstCostForCompany = cgstCostForCompany;
    }

    public double getSgstCostForCompany() {
        return sgstCostForCompany;
    }

    public void setSgstCostForCompany(double sgstCostForCompany) {
        this.sgstCostForCompany = sgstCostForCompany;
    }

    public double getRoundUpGstCost() {
        return roundUpGstCost;
    }

    public void setRoundUpGstCost(double roundUpGstCost) {
        this.roundUpGstCost = roundUpGstCost;
    }

    public double getDriverEarning() {
        return driverEarning;
    }

    public void setDriverEarning(double driverEarning) {
        this.driverEarning = driverEarning;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public RewardPointInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardPointInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public GstPercentageInfo getGstPercentageInfo() {
        return gstPercentageInfo;
    }

    public void setGstPercentageInfo(GstPercentageInfo gstPercentageInfo) {
        this.gstPercentageInfo = gstPercentageInfo;
    }

    /**
     * Bindable like getIsRewardPointUsed, and these two are the only properties here that layouts
     * can observe for changes.
     */
    @Bindable
    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    public void setPendingPaymentAmount(double pendingPaymentAmount) {
        this.pendingPaymentAmount = pendingPaymentAmount;
        // The notification follows the assignment for the same reason as in setIsRewardPointUsed,
        // and its id, 38, differs from that setter's 29, so listeners can tell the two properties
        // apart.
        notifyPropertyChanged(38);
    }

    public double getDiscountAppliedToFareCostWithGst() {
        return discountAppliedToFareCostWithGst;
    }

    public void setDiscountAppliedToFareCostWithGst(double discountAppliedToFareCostWithGst) {
        this.discountAppliedToFareCostWithGst = discountAppliedToFareCostWithGst;
    }

    public double getBookingIncentiveReward() {
        return bookingIncentiveReward;
    }

    public void setBookingIncentiveReward(double bookingIncentiveReward) {
        this.bookingIncentiveReward = bookingIncentiveReward;
    }

    public double getPickupIncentiveReward() {
        return pickupIncentiveReward;
    }

    public void setPickupIncentiveReward(double pickupIncentiveReward) {
        this.pickupIncentiveReward = pickupIncentiveReward;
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

    public double getThirdPartyCharges() {
        return thirdPartyCharges;
    }

    public void setThirdPartyCharges(double thirdPartyCharges) {
        this.thirdPartyCharges = thirdPartyCharges;
    }

    /**
     * Debug text only: bookingIncentiveReward, pickupIncentiveReward, netEarning,
     * receivableAmountFromOV and thirdPartyCharges are not printed, so logs built from it do not
     * show those values.
     */
    @Override
    public String toString() {
        return "CabFareCalculationData{" +
                "fareCostWithoutGst=" + fareCostWithoutGst +
                ", fareCostWithGst=" + fareCostWithGst +
                ", fareCostWithoutGstForDriver=" + fareCostWithoutGstForDriver +
                ", fareCostWithoutGstForCompany=" + fareCostWithoutGstForCompany +
                ", gstCostForDriver=" + gstCostForDriver +
                ", gstCostForCompany=" + gstCostForCompany +
                ", gstCost=" + gstCost +
                ", costAsPerDistance=" + costAsPerDistance +
                ", costAsPerTime=" + costAsPerTime +
                ", isRewardPointUsed=" + isRewardPointUsed +
                ", cgstCostForDriver=" + cgstCostForDriver +
                ", sgstCostForDriver=" + sgstCostForDriver +
                ", cgstCostForCompany=" + cgstCostForCompany +
                ", sgstCostForCompany=" + sgstCostForCompany +
                ", roundUpGstCost=" + roundUpGstCost +
                ", driverEarning=" + driverEarning +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", rewardInfo=" + rewardInfo +
                ", gstPercentageInfo=" + gstPercentageInfo +
                ", pendingPaymentAmount=" + pendingPaymentAmount +
                ", discountAppliedToFareCostWithGst=" + discountAppliedToFareCostWithGst +
                '}';
    }
}
