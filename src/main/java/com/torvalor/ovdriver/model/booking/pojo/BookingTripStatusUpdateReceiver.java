/*
 * Carries a booking id and an integer trip status so they can travel together between Android
 * components as a Parcelable, and it also carries Gson key names. The parcel constructor and
 * writeToParcel handle the two fields in one fixed order: the string first, then the int. CREATOR
 * is how the platform rebuilds an instance from that parcel. The no-argument constructor leaves
 * the id null and the status 0.
 */
package com.torvalor.ovdriver.model.booking.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingTripStatusUpdateReceiver implements Parcelable {


    /**
     * Gson reads and writes this under the key "currentBookingIdIfAny". It stays null when the key
     * is absent, and writeString/readString carry that null through the parcel.
     */
    @SerializedName("currentBookingIdIfAny")
    private String currentBookingIdIfAny;

    @SerializedName("driverCurrentTripStatusUpdate")
    private int driverCurrentTripStatusUpdate;


    public BookingTripStatusUpdateReceiver() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Reordering either side alone shifts
     * every later read.
     */
    protected BookingTripStatusUpdateReceiver(Parcel in) {
        currentBookingIdIfAny = in.readString();
        driverCurrentTripStatusUpdate = in.readInt();
    }

    /**
     * Used by the platform to rebuild instances, for example when this object is read back from an
     * Intent or Bundle. newArray only allocates an array of nulls.
     */
    public static final Creator<BookingTripStatusUpdateReceiver> CREATOR = new Creator<BookingTripStatusUpdateReceiver>() {
        @Override
        public BookingTripStatusUpdateReceiver createFromParcel(Parcel in) {
            return new BookingTripStatusUpdateReceiver(in);
        }

        @Override
        public BookingTripStatusUpdateReceiver[] newArray(int size) {
            return new BookingTripStatusUpdateReceiver[size];
        }
    };

    public String getCurrentBookingIdIfAny() {
        return currentBookingIdIfAny;
    }

    public void setCurrentBookingIdIfAny(String currentBookingIdIfAny) {
        this.currentBookingIdIfAny = currentBookingIdIfAny;
    }

    public int getDriverCurrentTripStatusUpdate() {
        return driverCurrentTripStatusUpdate;
    }

    public void setDriverCurrentTripStatusUpdate(int driverCurrentTripStatusUpdate) {
        this.driverCurrentTripStatusUpdate = driverCurrentTripStatusUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, string then int, is the contract the parcel constructor depends on. Flags
     * are unused because there are no nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentBookingIdIfAny);
        dest.writeInt(driverCurrentTripStatusUpdate);
    }

    /**
     * An id of "b1" with status 3 prints as
     * BookingTripStatusUpdateReceiver{currentBookingIdIfAny='b1',
     * driverCurrentTripStatusUpdate=3}.
     */
    @Override
    public String toString() {
        return "BookingTripStatusUpdateReceiver{" +
                "currentBookingIdIfAny='" + currentBookingIdIfAny + '\'' +
                ", driverCurrentTripStatusUpdate=" + driverCurrentTripStatusUpdate +
                '}';
    }
}
