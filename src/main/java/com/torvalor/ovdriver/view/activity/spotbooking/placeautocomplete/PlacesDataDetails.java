package com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete;

import com.google.android.gms.maps.model.LatLng;

/**
 * One row of the place search list: an autocomplete prediction (place id, primary and secondary
 * text), or a place known only by its position (no place id).
 */
public class PlacesDataDetails {

    private String placeId;
    private String primaryText;
    private String secondaryText;
    private LatLng placeLatLng;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public LatLng getPlaceLatLng() {
        return placeLatLng;
    }

    /**
     * The text the search field shows once this row is picked.
     */
    @Override
    public String toString() {
        return primaryText;
    }
}
