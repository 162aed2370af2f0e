package com.torvalor.ovdriver.model.driver.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the driver data and driver registration replies: "common" plus "data" with
 * "driver" and "cab" (null while the driver has no cab).
 */
public class DriverResponse {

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
        @SerializedName("driver")
        private Driver driver;
        @SerializedName("cab")
        private CabDetails cab;

        public Driver getDriver() {
            return driver;
        }

        public void setDriver(Driver driver) {
            this.driver = driver;
        }

        public CabDetails getCab() {
            return cab;
        }

        public void setCab(CabDetails cab) {
            this.cab = cab;
        }
    }
}
