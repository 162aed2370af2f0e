/*
 * Bindable cab document record for Firestore. It pairs cab and vendor ids with a stored list of
 * DocumentStatus entries, plus a map of DocumentStatus that Firestore skips in both directions
 * because its getter and setter carry @Exclude. Setters of the bindable properties notify with a
 * fixed id so bound views refresh.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.HashMap;

@IgnoreExtraProperties
public class CabDocuments extends BaseObservable {

    private String cabID;
    private String VendorID;

    private ArrayList<DocumentStatus> cabDocumentDetailsList;

    @Exclude
    private HashMap<String, DocumentStatus> cabDocumentDetailsLocal;

    @Bindable
    public String getCabID() {
        return cabID;
    }

    public void setCabID(String cabID) {
        this.cabID = cabID;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
        notifyPropertyChanged(58);
    }

    @Exclude
    public HashMap<String, DocumentStatus> getCabDocumentDetailsLocal() {
        return cabDocumentDetailsLocal;
    }

    @Exclude
    public void setCabDocumentDetailsLocal(HashMap<String, DocumentStatus> cabDocumentDetailsLocal) {
        this.cabDocumentDetailsLocal = cabDocumentDetailsLocal;
    }

    @Bindable
    public ArrayList<DocumentStatus> getCabDocumentDetailsList() {
        return cabDocumentDetailsList;
    }

    public void setCabDocumentDetailsList(ArrayList<DocumentStatus> cabDocumentDetailsList) {
        this.cabDocumentDetailsList = cabDocumentDetailsList;
        notifyPropertyChanged(7);
    }
}
