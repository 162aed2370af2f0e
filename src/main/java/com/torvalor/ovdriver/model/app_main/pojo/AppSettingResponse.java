/*
 * Holds the parsed app settings reply: the status block, then the app settings and the rectangular
 * bounds data nested under data.
 */
package com.torvalor.ovdriver.model.app_main.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * Gson target for the settingsGet reply, also stored as raw JSON under the pref "settingsGet":
 * "common" plus "data" with "appSettings" and "rectangularBounds".
 */
public class AppSettingResponse {

    @SerializedName("common")
    private Common common;
    /**
     * Null if the reply has no "data" object, for instance on a failed call, so check common
     * first.
     */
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
        @SerializedName("appSettings")
        private AppSettings appSettings;
        /**
         * The Java name differs from the JSON key. Gson fills this from "rectangularBounds"
         * because of the annotation, so renaming the field is harmless, but changing the
         * annotation string is not.
         */
        @SerializedName("rectangularBounds")
        private RectangularBoundsData receivedRectangularBoundsData;

        public AppSettings getAppSettings() {
            return appSettings;
        }

        public void setAppSettings(AppSettings appSettings) {
            this.appSettings = appSettings;
        }

        public RectangularBoundsData getReceivedRectangularBoundsData() {
            return receivedRectangularBoundsData;
        }

        public void setReceivedRectangularBoundsData(RectangularBoundsData receivedRectangularBoundsData) {
            this.receivedRectangularBoundsData = receivedRectangularBoundsData;
        }
    }
}
