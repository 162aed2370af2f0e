/*
 * Gson model of one offer: the imageUrl key fills offerImageURL and the videoUrl key fills url, so
 * the Java field names can change freely but the annotation strings must match the server's keys.
 */
package com.torvalor.ovdriver.model.offers;

import com.google.gson.annotations.SerializedName;

public class Offers {
    @SerializedName("imageUrl")
   private String offerImageURL;
    @SerializedName("videoUrl")
   private String url;

    public String getOfferImageURL() {
        return offerImageURL;
    }

    public void setOfferImageURL(String offerImageURL) {
        this.offerImageURL = offerImageURL;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
