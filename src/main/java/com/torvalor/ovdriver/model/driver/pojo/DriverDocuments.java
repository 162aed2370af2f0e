/*
 * DriverDocuments pairs a driver id with that driver's list of DocumentStatus entries for storage
 * and data binding, and also carries a map of DocumentStatus keyed by string that is kept out of
 * Firestore.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

@IgnoreExtraProperties
public class DriverDocuments extends BaseObservable {

    @SerializedName("driverId")
    private String driverID;
    @SerializedName("driverDocumentDetailsList")
    private ArrayList<DocumentStatus> driverDocumentDetailsList;

    @Exclude
    private HashMap<String, DocumentStatus> driverDocumentDetailsLocal;

    @Bindable
    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
        notifyPropertyChanged(17);
    }

    @Exclude
    public HashMap<String, DocumentStatus> getDriverDocumentDetailsLocal() {
        return driverDocumentDetailsLocal;
    }

    @Exclude
    public void setDriverDocumentDetailsLocal(HashMap<String, DocumentStatus> driverDocumentDetailsLocal) {
        this.driverDocumentDetailsLocal = driverDocumentDetailsLocal;
    }

    @Bindable
    public ArrayList<DocumentStatus> getDriverDocumentDetailsList() {
        return driverDocumentDetailsList;
    }

    /**
     * The caller's list is stored as given, so later changes the caller makes to that same list
     * show up here without any notification; only a call to this setter notifies observers.
     */
    public void setDriverDocumentDetailsList(ArrayList<DocumentStatus> driverDocumentDetailsList) {
        this.driverDocumentDetailsList = driverDocumentDetailsList;
        notifyPropertyChanged(16);
    }

}
