/*
 * Holds one entry of the video list parsed by YoutubeUrlResponse. It is the title to show and the
 * address to open.
 */
package com.torvalor.ovdriver.model.youtube.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One how-to-earn video: its "title" and "url".
 */
public class YoutubeUrl {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
