/*
 * Builds the driver's personal document checklist. The mandatory driver document categories are
 * read from Firestore and reconciled with the driver's record in global_documents, keyed by driver
 * ID. doFeatchDocumentList converts the categories and chains into doFeatchUploadedDocumentList.
 * That method creates the record when it is absent, rewrites its list when categories were added,
 * dropped or relabelled, or otherwise leaves it untouched. Every success path stores the
 * DriverDocuments object, with a category-ID map, in AppInstance before the listener's onSuccess
 * receives the merged list. The Firestore tasks run one after another, each started from the
 * previous task's success listener.
 */
package com.torvalor.ovdriver.viewmodel.document_upload.repository;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.model.driver.pojo.DriverDocuments;

import java.util.ArrayList;
import java.util.HashMap;

public class DriverDocumentRepository {

    private final FirebaseAuth mAuth;
    private final FirebaseFirestore mDatabaseRef;

    public DriverDocumentRepository() {
        mAuth = FirebaseAuth.getInstance();
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    /**
     * Reads global_driverMandatoryDocumentCaterogies from the server only, bypassing Firestore's
     * cache, so the read fails through onFailure when the device is offline. Each category's
     * document ID becomes its category ID. An empty collection produces a plain Exception rather
     * than an empty success.
     */
    public void doFeatchDocumentList(final String driverID, final APIResponseListener apiResponseListener, final Integer requestID) {

        // fetching list of all mandatory driver documents
        mDatabaseRef.collection("global_driverMandatoryDocumentCaterogies").get(Source.SERVER)
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        ArrayList<DocumentStatus> driverDocumentCategoryList = new ArrayList<>();
                        if(queryDocumentSnapshots.size()>0){
                            // iterating over the list and loading it in DocumentStatus list
                            for (DocumentSnapshot snapshot : queryDocumentSnapshots) {
                                DocumentStatus driverDocumentCategory = new DocumentStatus();
                                // A missing label, isDriverPhoto or hasExpiryDate field comes back
                                // as null and is passed to the setters unchanged.
                                driverDocumentCategory.setDocumentCategoryName(snapshot.getString("label"));
                                driverDocumentCategory.setDocumentCategoryID(snapshot.getId());
                                driverDocumentCategory.setIsDriverPhoto(snapshot.getBoolean("isDriverPhoto"));
                                driverDocumentCategory.setHasExpiryDate(snapshot.getBoolean("hasExpiryDate"));

                                driverDocumentCategoryList.add(driverDocumentCategory);
                            }
                            // fetching all uploaded driver documents from database
                            if (driverDocumentCategoryList.size()>0) {
                                // The same listener and request ID are passed down the chain, so
                                // the final result is reported under the caller's ID.
                                doFeatchUploadedDocumentList(driverID,driverDocumentCategoryList , apiResponseListener, requestID);
                            } else{

                                apiResponseListener.onFailure(new Exception(), requestID);
                            }
                        }else{
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });



    }




