/*
 * Reply model for the offerListForDriver call in OffersService: Gson fills common from the common
 * key and data from the data key, whose contents OffersDataModel defines.
 */
package com.torvalor.ovdriver.model.offers;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

public class OffersBaseModel {
    @SerializedName("common")
     private Common common;
    @SerializedName("data")
     private OffersDataModel data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public OffersDataModel getData() {
        return data;
    }

    public void setData(OffersDataModel data) {
        this.data = data;
    }
}
