/*
 * Wraps the video list reply for Gson. Each "urlList" element parses into a YoutubeUrl.
 */
package com.torvalor.ovdriver.model.youtube.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Gson target for the how-to-earn video list: "common" plus "data" with "urlList".
 */
public class YoutubeUrlResponse {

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
        /**
         * Null if "urlList" is missing and empty for an empty array, so check for null before
         * binding it to a list.
         */
        @SerializedName("urlList")
        private ArrayList<YoutubeUrl> urlList;

        public ArrayList<YoutubeUrl> getUrlList() {
            return urlList;
        }

        public void setUrlList(ArrayList<YoutubeUrl> urlList) {
            this.urlList = urlList;
        }
    }
}
