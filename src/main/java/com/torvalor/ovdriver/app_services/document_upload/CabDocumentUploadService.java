/*
 * Uploads one cab document file to Firebase Storage, then records the result in Firestore and
 * reports it through a local broadcast and a notification. onStartCommand copies the intent's file
 * name, document status, set of category IDs still to upload and cab details into fields, and
 * uploadFromUri snapshots them before starting the upload. Whether the upload succeeds or fails,
 * its listener restores that snapshot and calls updateCabDocument, which edits the cached document
 * list and commits one Firestore batch. The broadcast is sent only after that commit, and a
 * successful commit may also clear the driver's and cab's verification flags.
 */
package com.torvalor.ovdriver.app_services.document_upload;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.CabDocuments;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Started-only service; progress and finish notifications and task counting come from
 * ForegroundServiceBaseTask.
 */
public class CabDocumentUploadService extends ForegroundServiceBaseTask {
    private static final String TAG = "CabDocumentUploadService";
    /**
     * Storage folder under which each file is stored by its file name.
     */
    public static final String STORAGE_CAB_UPLOADED_DOCUMENTS = "Cab_Uploaded_Documents";
    /**
     * Extra key for the set of document category IDs that still need an upload.
     */
    public static final String UN_UPLOAD_DOCUMENT_LIST = "UN_UPLOAD_DOCUMENT_LIST";
    /**
     * Intent Action for uploading a document
     */
    public static final String ACTION_UPLOAD_DOCUMENTS = "action_upload";
    /**
     * These two action strings also serve as the event type passed to updateCabDocument.
     */
    public static final String DOCUMENT_UPLOAD_COMPLETED = "upload_cab_completed";
    public static final String DOCUMENT_UPLOAD_ERROR = "upload_error";
    /**
     * Intent Extras
     */
    public static final String STORAGE_REFERENCE_FILE_NAME = "firebase_storage_reference_file_name";
    public static final String DOCUMENT_STATUS_DATA = "DOCUMENT_STATUS_DATA";
    public static final String CAB_DATA = "CAB_DATA";
    public static final String EXTRA_FILE_URI = "extra_file_uri";
    public static final String EXTRA_DOWNLOAD_URL = "extra_download_url";
    public static final String EXTRA_IS_FILE_UPLOADED = "extra_is_file_uploaded";
    /**
     * Name of the file inside the storage folder; also sent in the finish broadcast.
     */
    private String mFileName;
    private StorageReference mStorageRef;
    private FirebaseFirestore mDatabaseRef;
    private DocumentStatus mDocumentStatusObject;
    private CabDetails mCabDetails;
    /**
     * Category IDs still to upload; a completed upload removes its own ID, and an empty set means
     * every document is in.
     */
    private HashSet<String> mUnUploadCabDocuments;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both references are created once per service instance and shared by every upload it
        // runs.
        mDatabaseRef = FirebaseFirestore.getInstance();
        // Initialize Storage
        mStorageRef = FirebaseStorage.getInstance().getReference(STORAGE_CAB_UPLOADED_DOCUMENTS);
    }

    @Override
    public int onStartCommand(@NonNull Intent intent, int flags, int startId) {
        // Each upload keeps its own copy of these values and restores them in its callbacks.
        mFileName = intent.getStringExtra(STORAGE_REFERENCE_FILE_NAME);
        // These fields are overwritten by each new start command, even while an earlier upload is
        // still running.
        mDocumentStatusObject = intent.getParcelableExtra(DOCUMENT_STATUS_DATA);
        mUnUploadCabDocuments = (HashSet<String>) intent.getSerializableExtra(UN_UPLOAD_DOCUMENT_LIST);
        mCabDetails = intent.getParcelableExtra(CAB_DATA);
        String action = intent.getAction();
        // Intents with any other action still overwrite the fields but start no upload.
        if (ACTION_UPLOAD_DOCUMENTS.equals(action)) {
            Uri fileUri = intent.getParcelableExtra(EXTRA_FILE_URI);
            uploadFromUri(fileUri);
        }
        // If the process is killed, the system restarts the service and redelivers this intent,
        // which starts the upload again.
        return START_REDELIVER_INTENT;
    }

    private void uploadFromUri(final Uri fileUri) {
        // taskStarted is matched by taskCompleted in both the success and the failure listener, so
        // the count stays balanced.
        taskStarted();// Mark task as started
        // Starts the progress notification at 0 of 0 bytes before the first progress event
        // arrives.
        showProgressNotification("cabUploadingProgress", getString(R.string.progress_uploading),
                0,
                0);// Show upload progress
        // These finals keep this upload's values even if another start command replaces the fields
        // before the callbacks run.
        final String fileName = mFileName;
        final DocumentStatus documentStatus = mDocumentStatusObject;
        final HashSet<String> unUploadCabDocuments = mUnUploadCabDocuments;
        final CabDetails cabDetails = mCabDetails;
        // The object path is the storage folder followed by the file name, so an upload with the
        // same name replaces the earlier file.
        final StorageReference photoRef = mStorageRef.child(mFileName);
        // Start uploading file
        photoRef.putFile(fileUri)
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                        // Each progress event redraws the notification with bytes sent against the
                        // total.
                        showProgressNotification("cabUploadingProgress", getString(R.string.progress_uploading),
                                taskSnapshot.getBytesTransferred(),
                                taskSnapshot.getTotalByteCount());
                    }
                })
                .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                    @Override
                    public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                        // Forward any exceptions
                        if (!task.isSuccessful()) {
                            // Throwing here fails the chained task, so the failure listener
                            // handles both upload and URL errors.
                            throw task.getException();
                        }
                        // Request the public download URL
                        return photoRef.getDownloadUrl();
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri downloadUri) {
                        // Upload succeeded
                        String eventType;
                        // The event type follows whether a download URL came back.
                        if (downloadUri != null) {
                            eventType = DOCUMENT_UPLOAD_COMPLETED;
                        } else {
                            eventType = DOCUMENT_UPLOAD_ERROR;
                        }
                        // Restores this upload's snapshot into the fields that updateCabDocument
                        // and broadcastUploadFinished read.
                        restoreUploadState(fileName, documentStatus, unUploadCabDocuments, cabDetails);
                        // The URL is passed both as a Uri and as a string; the string is stored in
                        // the document status.
                        updateCabDocument(downloadUri, fileUri, downloadUri.toString(),
                                mFileName, eventType);
                        // Show a notification
                        showUploadFinishedNotification(downloadUri, fileUri);
                        // Marks this upload done after the Firestore work has been queued, not
                        // after it commits.
                        taskCompleted();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Upload failed
                        restoreUploadState(fileName, documentStatus, unUploadCabDocuments, cabDetails);
                        // A failed upload still writes the document list, with this document
                        // marked as not uploaded.
                        updateCabDocument(null, fileUri, null,
                                mFileName, DOCUMENT_UPLOAD_ERROR);
                        // Show a notification
                        showUploadFinishedNotification(null, fileUri);
                        // Balances the taskStarted call for the failed upload.
                        taskCompleted();
                    }
                });
    }

    private void restoreUploadState(String fileName, DocumentStatus documentStatus,
                                    HashSet<String> unUploadCabDocuments, CabDetails cabDetails) {
        // Putting the snapshot back lets the shared fields describe the upload whose callback is
        // running.
        mFileName = fileName;
        mDocumentStatusObject = documentStatus;
        mUnUploadCabDocuments = unUploadCabDocuments;
        mCabDetails = cabDetails;
    }

    /**
     * Broadcast finished upload (success or failure).
     *
     * @return true if a running receiver received the broadcast.
     */
    private boolean broadcastUploadFinished(@Nullable Uri downloadUrl, @Nullable Uri fileUri) {
        // The event is chosen only by whether a download URL is present.
        String event;
        if (downloadUrl != null) {
            event = DOCUMENT_UPLOAD_COMPLETED;
        } else {
            event = DOCUMENT_UPLOAD_ERROR;
        }
        // Carries the file name and local URI so receivers can tell which document finished.
        Intent broadcast = new Intent(event)
                .putExtra(STORAGE_REFERENCE_FILE_NAME, mFileName)
                .putExtra(EXTRA_FILE_URI, fileUri);
        // The return value reports whether any registered receiver got the broadcast.
        return LocalBroadcastManager.getInstance(getApplicationContext())
                .sendBroadcast(broadcast);
    }

    /**
     * Show a notification for a finished upload.
     */
    private void showUploadFinishedNotification(@Nullable Uri downloadUrl, @Nullable Uri fileUri) {
// Hide the progress notification
        dismissProgressNotification();

        // Make Intent to UploadDocumentsActivity
        Intent intent = new Intent(this, UploadDocumentsActivity.class)
                .putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
                .putExtra(EXTRA_FILE_URI, fileUri)
                .putExtra("OPEN_FROM", getString(R.string.tab_name_account))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Success is judged only by a non-null download URL.
        boolean success = downloadUrl != null;
        String caption = success ? getString(R.string.upload_success) : getString(R.string.upload_failed);
        // The tap intent opens the upload screen on the account tab and reuses an existing
        // instance instead of stacking a new one.
        showFinishedNotification(caption, intent, success);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through start commands.
        return null;
    }

    public static IntentFilter getIntentFilter() {
        // Covers both finish actions, so one receiver hears success and failure.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DOCUMENT_UPLOAD_COMPLETED);
        filter.addAction(DOCUMENT_UPLOAD_ERROR);
        return filter;
    }

    private void updateCabDocument(final Uri downloadUrl, final Uri fileUri, final String downloadUrlString,
                                   final String fileReferenceName, final String eventType) {

        // Edits the app-wide cached document set in place, so the rest of the app sees the change
        // before Firestore confirms it.
        CabDocuments cabDocuments = AppInstance.getAppInstance().getCabDocuments();

        // Any event type other than the two known ones skips the status edits but still rewrites
        // the list.
        switch (eventType) {
            //handle upload completed task
            case DOCUMENT_UPLOAD_COMPLETED:
                // A completed document gets the new URL, an upload time of now, the
                // pending-verification text in the rejection reason field, and an expiry date of
                // now.
                mDocumentStatusObject.setUploadedDocumentURL(downloadUrlString);
                mDocumentStatusObject.setUploaded(true);
                mDocumentStatusObject.setDocumentUploadedDateTime(Timestamp.now());
                mDocumentStatusObject.setReasonForRejection(getString(R.string.text_document_verification_pending));
                mDocumentStatusObject.setExpiryDate(Timestamp.now());
                break;
            //handle upload error task
            case DOCUMENT_UPLOAD_ERROR:
                // A failed upload clears the URL and the uploaded flag, so this document counts as
                // missing.
                mDocumentStatusObject.setUploadedDocumentURL("");
                mDocumentStatusObject.setUploaded(false);
                break;
        }
        // The local map is keyed by category ID, so putting this status replaces any earlier entry
        // for the same category.
        HashMap<String, DocumentStatus> pCabDocumentsHashMap = cabDocuments.getCabDocumentDetailsLocal();
        pCabDocumentsHashMap.put(mDocumentStatusObject.getDocumentCategoryID(), mDocumentStatusObject);
        Collection<DocumentStatus> pDocCollection = pCabDocumentsHashMap.values();
        ArrayList<DocumentStatus> pDocumentStatuses = new ArrayList<>(pDocCollection);
        // The cached list is rebuilt from the map's values, so one entry per category remains.
        cabDocuments.setCabDocumentDetailsList(pDocumentStatuses);

        ///storing value in firebase
        if (DOCUMENT_UPLOAD_COMPLETED.equals(eventType)) {
            // Only a completed upload shrinks the pending set; a failure leaves its category in
            // the set.
            mUnUploadCabDocuments.remove(mDocumentStatusObject.getDocumentCategoryID());
        }
        // The batch commits all of its writes together or none of them.
        WriteBatch updateBatch = mDatabaseRef.batch();
        // The whole document list of the cab is written at once, replacing the stored array.
        DocumentReference cabDocumentsForDriver = mDatabaseRef.collection("global_documents")
                .document(cabDocuments.getCabID());
        updateBatch.update(cabDocumentsForDriver, "cabDocumentDetailsList",
                pDocumentStatuses);
        // A completed cab photo also becomes the cab's imageUrl in global_cabs, so a failed upload
        // keeps the existing one.
        if (mDocumentStatusObject.getIsCabPhoto() && DOCUMENT_UPLOAD_COMPLETED.equals(eventType)) {
            String pDriverID = AppInstance.getAppDriverInstance(getApplicationContext()).getDriverId();
            // A cab photo writes to the same global_cabs document that is used below for the
            // status fields.
            DocumentReference global_cabs = mDatabaseRef.collection("global_cabs")
                    .document(cabDocuments.getCabID());
            updateBatch.update(global_cabs, "imageUrl",
                    mDocumentStatusObject.getUploadedDocumentURL());
        }
        // For example, with pending IDs A and B, finishing A leaves B and skips this block;
        // finishing B empties the set and updates the cab status.
        if (mUnUploadCabDocuments.isEmpty()) {
            DocumentReference cabRef = mDatabaseRef.collection("global_cabs")
                    .document(cabDocuments.getCabID());

            // UPLOAD_PENDING or UPLOADED becomes UPLOADED, REQUEST_TO_UPLOAD or RE_UPLOADED
            // becomes RE_UPLOADED, and any other status is left as it is.
            if (mCabDetails.getDocumentStatus().equals("UPLOAD_PENDING")
                    || mCabDetails.getDocumentStatus().equals("UPLOADED")) {
                updateBatch.update(cabRef, "documentStatus",
                        "UPLOADED");
            } else if (mCabDetails.getDocumentStatus().equals("REQUEST_TO_UPLOAD")
                    || mCabDetails.getDocumentStatus().equals("RE_UPLOADED")) {
                updateBatch.update(cabRef, "documentStatus",
                        "RE_UPLOADED");
            }
            // The update time and the cleared isChecked flag are written whenever the set is
            // empty, whatever the current status.
            updateBatch.update(cabRef, "cabDocumentsUpdatedOn",
                    Timestamp.now());
            updateBatch.update(cabRef, "isChecked", false);
        }
        // The toast and broadcast happen only after the batch commits. If the commit fails,
        // an error broadcast is sent instead.
        final DocumentStatus documentStatus = mDocumentStatusObject;
        updateBatch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The toast appears only for a completed upload; a committed failure is still
                // reported by the broadcast below.
                if (DOCUMENT_UPLOAD_COMPLETED.equals(eventType)) {
                    Utility.showToast(getApplicationContext(),
                            documentStatus.getDocumentCategoryName() + " Successfully");
                }
                // mFileName is set back first because broadcastUploadFinished reads it, and
                // another upload may have changed it by now.
                mFileName = fileReferenceName;
                broadcastUploadFinished(downloadUrl, fileUri);

                // Both instances are read from the app cache when the commit succeeds, not when
                // the upload started.
                Driver driverInstance = AppInstance.getAppDriverInstance(getApplicationContext());
                CabDetails driverCabInstance = AppInstance.getCabDetailsInstance(CabDocumentUploadService.this);
                // A driver marked fully verified loses that mark, and the cab loses its verified
                // mark, once a document changes.
                if (driverInstance.getIsDriverDocumentAndCabDocumentVerified()) {
                    // A separate batch clears the driver flag and the cab flag together.
                    WriteBatch updateStatusOfVerification = mDatabaseRef.batch();
                    updateStatusOfVerification.update(
                            mDatabaseRef.collection("global_drivers").document(driverInstance.getDriverId()),
                            "isDriverDocumentAndCabDocumentVerified", false);
                    updateStatusOfVerification.update(
                            mDatabaseRef.collection("global_cabs").document(driverCabInstance.getCabId()),
                            "isCabDocumentsVerified", false);
                    // The success listener does nothing, and no failure listener is attached, so
                    // the outcome of this reset is not reported.
                    updateStatusOfVerification.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed commit sends the error broadcast even when the file itself uploaded,
                // with no toast.
                mFileName = fileReferenceName;
                broadcastUploadFinished(null, fileUri);
            }
        });
    }
}
