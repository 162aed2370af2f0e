/*
 * Tracks one document's state (upload, verification, rejection reason, timestamps and photo kind)
 * for Gson through the annotated keys, Firestore through the accessors, and data binding through
 * the @Bindable getters. It is Parcelable: CREATOR rebuilds an object through the public setters,
 * in the same order writeToParcel writes the values. The in-memory progress value is left out of
 * both Firestore and the parcel.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.google.gson.annotations.SerializedName;

public class DocumentStatus extends BaseObservable implements Parcelable {

    @SerializedName("documentCategoryID")
    private String documentCategoryID;

    @SerializedName("uploaded")
    private boolean uploaded;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("documentCategoryName")
    private String documentCategoryName;

    @SerializedName("uploadedDocumentURL")
    private String uploadedDocumentURL;

    @SerializedName("reasonForRejection")
    private String reasonForRejection;

    /**
     * Firebase Timestamp that crosses the parcel with writeParcelable; a null value comes back as
     * null.
     */
    @SerializedName("documentUploadedDateTime")
    private Timestamp documentUploadedDateTime;

    /**
     * The JSON key is literally "getIsCabPhoto", so JSON that carries "isCabPhoto" leaves this
     * false.
     */
    @SerializedName("getIsCabPhoto")
    private boolean isCabPhoto;

    @SerializedName("isDriverPhoto")
    private boolean isDriverPhoto;

    @SerializedName("expiryDate")
    private Timestamp expiryDate;

    /**
     * Primitive boolean that defaults to false when the key is absent, independent of whether
     * expiryDate is null.
     */
    @SerializedName("hasExpiryDate")
    private boolean hasExpiryDate;

    @Exclude
    @SerializedName("progress")
    private int progress;

    public String getDocumentCategoryID() {
        return documentCategoryID;
    }

    public void setDocumentCategoryID(String documentCategoryID) {
        this.documentCategoryID = documentCategoryID;
    }

    @Bindable
    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
        // Notifies after the assignment, so a bound view reading isUploaded sees the new value.
        notifyPropertyChanged(57);
    }

    @Bindable
    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        notifyPropertyChanged(59);
    }

    public String getDocumentCategoryName() {
        return documentCategoryName;
    }

    public void setDocumentCategoryName(String documentCategoryName) {
        this.documentCategoryName = documentCategoryName;
    }

    public String getUploadedDocumentURL() {
        return uploadedDocumentURL;
    }

    public void setUploadedDocumentURL(String uploadedDocumentURL) {
        this.uploadedDocumentURL = uploadedDocumentURL;
    }

    @Bindable
    public String getReasonForRejection() {
        return reasonForRejection;
    }

    public void setReasonForRejection(String reasonForRejection) {
        this.reasonForRejection = reasonForRejection;
        notifyPropertyChanged(45);
    }

    public Timestamp getDocumentUploadedDateTime() {
        return documentUploadedDateTime;
    }

    public void setDocumentUploadedDateTime(Timestamp documentUploadedDateTime) {
        this.documentUploadedDateTime = documentUploadedDateTime;
    }

    @Bindable
    @Exclude
    public int getProgress() {
        return progress;
    }

    @Exclude
    public void setProgress(int progress) {
        this.progress = progress;
        // Notifies so a bound progress view redraws on each update; @Exclude on both accessors
        // keeps the value out of Firestore reads and writes.
        notifyPropertyChanged(42);
    }

    public boolean getIsCabPhoto() {
        return isCabPhoto;
    }

    public void setIsCabPhoto(boolean cabPhoto) {
        isCabPhoto = cabPhoto;
    }

    public boolean getIsDriverPhoto() {
        return isDriverPhoto;
    }

    public void setIsDriverPhoto(boolean driverPhoto) {
        isDriverPhoto = driverPhoto;
    }

    public Timestamp getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Timestamp expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isHasExpiryDate() {
        return hasExpiryDate;
    }

    public void setHasExpiryDate(boolean hasExpiryDate) {
        this.hasExpiryDate = hasExpiryDate;
    }

    public static final Parcelable.Creator<DocumentStatus> CREATOR
            = new Parcelable.Creator<DocumentStatus>() {
        // Fills a fresh object through the setters, so three of them call notifyPropertyChanged on
        // an object with no listeners yet, which has no visible effect.
        public DocumentStatus createFromParcel(Parcel in) {
            DocumentStatus data = new DocumentStatus();

            data.setDocumentCategoryID(in.readString());
            // Each boolean travels as one byte and any non-zero byte reads as true. For example,
            // bytes 1 and 0 here give uploaded true and verified false.
            data.setUploaded(in.readByte() != 0);
            data.setVerified(in.readByte() != 0);
            data.setDocumentCategoryName(in.readString());
            data.setUploadedDocumentURL(in.readString());
            data.setReasonForRejection(in.readString());
            // Uses Timestamp's class loader so readParcelable can find its CREATOR; the position
            // must match the writeParcelable call in writeToParcel.
            data.setDocumentUploadedDateTime(in.readParcelable(Timestamp.class.getClassLoader()));
            data.setIsCabPhoto(in.readByte() != 0);
            data.setIsDriverPhoto(in.readByte() != 0);
            data.setExpiryDate(in.readParcelable(Timestamp.class.getClassLoader()));
            data.setHasExpiryDate(in.readByte() != 0);

            return data;
        }

        public DocumentStatus[] newArray(int size) {
            return new DocumentStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eleven values in a fixed order that createFromParcel reads back one for one; a
        // new field must be added at the same place in both.
        dest.writeString(getDocumentCategoryID());
        dest.writeByte((byte) (isUploaded() ? 1 : 0));
        dest.writeByte((byte) (isVerified() ? 1 : 0));
        dest.writeString(getDocumentCategoryName());
        dest.writeString(getUploadedDocumentURL());
        dest.writeString(getReasonForRejection());
        dest.writeParcelable(getDocumentUploadedDateTime(), flags);
        dest.writeByte((byte) (getIsCabPhoto() ? 1 : 0));
        dest.writeByte((byte) (getIsDriverPhoto() ? 1 : 0));
        dest.writeParcelable(getExpiryDate(), flags);
        dest.writeByte((byte) (isHasExpiryDate() ? 1 : 0));
    }
}