    /**
     * Reads global_documents/{driverID} and compares it with the category list by ID, ignoring
     * case. For each category, a matching stored entry is reused, keeping its upload details and
     * taking the current label; otherwise the fresh category is used. The merged list therefore
     * follows category order and leaves out stored entries whose category no longer exists.
     */
    public void doFeatchUploadedDocumentList(final String driverID,final ArrayList<DocumentStatus> driverDocumentCategoryList,
                                             final APIResponseListener apiResponseListener, final Integer requestID) {

        mDatabaseRef.collection("global_documents").document(driverID).get(Source.SERVER)
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            // toObject maps the snapshot fields onto DriverDocuments; the local ID
                            // map is rebuilt from the merged list before each success.
                            DriverDocuments driverDocuments = documentSnapshot.toObject(DriverDocuments.class);
                            if (driverDocuments != null) {

                                ArrayList<DocumentStatus> driverDocumentDetailsList = driverDocuments.getDriverDocumentDetailsList();

                                // Collects the merged entries in category order; a category that
                                // matches several stored entries adds each of them.
                                ArrayList<DocumentStatus> newUploadedDriverDocList = new ArrayList<>();

                                boolean isNewDriverDocument = false;
                                // Set when a matched stored entry's label differs from the current
                                // one by more than letter case. The stored entry is relabelled in
                                // place, so driverDocuments sees the change too.
                                boolean isDriverDocumentRenamed = false;

                                // Logic to handle any new added driver documents
                                for(DocumentStatus driverDocumentListItem : driverDocumentCategoryList ){
                                    // Stays true until a stored entry with this category's ID is
                                    // found.
                                    boolean isNewDocument = true;
                                    for(DocumentStatus driverDocumentListItemInDb: driverDocumentDetailsList){
                                        if(driverDocumentListItemInDb.getDocumentCategoryID().equalsIgnoreCase(driverDocumentListItem.getDocumentCategoryID())){
                                            // Labels that are equal apart from letter case count
                                            // as unchanged, so a case-only rename is neither
                                            // written nor flagged.
                                            if(!driverDocumentListItemInDb.getDocumentCategoryName().equalsIgnoreCase(driverDocumentListItem.getDocumentCategoryName())){
                                                driverDocumentListItemInDb.setDocumentCategoryName(driverDocumentListItem.getDocumentCategoryName());
                                                isDriverDocumentRenamed = true;
                                            }
                                            isNewDocument = false;
                                            newUploadedDriverDocList.add(driverDocumentListItemInDb);
                                        }
                                    }

                                    // Example: categories L and M against stored entry L give a
                                    // merged list of L (the stored entry) and M (the fresh
                                    // category), and a new document is flagged.
                                    if(isNewDocument){
                                        newUploadedDriverDocList.add(driverDocumentListItem);
                                        isNewDriverDocument = true;
                                    }
                                }

                                // checking,is any new document added
                                if(isNewDriverDocument){

                                    // Sets both verification fields to false in one update before
                                    // the list is written, so a driver who gains a required
                                    // document reads as unverified. If this update fails, the list
                                    // is left unchanged and onFailure is called.
                                    mDatabaseRef.collection("global_drivers").document(driverID)
                                            .update("isDriverDocumentAndCabDocumentVerified",false,
                                                    "isDriverDocumentsVerified",false)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    // Called inside the success listener, so the list
                                                    // write starts only once the flags are stored.
                                                    updateDocumentList(driverID, newUploadedDriverDocList,driverDocuments ,apiResponseListener, requestID);
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    apiResponseListener.onFailure(e, requestID);

                                                }
                                            });

                                }else if(driverDocumentCategoryList.size() < driverDocumentDetailsList.size()){

                                    // checking,is any document removed

                                    updateDocumentList(driverID, newUploadedDriverDocList,driverDocuments ,apiResponseListener, requestID);

                                }else if(isDriverDocumentRenamed){

                                    // Reached when no category is new, the counts show no removal,
                                    // and some label differed. Example: stored L labelled
                                    // "Licence" against category L labelled "Driving licence"
                                    // rewrites the list with the new label and leaves the
                                    // verification fields alone.
                                    updateDocumentList(driverID, newUploadedDriverDocList,driverDocuments ,apiResponseListener, requestID);

                                } else{


                                    // No change was found, so nothing is written to Firestore.
                                    // Only the category-ID map is built over the merged entries,
                                    // which are the stored objects in category order.
                                    HashMap<String,DocumentStatus> driverDocumentDetailsLocal = new HashMap<>();

                                    for(DocumentStatus driverDocumentStatusInDb: newUploadedDriverDocList){

                                        driverDocumentDetailsLocal.put(driverDocumentStatusInDb.getDocumentCategoryID(),driverDocumentStatusInDb);
                                    }
                                    driverDocuments.setDriverDocumentDetailsLocal(driverDocumentDetailsLocal);

                                    // initialising driverDocuments in AppInstance
                                    AppInstance.getAppInstance().setAppDriverDocuments(driverDocuments);
                                    // The listener receives the merged list; the whole
                                    // DriverDocuments object goes only to AppInstance.
                                    apiResponseListener.onSuccess(newUploadedDriverDocList, requestID);
                                }


                            }
                        } else {
                            // Reached when the record does not exist, as for a driver with no
                            // stored documents, and creates the record from the categories.
                            storeDriverDocumentEmptyData(driverID, driverDocumentCategoryList, apiResponseListener, requestID);

                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });

    }


    /**
     * First-time setup: every category gets uploaded set to false and is put both in the list and
     * in a category-ID map. The whole DriverDocuments object is then written with set, overwriting
     * anything at that path. The listener gets the same category objects, now marked not uploaded.
     */
    private void storeDriverDocumentEmptyData(final String driverID, final ArrayList<DocumentStatus> driverDocumentCategory,
                                              final APIResponseListener apiResponseListener, final Integer requestID) {

        final DriverDocuments driverDocuments = new DriverDocuments();
        // The record stores its own driver ID alongside the document ID it is written under.
        driverDocuments.setDriverID(driverID);

        ArrayList<DocumentStatus> driverDocumentDetailsList = new ArrayList<>();
        HashMap<String, DocumentStatus> driverDocumentDetailsLocal = new HashMap<>();

        // Looping through all the driver mandatory document category and
        // adding a field called uploaded with value false.
        for (DocumentStatus documentStatus : driverDocumentCategory) {

            documentStatus.setUploaded(false);
            driverDocumentDetailsList.add(documentStatus);
            driverDocumentDetailsLocal.put(documentStatus.getDocumentCategoryID(), documentStatus);

        }

        driverDocuments.setDriverDocumentDetailsList(driverDocumentDetailsList);
        driverDocuments.setDriverDocumentDetailsLocal(driverDocumentDetailsLocal);


        // initiating the driver document object for first time driver
        mDatabaseRef.collection("global_documents").document(driverID).set(driverDocuments)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // initialising driverDocuments in AppInstance
                        AppInstance.getAppInstance().setAppDriverDocuments(driverDocuments);
                        // The cache and the listener are updated only after the write succeeds, so
                        // a failed write changes neither of them.
                        apiResponseListener.onSuccess(driverDocumentCategory, requestID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestID);

                    }
                });
    }



    /**
     * Overwrites just the driverDocumentDetailsList field and leaves the record's other fields as
     * stored. It then copies the list into the in-memory DriverDocuments, rebuilds its ID map,
     * caches it and reports the list. Firestore's update needs the document to exist, which holds
     * because every caller reaches this method from an existing snapshot.
     */
    private void updateDocumentList(final String driverID, final ArrayList<DocumentStatus> newUploadedDriverDocList,
                                    final DriverDocuments driverDocuments,
                                    final APIResponseListener apiResponseListener, final Integer requestID) {


        mDatabaseRef.collection("global_documents").document(driverID).update("driverDocumentDetailsList", newUploadedDriverDocList)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        // The map is rebuilt from the written list rather than patched, so
                        // categories dropped from the list also leave the map; if two entries
                        // share an ID, the later one is kept.
                        HashMap<String,DocumentStatus> driverDocumentDetailsLocal = new HashMap<>();

                        for(DocumentStatus driverDocumentStatus: newUploadedDriverDocList){

                            driverDocumentDetailsLocal.put(driverDocumentStatus.getDocumentCategoryID(),driverDocumentStatus);
                        }
                        driverDocuments.setDriverDocumentDetailsList(newUploadedDriverDocList);
                        driverDocuments.setDriverDocumentDetailsLocal(driverDocumentDetailsLocal);

                        // initialising driverDocuments in AppInstance
                        AppInstance.getAppInstance().setAppDriverDocuments(driverDocuments);
                        apiResponseListener.onSuccess(newUploadedDriverDocList, requestID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }


}
