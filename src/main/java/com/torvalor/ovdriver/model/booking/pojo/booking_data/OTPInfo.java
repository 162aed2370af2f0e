/*
 * Holds the start and completion OTP strings and the matching integer KM readings for a trip.
 * Booking carries it as a nested Parcelable, and it also carries Gson key names. CREATOR rebuilds
 * an instance through the no-argument constructor and assigns fields directly, in the same order
 * writeToParcel writes them. Each KM value is 0 when unset, which cannot be told apart from a real
 * zero.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OTPInfo implements Parcelable {

    @SerializedName("startTripOTP")
    private String startTripOTP;

    @SerializedName("completeTripOTP")
    private String completeTripOTP;

    @SerializedName("startTripKM")
    private int startTripKM;

    @SerializedName("completeTripKM")
    private int completeTripKM;

    public OTPInfo() { }

    /**
     * Builds the instance inline rather than through a parcel constructor. The four reads here are
     * the only place the field order is decoded.
     */
    public static final Creator<OTPInfo> CREATOR = new Creator<OTPInfo>() {
        @Override
        public OTPInfo createFromParcel(Parcel in) {
            // Fields are assigned directly since the code is inside the class. This also bypasses
            // the setters.
            OTPInfo info = new OTPInfo();
            info.startTripOTP = in.readString();
            info.completeTripOTP = in.readString();
            info.startTripKM = in.readInt();
            info.completeTripKM = in.readInt();
            return info;
        }

        @Override
        public OTPInfo[] newArray(int size) {
            return new OTPInfo[size];
        }
    };

    public String getStartTripOTP() {
        return startTripOTP;
    }

    public void setStartTripOTP(String startTripOTP) {
        this.startTripOTP = startTripOTP;
    }

    public String getCompleteTripOTP() {
        return completeTripOTP;
    }

    public void setCompleteTripOTP(String completeTripOTP) {
        this.completeTripOTP = completeTripOTP;
    }

    public int getStartTripKM() {
        return startTripKM;
    }

    public void setStartTripKM(int startTripKM) {
        this.startTripKM = startTripKM;
    }

    public int getCompleteTripKM() {
        return completeTripKM;
    }

    public void setCompleteTripKM(int completeTripKM) {
        this.completeTripKM = completeTripKM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings and then two ints. The order must match createFromParcel exactly, or the
     * KM values read back as garbage. A null OTP string is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTripOTP);
        dest.writeString(completeTripOTP);
        dest.writeInt(startTripKM);
        dest.writeInt(completeTripKM);
    }
}
