/*
 * Holds a trip's status fields plus two maps of per-status timestamps and driver locations, and
 * copies them through an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: fare calculation status, pickup time, status, cancellation issue id,
 * duration, canceller, waiting time, the paid flag, the timestamp map, then the location map. Each
 * map goes through a private write/read helper pair. The pair writes a count, or -1 for a null
 * map, then for each entry a key, a presence byte and the value's parts. CREATOR rebuilds
 * instances through the protected constructor.
 */
package com.torvalor.ovdriver.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;

import java.util.HashMap;
import java.util.Map;

public class TripStatusInfo implements Parcelable {
    private String pickUpTime;
    private long tripStatus;
    private String cancellationIssueId;
    private long tripDuration;
    private String bookingCancelledBy;
    private String waitingTime;
    private String bookingFareCalculationStatus;
    private boolean isCostToCompanyPaid;
    /**
     * getTripSpecificTimeStamp looks up this map by the decimal string of a status code, so keys
     * are expected in that form.
     */
    private HashMap<String, Timestamp> tripStatusTimeStampMap;
    private HashMap<String, GeoPoint> tripStatusDriverLocationMap;

    public TripStatusInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one read shifts every later value
     * onto the wrong field.
     */
    protected TripStatusInfo(Parcel in) {
        bookingFareCalculationStatus = in.readString();
        pickUpTime = in.readString();
        tripStatus = in.readLong();
        cancellationIssueId = in.readString();
        tripDuration = in.readLong();
        bookingCancelledBy = in.readString();
        waitingTime = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true.
        isCostToCompanyPaid = in.readByte() != 0;
        tripStatusTimeStampMap = readTimeStampMap(in);
        tripStatusDriverLocationMap = readDriverLocationMap(in);
    }

    public static final Creator<TripStatusInfo> CREATOR = new Creator<TripStatusInfo>() {
        @Override
        public TripStatusInfo createFromParcel(Parcel in) {
            return new TripStatusInfo(in);
        }

        @Override
        public TripStatusInfo[] newArray(int size) {
            return new TripStatusInfo[size];
        }
    };

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public long getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(long tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getCancellationIssueId() {
        return cancellationIssueId;
    }

    public void setCancellationIssueId(String cancellationIssueId) {
        this.cancellationIssueId = cancellationIssueId;
    }

    public long getTripDuration() {
        return tripDuration;
    }

    public void setTripDuration(long tripDuration) {
        this.tripDuration = tripDuration;
    }

    public String getBookingCancelledBy() {
        return bookingCancelledBy;
    }

    public void setBookingCancelledBy(String bookingCancelledBy) {
        this.bookingCancelledBy = bookingCancelledBy;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public boolean getIsCostToCompanyPaid() {
        return isCostToCompanyPaid;
    }

    public void setIsCostToCompanyPaid(boolean costToCompanyPaid) {
        isCostToCompanyPaid = costToCompanyPaid;
    }

    public HashMap<String, Timestamp> getTripStatusTimeStampMap() {
        return tripStatusTimeStampMap;
    }

    public void setTripStatusTimeStampMap(HashMap<String, Timestamp> tripStatusTimeStampMap) {
        this.tripStatusTimeStampMap = tripStatusTimeStampMap;
    }

    /**
     * Turns the code into its string key by concatenation, e.g. 3 becomes "3". It returns null
     * when no entry exists or the entry holds null, and expects the map to have been set first,
     * since get is called on it directly.
     */
    public Timestamp getTripSpecificTimeStamp(int statusCode) {
        return getTripStatusTimeStampMap().get("" + statusCode);
    }

    public HashMap<String, GeoPoint> getTripStatusDriverLocationMap() {
        return tripStatusDriverLocationMap;
    }

    public void setTripStatusDriverLocationMap(HashMap<String, GeoPoint> tripStatusDriverLocationMap) {
        this.tripStatusDriverLocationMap = tripStatusDriverLocationMap;
    }

    public String getBookingFareCalculationStatus() {
        return bookingFareCalculationStatus;
    }

    public void setBookingFareCalculationStatus(String bookingFareCalculationStatus) {
        this.bookingFareCalculationStatus = bookingFareCalculationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookingFareCalculationStatus);
        parcel.writeString(pickUpTime);
        parcel.writeLong(tripStatus);
        parcel.writeString(cancellationIssueId);
        parcel.writeLong(tripDuration);
        parcel.writeString(bookingCancelledBy);
        parcel.writeString(waitingTime);
        parcel.writeByte((byte) (isCostToCompanyPaid ? 1 : 0));
        writeTimeStampMap(parcel, tripStatusTimeStampMap);
        writeDriverLocationMap(parcel, tripStatusDriverLocationMap);
    }

    private static void writeTimeStampMap(Parcel parcel, HashMap<String, Timestamp> map) {
        // The -1 count lets the reader return null rather than an empty map; a count of 0 reads
        // back as an empty map, so the two cases stay distinct.
        parcel.writeInt(map == null ? -1 : map.size());
        if (map == null) {
            return;
        }
        for (Map.Entry<String, Timestamp> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            Timestamp value = entry.getValue();
            // A presence byte per entry lets null values survive the trip. A Timestamp is stored
            // as seconds followed by nanoseconds.
            parcel.writeByte((byte) (value != null ? 1 : 0));
            if (value != null) {
                parcel.writeLong(value.getSeconds());
                parcel.writeInt(value.getNanoseconds());
            }
        }
    }

    private static HashMap<String, Timestamp> readTimeStampMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        HashMap<String, Timestamp> map = new HashMap<>();
        for (int k = 0; k < size; k++) {
            String key = in.readString();
            // Java evaluates constructor arguments left to right, so readLong runs before readInt,
            // matching the write order. The value parts are read only when the presence byte is
            // nonzero, so a null entry consumes just the key and one byte.
            map.put(key, in.readByte() != 0 ? new Timestamp(in.readLong(), in.readInt()) : null);
        }
        return map;
    }

    private static void writeDriverLocationMap(Parcel parcel, HashMap<String, GeoPoint> map) {
        parcel.writeInt(map == null ? -1 : map.size());
        if (map == null) {
            return;
        }
        for (Map.Entry<String, GeoPoint> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            GeoPoint value = entry.getValue();
            parcel.writeByte((byte) (value != null ? 1 : 0));
            if (value != null) {
                // Latitude is written before longitude, and the reader's left-to-right GeoPoint
                // arguments take them back in that order.
                parcel.writeDouble(value.getLatitude());
                parcel.writeDouble(value.getLongitude());
            }
        }
    }

    private static HashMap<String, GeoPoint> readDriverLocationMap(Parcel in) {
        int size = in.readInt();
        // A negative count stands for a null map, as written by writeDriverLocationMap.
        if (size < 0) {
            return null;
        }
        HashMap<String, GeoPoint> map = new HashMap<>();
        for (int k = 0; k < size; k++) {
            String key = in.readString();
            map.put(key, in.readByte() != 0 ? new GeoPoint(in.readDouble(), in.readDouble()) : null);
        }
        return map;
    }
}
