package com.torvalor.ovdriver.model.common.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for replies that carry only the "common" block.
 */
public class CommonResponse {

    @SerializedName("common")
    private Common common;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }
}
