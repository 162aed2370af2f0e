/*
 * Builds the cab's document checklist by reading the mandatory cab document categories from
 * Firestore and reconciling them with the cab's stored record under global_documents.
 * doFeatchDocumentList reads the categories and then chains into doFeatchUploadedDocumentList.
 * That method does one of three things: it creates the record with every category marked not
 * uploaded, rewrites the record's list when categories were added, removed or renamed, or uses the
 * record as it is. Every success path caches the CabDocuments object, together with an ID-keyed
 * map, in AppInstance before calling onSuccess with the resulting list. Reads use Source.SERVER,
 * so the server is queried even when a cached copy exists, and each step starts only after the
 * previous Firestore task succeeds.
 */
package com.torvalor.ovdriver.viewmodel.document_upload.repository;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.WriteBatch;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.CabDocuments;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;

import java.util.ArrayList;
import java.util.HashMap;

public class CabDocumentRepository {

    private final FirebaseAuth mAuth;
    private final FirebaseFirestore mDatabaseRef;

    public CabDocumentRepository() {
        mAuth = FirebaseAuth.getInstance();
        mDatabaseRef = FirebaseFirestore.getInstance();
    }


    /**
     * Entry point: reads every document in global_cabMandatoryDocument and turns each one into a
     * DocumentStatus, using the Firestore document ID as the category ID. An empty collection is
     * reported as a message-less Exception through onFailure; otherwise the list goes on to
     * doFeatchUploadedDocumentList with the same listener and request ID.
     */
    public void doFeatchDocumentList(final String driverID, final String cabId, final APIResponseListener apiResponseListener, final Integer requestID) {

        mDatabaseRef.collection("global_cabMandatoryDocument").get(Source.SERVER)
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        ArrayList<DocumentStatus> cabDocumentCategoryList = new ArrayList<>();
                        if(queryDocumentSnapshots.size()>0){

                            for (DocumentSnapshot snapshot : queryDocumentSnapshots) {
                                DocumentStatus cabDocumentStatus = new DocumentStatus();
                                // getString and getBoolean return null for an absent field, and
                                // that null is passed to the setters as is.
                                cabDocumentStatus.setDocumentCategoryName(snapshot.getString("label"));
                                cabDocumentStatus.setDocumentCategoryID(snapshot.getId());
                                cabDocumentStatus.setIsCabPhoto(snapshot.getBoolean("isCabPhoto"));
                                cabDocumentStatus.setHasExpiryDate(snapshot.getBoolean("hasExpiryDate"));

                                cabDocumentCategoryList.add(cabDocumentStatus);
                            }

                            if (cabDocumentCategoryList.size()>0) {
                                doFeatchUploadedDocumentList(driverID,cabId,cabDocumentCategoryList , apiResponseListener, requestID);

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
     * Reads the cab's record from global_documents/{cabID} and merges it with the current
     * categories. A missing record is created fresh. For an existing record, each stored entry
     * whose category still exists is kept, so its upload state survives, and a fresh object is
     * added for each new category. The merged list follows the order of the category list, not the
     * stored list.
     */
    public void doFeatchUploadedDocumentList(final String driverID,final String cabID,
                                             final ArrayList<DocumentStatus> cabDocumentCategoryList,
                                             final APIResponseListener apiResponseListener, final Integer requestID) {

        mDatabaseRef.collection("global_documents").document(cabID).get(Source.SERVER)
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            // toObject maps the snapshot onto CabDocuments fields by name; every
                            // path that reports success rebuilds the ID-keyed local map below.
                            CabDocuments cabDocuments = documentSnapshot.toObject(CabDocuments.class);
                            if (cabDocuments != null) {
                                ArrayList<DocumentStatus> cabDocumentDetailsList = cabDocuments.getCabDocumentDetailsList();

                                // Holds the merged result, with one entry per match, so a category
                                // ID that is stored twice adds both stored entries.
                                ArrayList<DocumentStatus> newUploadedCabDocList = new ArrayList<>();

                                boolean isNewCabDocument = false;
                                // Set when a stored entry keeps its ID but its label differs,
                                // ignoring case, from the current category name. The stored entry
                                // is renamed in place, so the change also shows inside
                                // cabDocuments.
                                boolean isCabDocumentRenamed = false;

                                // Logic to handle any new listed cab documents
                                for(DocumentStatus cabDocumentListItem : cabDocumentCategoryList ){
                                    boolean isNewDocument = true;
                                    for(DocumentStatus cabDocumentListItemInDb: cabDocumentDetailsList){
                                        // Category IDs are compared ignoring case, so IDs that
                                        // differ only in letter case count as the same category.
                                        if(cabDocumentListItemInDb.getDocumentCategoryID().equalsIgnoreCase(cabDocumentListItem.getDocumentCategoryID())){
                                            if(!cabDocumentListItemInDb.getDocumentCategoryName().equalsIgnoreCase(cabDocumentListItem.getDocumentCategoryName())){
                                                cabDocumentListItemInDb.setDocumentCategoryName(cabDocumentListItem.getDocumentCategoryName());
                                                isCabDocumentRenamed = true;
                                            }
                                            isNewDocument = false;
                                            newUploadedCabDocList.add(cabDocumentListItemInDb);
                                        }
                                    }

                                    // No stored entry shares this ID, so the fresh category object
                                    // from the query is added and the new-document flag is raised.
                                    if(isNewDocument){
                                        newUploadedCabDocList.add(cabDocumentListItem);
                                        isNewCabDocument = true;
                                    }
                                }

                                // Example: categories A, B and C against stored entries A and B
                                // give a merged list of A and B (the stored entries) and C (new).
                                // The driver and the cab are first marked unverified, and only
                                // then is the list written.
                                if(isNewCabDocument){

                                    // A WriteBatch commits both flag updates together or neither
                                    // of them; if the commit fails, the list is not written and
                                    // onFailure is called.
                                    WriteBatch batch = mDatabaseRef.batch();

                                    DocumentReference driverDocumentRefs = mDatabaseRef.collection("global_drivers").document(driverID);
                                    batch.update(driverDocumentRefs,"isDriverDocumentAndCabDocumentVerified",false);

                                    DocumentReference cabDocumentRef = mDatabaseRef.collection("global_cabs").document(cabID);
                                    batch.update(cabDocumentRef,"isCabDocumentsVerified",false);


                                    batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            // This runs only after the flags are saved, so the new
                                            // list is written only once the cab reads as
                                            // unverified.
                                            updateDocumentList(cabID, newUploadedCabDocList,cabDocuments, apiResponseListener, requestID);
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            apiResponseListener.onFailure(e, requestID);
                                        }
                                    });

                                }else if(cabDocumentCategoryList.size() < cabDocumentDetailsList.size()){

                                    // Reached when no category is new but there are fewer current
                                    // categories than stored entries, meaning some were dropped.
                                    // Example: 3 categories all matched against 4 stored entries
                                    // leave a merged list of 3, which replaces the stored list
                                    // without touching the verification flags.
                                    updateDocumentList(cabID, newUploadedCabDocList,cabDocuments ,apiResponseListener, requestID);

                                }else if(isCabDocumentRenamed){

                                    // Only a label changed, so the renamed list is written back
                                    // and the verification flags stay as they are.
                                    updateDocumentList(cabID, newUploadedCabDocList,cabDocuments ,apiResponseListener, requestID);

                                }else{


                                    // Nothing changed, so nothing is written. Only the ID-keyed
                                    // lookup map is built from the merged list, which here holds
                                    // the stored entries in category order.
                                    HashMap<String,DocumentStatus> cabDocumentDetailsLocal = new HashMap<>();

                                    for(DocumentStatus cabDocumentStatusInDb: newUploadedCabDocList){

                                        cabDocumentDetailsLocal.put(cabDocumentStatusInDb.getDocumentCategoryID(),cabDocumentStatusInDb);
                                    }
                                    cabDocuments.setCabDocumentDetailsLocal(cabDocumentDetailsLocal);

                                    // AppInstance is set before onSuccess, so listeners that read
                                    // the cached CabDocuments see this result.
                                    AppInstance.getAppInstance().setCabDocuments(cabDocuments);
                                    apiResponseListener.onSuccess(newUploadedCabDocList, requestID);
                                }
                            }
                        } else {

                            // No record exists for this cab yet, so one is created from the
                            // categories.
                            storeCabDocumentEmptyData(cabID, cabDocumentCategoryList, apiResponseListener, requestID);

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
     * Creates the cab's first document record. Each category is marked not uploaded and stored
     * both in the list and in an ID-keyed map, and the whole object is written with set, which
     * replaces any document at that path. The same category objects are changed in place and later
     * returned to the listener.
     */
    private void storeCabDocumentEmptyData(final String cabID, final ArrayList<DocumentStatus> cabDocumentCategory,
                                           final APIResponseListener apiResponseListener, final Integer requestID) {

        final CabDocuments cabDocuments = new CabDocuments();
        cabDocuments.setCabID(cabID);

        ArrayList<DocumentStatus> cabDocumentDetailsList = new ArrayList<>();
        HashMap<String, DocumentStatus> cabDocumentDetailsLocal = new HashMap<>();

        for (DocumentStatus documentStatus : cabDocumentCategory) {

            documentStatus.setUploaded(false);
            cabDocumentDetailsList.add(documentStatus);
            cabDocumentDetailsLocal.put(documentStatus.getDocumentCategoryID(), documentStatus);

        }

        cabDocuments.setCabDocumentDetailsList(cabDocumentDetailsList);
        cabDocuments.setCabDocumentDetailsLocal(cabDocumentDetailsLocal);

        // The AppInstance cache and the listener are updated only after the write succeeds, so a
        // failed write leaves the cache as it was.
        mDatabaseRef.collection("global_documents").document(cabID).set(cabDocuments)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // initialising cabDocuments in AppInstance
                        AppInstance.getAppInstance().setCabDocuments(cabDocuments);
                        apiResponseListener.onSuccess(cabDocumentCategory, requestID);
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
     * Replaces only the cabDocumentDetailsList field of the stored record. It then copies the same
     * list into the in-memory CabDocuments, rebuilds its ID-keyed map, caches it and reports the
     * list. Firestore's update fails if the document does not exist; every caller reaches this
     * method from an existing snapshot.
     */
    private void updateDocumentList(final String cabID, final ArrayList<DocumentStatus> newUploadedCabDocList,
                                    final CabDocuments cabDocuments,
                                    final APIResponseListener apiResponseListener, final Integer requestID) {


        mDatabaseRef.collection("global_documents").document(cabID).update("cabDocumentDetailsList", newUploadedCabDocList)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {



                        // Built from the list just written; if two entries share a category ID,
                        // the later one is kept in the map.
                        HashMap<String,DocumentStatus> cabDocumentDetailsLocal = new HashMap<>();

                        for(DocumentStatus cabDocumentStatus: newUploadedCabDocList){

                            cabDocumentDetailsLocal.put(cabDocumentStatus.getDocumentCategoryID(),cabDocumentStatus);
                        }
                        cabDocuments.setCabDocumentDetailsList(newUploadedCabDocList);
                        cabDocuments.setCabDocumentDetailsLocal(cabDocumentDetailsLocal);

                        // initialising cabDocuments in AppInstance
                        AppInstance.getAppInstance().setCabDocuments(cabDocuments);
                        apiResponseListener.onSuccess(newUploadedCabDocList, requestID);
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
