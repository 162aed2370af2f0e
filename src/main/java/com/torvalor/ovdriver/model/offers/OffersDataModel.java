package com.torvalor.ovdriver.model.offers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "data" of the offer list reply: one page of "offers" and the next-page cursor "lastVisible".
 * The list starts empty so a missing key still gives a list to append to.
 */
public class OffersDataModel {

    @SerializedName("offers")
    private ArrayList<Offers> offers = new ArrayList<>();
    @SerializedName("lastVisible")
    private String lastVisibleDoc;

    public ArrayList<Offers> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offers> offers) {
        this.offers = offers;
    }

    public String getLastVisibleDoc() {
        return lastVisibleDoc;
    }

    public void setLastVisibleDoc(String lastVisibleDoc) {
        this.lastVisibleDoc = lastVisibleDoc;
    }
}
