/*
 * Represents one complaint record. It is mapped from documents through the bean accessors, passed
 * between components as a Parcelable, and observed by data-binding layouts for its title and
 * summary. The parcel constructor and writeToParcel handle nine fields in one shared order.
 */
package com.torvalor.ovdriver.model.help.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A complaint document of "global_complaints", stored under its human readable id. Queried by
 * "userID", "userType" and ordered by "timestamp". Binding ids: 51 summary, 52 title.
 */
@IgnoreExtraProperties
public class Complaint extends BaseObservable implements Parcelable {

    private String id;
    private String userID;
    private String mobileNumber;
    private String status;
    private String title;
    private String summary;
    private String userType;
    private Timestamp timestamp;
    private String bookingId;

    /**
     * Document mappers need this public no-arg constructor to build the object before filling it
     * through the setters.
     */
    public Complaint() {
    }

    /**
     * Fills all nine fields directly without notifying observers, which is fine because nothing
     * can be bound to a new object yet.
     */
    public Complaint(String id, String userID, String mobileNumber, String status, String title, String summary,
                     String userType, Timestamp timestamp, String bookingId) {
        this.id = id;
        this.userID = userID;
        this.mobileNumber = mobileNumber;
        this.status = status;
        this.title = title;
        this.summary = summary;
        this.userType = userType;
        this.timestamp = timestamp;
        this.bookingId = bookingId;
    }

    /**
     * Must read in exactly the order writeToParcel writes, with timestamp eighth, between userType
     * and bookingId. Any change must be made on both sides.
     */
    protected Complaint(Parcel in) {
        id = in.readString();
        userID = in.readString();
        mobileNumber = in.readString();
        status = in.readString();
        title = in.readString();
        summary = in.readString();
        userType = in.readString();
        // Timestamp is itself a Parcelable, so it is rebuilt with its own class loader. A null
        // timestamp round-trips as null.
        timestamp = in.readParcelable(Timestamp.class.getClassLoader());
        bookingId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userID);
        dest.writeString(mobileNumber);
        dest.writeString(status);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(userType);
        // The flags are passed through so the nested Timestamp is written under the same
        // parcelling conditions as this object.
        dest.writeParcelable(timestamp, flags);
        dest.writeString(bookingId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild a Complaint from a parcel.
     */
    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only setTitle and setSummary notify observers. A bound view of status, or of any other field
     * set this way, will not refresh on change.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // 52 must equal the generated binding id for the title property. If it differs, the wrong
        // view, or no view, refreshes.
        notifyPropertyChanged(52);
    }

    @Bindable
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(51);
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
