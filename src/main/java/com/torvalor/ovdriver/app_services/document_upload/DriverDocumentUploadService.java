/*
 * Uploads a driver document file to Firebase Storage as a foreground task, then records the
 * outcome in Firestore and tells the app. onStartCommand copies the intent extras into fields and
 * calls uploadFromUri. That method stores the file in the storage folder, fetches its download
 * URL, and on success or failure calls updateDriverDocument and shows a finished notification.
 * updateDriverDocument edits the DocumentStatus, rebuilds the cached document list and commits one
 * write batch. The batch's commit callbacks send a local broadcast whose action matches
 * getIntentFilter.
 */
package com.torvalor.ovdriver.app_services.document_upload;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverDocuments;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class DriverDocumentUploadService extends ForegroundServiceBaseTask {

  /**
   * onStartCommand starts an upload only for this action; for any other action it still reads the
   * extras and returns START_REDELIVER_INTENT.
   */
  public static final String ACTION_UPLOAD_DOCUMENTS = "action_upload";
  /**
   * This and DOCUMENT_UPLOAD_ERROR serve both as broadcast actions and as the uploadStatus values
   * that updateDriverDocument switches on.
   */
  public static final String DOCUMENT_UPLOAD_COMPLETED = "upload_driver_completed";
  public static final String DOCUMENT_UPLOAD_ERROR = "upload_error";
  public static final String UN_UPLOAD_DOCUMENT_LIST = "UN_UPLOAD_DOCUMENT_LIST";

  /**
   * Extra key for the child name inside the storage folder; the result broadcast sends the same
   * key back.
   */
  public static final String STORAGE_REFERENCE_FILE_NAME =
      "firebase_storage_reference_file_name";
  public static final String EXTRA_FILE_URI = "extra_file_uri";
  public static final String EXTRA_DOWNLOAD_URL = "extra_download_url";
  /**
   * Extra key for the Parcelable DocumentStatus that this upload edits and writes back.
   */
  public static final String DOCUMENT_STATUS_DATA = "DOCUMENT_STATUS_DATA";

  private static final String TAG = "DriverDocumentUploadService";

  private FirebaseFirestore mDatabaseRef;
  private StorageReference mStorageRef;

  private String mFileName;
  private DocumentStatus mDocumentStatusObject;

  /**
   * Category IDs still waiting for upload; once it is empty, the driver record's documentStatus is
   * advanced.
   */
  private HashSet<String> mUnUploadDriverDocuments;

  @Override public void onCreate() {
    super.onCreate();
    mDatabaseRef = FirebaseFirestore.getInstance();

    // Every file goes under this one top-level folder, named by mFileName.
    String powerStorageURL = "Driver_Uploaded_Documents";

    mStorageRef = FirebaseStorage.getInstance().getReference(powerStorageURL);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {

    // Each upload keeps its own copy of these values and restores them in its callbacks.
    mFileName = intent.getStringExtra(STORAGE_REFERENCE_FILE_NAME);
    mDocumentStatusObject = intent.getParcelableExtra(DOCUMENT_STATUS_DATA);
    // Unchecked cast, so the sender must put a HashSet<String> here; it must be non-null because
    // updateDriverDocument calls remove and isEmpty on it.
    mUnUploadDriverDocuments = (HashSet<String>) intent.getSerializableExtra(UN_UPLOAD_DOCUMENT_LIST);

    String action = intent.getAction();

    if (ACTION_UPLOAD_DOCUMENTS.equals(action)) {
      Uri fileUri = intent.getParcelableExtra(EXTRA_FILE_URI);
      uploadFromUri(fileUri);
    }
    // Asks the system to restart the service and redeliver this intent if the process is killed,
    // which runs the upload again.
    return Service.START_REDELIVER_INTENT;
  }

  @Override public IBinder onBind(Intent intent) {
    // The service is only started, never bound.
    return null;
  }

  private void uploadFromUri(final Uri fileUri) {
    // Paired with the taskCompleted calls in both the success and the failure listener.
    taskStarted();
    // Shows 0 of 0 until the first progress event arrives.
    showProgressNotification("driverUploadingProgress",
        getString(R.string.progress_uploading), 0, 0);

    UploadTask mUploadTask;
    final String fileName = mFileName;
    final DocumentStatus documentStatus = mDocumentStatusObject;
    final HashSet<String> unUploadDriverDocuments = mUnUploadDriverDocuments;
    final StorageReference photoRef = mStorageRef.child(mFileName);
    mUploadTask = photoRef.putFile(fileUri);

    // Each progress event redraws the same notification, using bytes transferred against the total
    // byte count.
    mUploadTask.addOnProgressListener((taskSnapshot) -> showProgressNotification(
        "driverUploadingProgress", getString(R.string.progress_uploading),
        taskSnapshot.getBytesTransferred(), taskSnapshot.getTotalByteCount()))
        .continueWithTask((task) -> {
          // Rethrowing skips getDownloadUrl, so a failed upload reaches the failure listener
          // below.
          if (!task.isSuccessful()) {
            throw task.getException();
          }

          return photoRef.getDownloadUrl();
        }).addOnSuccessListener((downloadUri) -> {

      // The status depends on whether a download URL came back.
      String uploadStatus;
      if (downloadUri != null) {
        uploadStatus = DOCUMENT_UPLOAD_COMPLETED;
      } else {
        uploadStatus = DOCUMENT_UPLOAD_ERROR;
      }

      // updateDriverDocument and broadcastUploadFinished read the fields rather than parameters,
      // so the fields are set again just before those calls.
      mFileName = fileName;
      mDocumentStatusObject = documentStatus;
      mUnUploadDriverDocuments = unUploadDriverDocuments;
      updateDriverDocument(downloadUri, fileUri, downloadUri.toString(), fileName, uploadStatus);
      showUploadFinishedNotification(downloadUri, fileUri);
      taskCompleted();

    }).addOnFailureListener((exception) -> {
      mFileName = fileName;
      mDocumentStatusObject = documentStatus;
      mUnUploadDriverDocuments = unUploadDriverDocuments;
      // Null URLs mark the document as not uploaded and make the later broadcast report an error.
      updateDriverDocument(null, fileUri, null, fileName, DOCUMENT_UPLOAD_ERROR);
      showUploadFinishedNotification(null, fileUri);
      taskCompleted();
    });
  }

  /**
   * The action is chosen by whether downloadUrl is null; the sendBroadcast result is returned, and
   * the callers here ignore it.
   */
  private boolean broadcastUploadFinished(Uri downloadUrl, Uri fileUri) {
    boolean success = downloadUrl != null;
    String action = success ? DOCUMENT_UPLOAD_COMPLETED : DOCUMENT_UPLOAD_ERROR;

    Intent broadcast = new Intent(action)
        .putExtra(STORAGE_REFERENCE_FILE_NAME, mFileName)
        .putExtra(EXTRA_FILE_URI, fileUri);
    return LocalBroadcastManager.getInstance(getApplicationContext())
        .sendBroadcast(broadcast);
  }

  /**
   * Tapping the notification returns to UploadDocumentsActivity; CLEAR_TOP with SINGLE_TOP reuses
   * an open instance.
   */
  private void showUploadFinishedNotification(Uri downloadUrl, Uri fileUri) {
    // Hide the progress notification
    dismissProgressNotification();

    // Make Intent to UploadDocumentsActivity
    Intent intent = new Intent(this, UploadDocumentsActivity.class)
        .putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
        .putExtra(EXTRA_FILE_URI, fileUri)
        .putExtra("OPEN_FROM", getString(R.string.tab_name_account))
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    boolean success = downloadUrl != null;
    String caption = success ? getString(R.string.upload_success) :
        getString(R.string.upload_failed);
    showFinishedNotification(caption, intent, success);
  }

  /**
   * Receivers register with this filter to get both outcomes.
   */
  public static IntentFilter getIntentFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(DOCUMENT_UPLOAD_COMPLETED);
    filter.addAction(DOCUMENT_UPLOAD_ERROR);

    return filter;
  }

  private void updateDriverDocument(Uri downloadUrl, Uri fileUri, String uploadedDocumentURL,
      String driverDocumentName, String uploadStatus) {

    // The app-wide DriverDocuments object, which this method updates in place.
    DriverDocuments appDriverDocuments =
        AppInstance.getAppInstance().getAppDriverDocuments();

    // Any other status string leaves the DocumentStatus as it was.
    switch (uploadStatus) {
      case DOCUMENT_UPLOAD_COMPLETED:
        mDocumentStatusObject.setUploadedDocumentURL(uploadedDocumentURL);
        mDocumentStatusObject.setUploaded(true);
        mDocumentStatusObject.setDocumentUploadedDateTime(Timestamp.now());
        // After upload, the rejection-reason field holds the pending-verification text.
        mDocumentStatusObject.setReasonForRejection(
            getString(R.string.text_document_verification_pending));

        mDocumentStatusObject.setExpiryDate(Timestamp.now());
        break;
      case DOCUMENT_UPLOAD_ERROR:
        mDocumentStatusObject.setUploadedDocumentURL("");
        mDocumentStatusObject.setUploaded(false);
        break;
    }

    // Keyed by category ID, so re-uploading a category replaces its earlier entry; the list below
    // follows HashMap order.
    HashMap<String, DocumentStatus> driverDocumentDetailsLocal =
        appDriverDocuments.getDriverDocumentDetailsLocal();
    driverDocumentDetailsLocal.put(mDocumentStatusObject.getDocumentCategoryID(),
        mDocumentStatusObject);

    Collection<DocumentStatus> collectDocumentStatusObjects =
        driverDocumentDetailsLocal.values();

    ArrayList<DocumentStatus> documentStatusObjects =
        new ArrayList<>(collectDocumentStatusObjects);
    // The same list goes into the cache and into the Firestore update.
    appDriverDocuments.setDriverDocumentDetailsList(documentStatusObjects);

    if (DOCUMENT_UPLOAD_COMPLETED.equals(uploadStatus)) {
      // Only a completed upload removes the category, so after a failure it stays pending.
      mUnUploadDriverDocuments.remove(mDocumentStatusObject.getDocumentCategoryID());
    }

    // Grouping the writes in one batch makes them commit together or not at all.
    WriteBatch batch = mDatabaseRef.batch();

    DocumentReference docRef =
        mDatabaseRef.collection("global_documents").document(
            appDriverDocuments.getDriverID());

    HashMap<String, Object> updateDocumentUpdate = new HashMap<>();
    updateDocumentUpdate.put("driverDocumentDetailsList",
        documentStatusObjects);

    // update rather than set, so the commit needs the global_documents record to already exist.
    batch.update(docRef, updateDocumentUpdate);

    if (mDocumentStatusObject.getIsDriverPhoto() && DOCUMENT_UPLOAD_COMPLETED.equals(uploadStatus)) {
      DocumentReference docRef1 =
          mDatabaseRef.collection("global_drivers").document(
              appDriverDocuments.getDriverID());

      // Written only for a completed upload, so a failed upload keeps the existing profileUrl.
      batch.update(docRef1, "profileUrl", mDocumentStatusObject.getUploadedDocumentURL());
    }

    // Example: pending {A}; A completes, the set becomes empty, and the driver status fields are
    // written in this same batch.
    if (mUnUploadDriverDocuments.isEmpty()) {
      DocumentReference docRef2 =
          mDatabaseRef.collection("global_drivers").document(
              appDriverDocuments.getDriverID());

      Driver driver = AppInstance.getAppDriverInstance(this);
      // UPLOAD_PENDING or UPLOADED becomes UPLOADED, and REQUEST_TO_UPLOAD or RE_UPLOADED becomes
      // RE_UPLOADED. Any other value keeps documentStatus, but the timestamp and isChecked are
      // still written.
      if (driver.getDocumentStatus().equals("UPLOAD_PENDING") ||
          driver.getDocumentStatus().equals("UPLOADED")) {
        batch.update(docRef2, "documentStatus", "UPLOADED");
      } else if (driver.getDocumentStatus().equals("REQUEST_TO_UPLOAD") ||
          driver.getDocumentStatus().equals("RE_UPLOADED")) {
        batch.update(docRef2, "documentStatus", "RE_UPLOADED");
      }

      batch.update(docRef2,"driverDocumentsUpdatedOn",Timestamp.now());

      batch.update(docRef2,"isChecked",false);

    }

    // The toast, broadcast and flag reset run only after the batch commits. If the commit fails,
    // an upload error is broadcast.
    final String documentCategoryName = mDocumentStatusObject.getDocumentCategoryName();
    // The category name is read before commit, and only through the final copy.
    batch.commit().addOnSuccessListener(aVoid -> {

      if (DOCUMENT_UPLOAD_COMPLETED.equals(uploadStatus)) {
        Utility.showToast(getApplicationContext(), documentCategoryName + " Successfully");
      }

      // Puts back this upload's name, since broadcastUploadFinished reads mFileName.
      mFileName = driverDocumentName;
      broadcastUploadFinished(downloadUrl, fileUri);

      Driver driver  =  AppInstance.getAppDriverInstance(getApplicationContext());
      // After a commit, both verified flags are cleared so the documents get checked again; this
      // write runs separately from the batch.
      if (driver.getIsDriverDocumentAndCabDocumentVerified()) {
        mDatabaseRef.collection("global_drivers").document(driver.getDriverId())
            .update("isDriverDocumentAndCabDocumentVerified", false,"isDriverDocumentsVerified",false).addOnSuccessListener(aVoid1 ->
        {

        });
      }

    }).addOnFailureListener(e -> {
      // A failed commit is reported as an upload error even when the storage upload itself
      // succeeded.
      mFileName = driverDocumentName;
      broadcastUploadFinished(null, fileUri);
    });
  }
}
