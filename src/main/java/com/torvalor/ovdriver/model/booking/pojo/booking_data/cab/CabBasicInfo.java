/*
 * Describes one cab option as Gson reads it from JSON (its type, icon URL, preference value and
 * RateCard) and lets it travel between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor, reached through CREATOR, must handle the fields in the same order:
 * cabType, iconUrl, preference, then rateCard, which goes through RateCard's own Parcelable code.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CabBasicInfo implements Parcelable {
    @SerializedName("cabType")
    private String cabType;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("preference")
    private long preference;
    @SerializedName("rateCard")
    private RateCard rateCard;

    /**
     * Gson can build instances through this no-arg constructor, so keys missing from the JSON
     * leave the strings and rateCard null and preference 0.
     */
    public CabBasicInfo() {
    }

    protected CabBasicInfo(Parcel in) {
        cabType = in.readString();
        iconUrl = in.readString();
        preference = in.readLong();
        // readParcelable needs RateCard's class loader to locate its CREATOR, and a null rateCard
        // written by writeParcelable comes back as null.
        rateCard = in.readParcelable(RateCard.class.getClassLoader());
    }

    public static final Creator<CabBasicInfo> CREATOR = new Creator<CabBasicInfo>() {
        @Override
        public CabBasicInfo createFromParcel(Parcel in) {
            return new CabBasicInfo(in);
        }

        @Override
        public CabBasicInfo[] newArray(int size) {
            return new CabBasicInfo[size];
        }
    };

    public String getCabType() {
        return cabType;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getPreference() {
        return preference;
    }

    public void setPreference(long preference) {
        this.preference = preference;
    }

    public RateCard getRateCard() {
        return rateCard;
    }

    public void setRateCard(RateCard rateCard) {
        this.rateCard = rateCard;
    }

    @Override
    public String toString() {
        return "CabBasicInfo{" +
                "cabType='" + cabType + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", preference='" + preference + '\'' +
                ", rateCard=" + rateCard +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cabType);
        dest.writeString(iconUrl);
        dest.writeLong(preference);
        // Must stay in step with the Parcel constructor, so a new field has to be written and read
        // at the same position in both.
        dest.writeParcelable(rateCard, flags);
    }
}
