/*
 * Holds a list of driver documents and an error code, each also exposed through a MutableLiveData
 * that observers subscribe to.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class DocumentBaseModel {

    private static final String TAG = "DocumentBaseModel";

    /**
     * Starts as an empty list, not null; the setter can replace it, and it is separate from the
     * value held in documentLiveDataList.
     */
    private ArrayList<DriverDocuments> driverDocumentsList = new ArrayList<>();

    private int firestoreError;


    /**
     * Holds no value until one is set or posted, so getValue returns null at first.
     */
    private MutableLiveData<Integer> liveFirestoreError = new MutableLiveData<>();

    private MutableLiveData<ArrayList<DriverDocuments>> documentLiveDataList = new MutableLiveData<>();


    public ArrayList<DriverDocuments> getDriverDocumentsList() {
        return driverDocumentsList;
    }

    public void setDriverDocumentsList(ArrayList<DriverDocuments> driverDocumentsList) {
        this.driverDocumentsList = driverDocumentsList;
    }

    public int getFirestoreError() {
        return firestoreError;
    }

    public void setFirestoreError(int firestoreError) {
        this.firestoreError = firestoreError;
    }

    public MutableLiveData<Integer> getLiveFirestoreError() {
        return liveFirestoreError;
    }


    /**
     * Replacing the LiveData object detaches it from observers already attached to the old one;
     * they receive no further updates.
     */
    public void setLiveFirestoreError(MutableLiveData<Integer> liveFirestoreError) {
        this.liveFirestoreError = liveFirestoreError;
    }

    public MutableLiveData<ArrayList<DriverDocuments>> getDocumentLiveDataList() {
        return documentLiveDataList;
    }

    public void setDocumentLiveDataList(MutableLiveData<ArrayList<DriverDocuments>> documentLiveDataList) {
        this.documentLiveDataList = documentLiveDataList;
    }

    public void featchUploadedDocument(){

    }

}
