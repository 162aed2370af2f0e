/*
 * Wraps a Gson-parsed response whose top level holds a common block and a data array, and parses
 * each array element into a CabFareWithRateCardDataModel that pairs a cab with its computed fare.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

public class CabFareWithRateCardBaseModel {
    private static final String TAG = "CabFareWithRateCardBaseModel";

    @SerializedName("common")
    private Common common;
    /**
     * Read from the JSON key data, it stays null rather than empty when the response has no such
     * key, so callers must check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<CabFareWithRateCardDataModel> cabFareWithRateCardDetailsList;


    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public ArrayList<CabFareWithRateCardDataModel> getCabFareWithRateCardDetailsList() {
        return cabFareWithRateCardDetailsList;
    }

    public void setCabFareWithRateCardDetailsList(ArrayList<CabFareWithRateCardDataModel> cabFareWithRateCardDetailsList) {
        this.cabFareWithRateCardDetailsList = cabFareWithRateCardDetailsList;
    }

    @Override
    public String toString() {
        return "CabFareWithRateCardBaseModel{" +
                "common=" + common +
                ", cabFareWithRateCardDetailsList=" + cabFareWithRateCardDetailsList +
                '}';
    }
}
