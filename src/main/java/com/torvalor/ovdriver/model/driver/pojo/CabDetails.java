/*
 * Describes one cab. Gson fills it from the JSON keys named in the annotations, and it moves
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, with a flag byte ahead of the nullable cabPreference.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CabDetails implements Parcelable {

    @SerializedName("cabId")
    private String cabId;
    @SerializedName("cabTypeId")
    private String cabTypeId;
    /**
     * Gson reads and writes this under "imageUrl"; the Java name can change freely as long as the
     * annotation stays.
     */
    @SerializedName("imageUrl")
    private String cabImageUrl;
    @SerializedName("color")
    private String color;
    @SerializedName("model")
    private String model;
    @SerializedName("maker")
    private String maker;
    @SerializedName("registrationNo")
    private String registrationNo;

    /**
     * Boxed Integer, so an absent JSON key stays null instead of becoming 0; the parcel code keeps
     * that null.
     */
    @SerializedName("cabPreference")
    private Integer cabPreference;

    @SerializedName("documentStatus")
    private String documentStatus;

    public CabDetails(){

    }

    /**
     * Any field added to writeToParcel must be read here at the same position; a mismatch shifts
     * every later read.
     */
    protected CabDetails(Parcel in) {
        cabId = in.readString();
        cabTypeId = in.readString();
        cabImageUrl = in.readString();
        color = in.readString();
        model = in.readString();
        maker = in.readString();
        registrationNo = in.readString();
        // Byte 0 means the writer had null and no int follows; any other byte means an int
        // follows. For example, bytes 1 then 3 give cabPreference 3.
        if (in.readByte() == 0) {
            cabPreference = null;
        } else {
            cabPreference = in.readInt();
        }
        documentStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so the string fields need no flag of their own.
        dest.writeString(cabId);
        dest.writeString(cabTypeId);
        dest.writeString(cabImageUrl);
        dest.writeString(color);
        dest.writeString(model);
        dest.writeString(maker);
        dest.writeString(registrationNo);
        // Unboxing a null Integer for writeInt would throw, so null is marked with byte 0 and the
        // int is skipped.
        if (cabPreference == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cabPreference);
        }
        dest.writeString(documentStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCabId() {
        return cabId;
    }

    public void setCabId(String cabId) {
        this.cabId = cabId;
    }

    public String getCabImageUrl() {
        return cabImageUrl;
    }

    public void setCabImageUrl(String cabImageUrl) {
        this.cabImageUrl = cabImageUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public Integer getCabPreference() {
        return cabPreference;
    }

    public void setCabPreference(Integer cabPreference) {
        this.cabPreference = cabPreference;
    }

    public String getCabTypeId() {
        return cabTypeId;
    }

    public void setCabTypeId(String cabTypeId) {
        this.cabTypeId = cabTypeId;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    /**
     * Static accessor returning the same CREATOR instance that the Android framework looks up by
     * field name.
     */
    public static Creator<CabDetails> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<CabDetails> CREATOR = new Creator<CabDetails>() {
        @Override
        public CabDetails createFromParcel(Parcel in) {
            return new CabDetails(in);
        }

        @Override
        public CabDetails[] newArray(int size) {
            return new CabDetails[size];
        }
    };
}
