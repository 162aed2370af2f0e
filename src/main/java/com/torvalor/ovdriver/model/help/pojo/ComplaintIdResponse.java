/*
 * Holds the parsed reply that issues a complaint number: the status block plus data, which wraps
 * the number as a string.
 */
package com.torvalor.ovdriver.model.help.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the next human readable complaint id: "common" plus "data" with "complaintNo".
 */
public class ComplaintIdResponse {

    @SerializedName("common")
    private Common common;
    @SerializedName("data")
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("complaintNo")
        private String complaintNo;

        public String getComplaintNo() {
            return complaintNo;
        }

        public void setComplaintNo(String complaintNo) {
            this.complaintNo = complaintNo;
        }
    }
}
