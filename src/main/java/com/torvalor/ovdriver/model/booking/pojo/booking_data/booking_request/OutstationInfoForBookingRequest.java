/*
 * Holds an outstation booking's return and pickup date-times as strings, a numeric outstation
 * type, and start and end kilometre readings, mapped by Gson names. It is Parcelable, so
 * BookingRequest can nest it with writeParcelable and readParcelable. writeToParcel writes two
 * strings then three ints, and CREATOR reads the same five values back in that order.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OutstationInfoForBookingRequest implements Parcelable {

    @SerializedName("returnDateTime")
    private String returnDateTime;

    @SerializedName("pickUpDateTime")
    private String pickUpDateTime;

    @SerializedName("outstationType")
    private int outstationType;

    /**
     * Kilometre readings are whole numbers, and the parcel carries them as ints.
     */
    @SerializedName("startKM")
    private int startKM;

    @SerializedName("endKM")
    private int endKM;

    public OutstationInfoForBookingRequest() {
    }

    public String getReturnDateTime() {
        return returnDateTime;
    }

    public void setReturnDateTime(String returnDateTime) {
        this.returnDateTime = returnDateTime;
    }

    public int getOutstationType() {
        return outstationType;
    }

    public void setOutstationType(int outstationType) {
        this.outstationType = outstationType;
    }

    public int getStartKM() {
        return startKM;
    }

    public void setStartKM(int startKM) {
        this.startKM = startKM;
    }

    public int getEndKM() {
        return endKM;
    }

    public void setEndKM(int endKM) {
        this.endKM = endKM;
    }

    public String getPickUpDateTime() {
        return pickUpDateTime;
    }

    public void setPickUpDateTime(String pickUpDateTime) {
        this.pickUpDateTime = pickUpDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, two strings then three ints, is what createFromParcel expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(returnDateTime);
        dest.writeString(pickUpDateTime);
        dest.writeInt(outstationType);
        dest.writeInt(startKM);
        dest.writeInt(endKM);
    }


    public static final Creator<OutstationInfoForBookingRequest> CREATOR
            = new Creator<OutstationInfoForBookingRequest>() {
        // Each value is read in write order into a fresh instance; a string that was null when
        // written reads back as null.
        public OutstationInfoForBookingRequest createFromParcel(Parcel in) {
            OutstationInfoForBookingRequest outstationInfo = new OutstationInfoForBookingRequest();
            outstationInfo.returnDateTime = in.readString();
            outstationInfo.pickUpDateTime = in.readString();
            outstationInfo.outstationType = in.readInt();
            outstationInfo.startKM = in.readInt();
            outstationInfo.endKM = in.readInt();
            return outstationInfo;
        }

        public OutstationInfoForBookingRequest[] newArray(int size) {
            return new OutstationInfoForBookingRequest[size];
        }
    };


}
