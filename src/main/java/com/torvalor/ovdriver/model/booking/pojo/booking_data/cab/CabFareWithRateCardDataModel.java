/*
 * Pairs one cab option with its fare breakdown and trip distance, as one element of the data array
 * in CabFareWithRateCardBaseModel.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import com.google.gson.annotations.SerializedName;

public class CabFareWithRateCardDataModel {
    /**
     * The JSON keys differ from the Java names: userSelectedCabData fills cabBasicInfo and
     * fairCalculation fills fairCalculationData, so a field can be renamed in Java but its
     * annotation value must not change.
     */
    @SerializedName("userSelectedCabData")
    private CabBasicInfo cabBasicInfo;
    @SerializedName("fairCalculation")
    private CabFareCalculationData fairCalculationData;
    /**
     * Held as a whole number of kilometres in a long, and 0 when the key is missing.
     */
    @SerializedName("distanceInKm")
    private long distanceInKm;

    public CabBasicInfo getCabBasicInfo() {
        return cabBasicInfo;
    }

    public void setCabBasicInfo(CabBasicInfo cabBasicInfo) {
        this.cabBasicInfo = cabBasicInfo;
    }

    public CabFareCalculationData getFairCalculationData() {
        return fairCalculationData;
    }

    public void setFairCalculationData(CabFareCalculationData fairCalculationData) {
        this.fairCalculationData = fairCalculationData;
    }

    public long getDistanceInKm() {
        return distanceInKm;
    }

    public void setDistanceInKm(long distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    @Override
    public String toString() {
        return "CabFareWithRateCardDataModel{" +
                "cabBasicInfo=" + cabBasicInfo +
                ", fairCalculationData=" + fairCalculationData +
                ", distanceInKm=" + distanceInKm +
                '}';
    }
}
