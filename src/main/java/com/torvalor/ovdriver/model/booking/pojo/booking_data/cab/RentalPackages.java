/*
 * Holds one rental package option: an id, a distance, a duration in hours and a fare. Gson fills
 * it from the JSON keys named in the annotations, and it moves between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * the id string first, then the three doubles.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RentalPackages implements Parcelable {

    @SerializedName("packageId")
    private String packageId;
    @SerializedName("totalKM")
    private double totalKM;
    @SerializedName("timeInHours")
    private double timeInHours;
    @SerializedName("totalFare")
    private double totalFare;

    public RentalPackages() {

    }

    /**
     * The accessor names differ from the field, but Gson binds through the annotated field, so the
     * JSON key stays packageId whatever these methods are called.
     */
    public String getId() {
        return packageId;
    }

    public void setId(String packageId) {
        this.packageId = packageId;
    }

    public double getTotalKM() {
        return totalKM;
    }

    public void setTotalKM(double totalKM) {
        this.totalKM = totalKM;
    }

    public double getTimeInHours() {
        return timeInHours;
    }

    public void setTimeInHours(double timeInHours) {
        this.timeInHours = timeInHours;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public static final Creator<RentalPackages> CREATOR = new Creator<RentalPackages>() {
        @Override
        public RentalPackages createFromParcel(Parcel in) {
            // Builds through the empty constructor and assigns the private fields directly,
            // reading them in exactly the order writeToParcel wrote them. A new field has to be
            // added at the same position in both places.
            RentalPackages rentalPackages = new RentalPackages();
            rentalPackages.packageId = in.readString();
            rentalPackages.totalKM = in.readDouble();
            rentalPackages.timeInHours = in.readDouble();
            rentalPackages.totalFare = in.readDouble();
            return rentalPackages;
        }

        @Override
        public RentalPackages[] newArray(int size) {
            return new RentalPackages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeDouble(totalKM);
        dest.writeDouble(timeInHours);
        dest.writeDouble(totalFare);
    }
}
