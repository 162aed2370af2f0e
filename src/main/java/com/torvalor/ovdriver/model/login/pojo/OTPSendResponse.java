/*
 * Holds the parsed reply to an OTP send or resend: the status block plus the id of the OTP that
 * was issued.
 */
package com.torvalor.ovdriver.model.login.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the OTP send / resend reply: "common" plus "data" with the issued "otpId".
 */
public class OTPSendResponse {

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
        @SerializedName("otpId")
        private String otpId;

        public String getOtpId() {
            return otpId;
        }

        public void setOtpId(String otpId) {
            this.otpId = otpId;
        }
    }
}
