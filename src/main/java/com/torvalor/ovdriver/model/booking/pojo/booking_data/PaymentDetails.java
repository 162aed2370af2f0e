package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The payment part of a booking's trip info: the payment "mode" (e.g. cash). The stored document
 * also carries a "status" that the app only writes by field path.
 */
@IgnoreExtraProperties
public class PaymentDetails implements Parcelable {

    private String mode;

    public PaymentDetails() {
    }

    protected PaymentDetails(Parcel in) {
        mode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
