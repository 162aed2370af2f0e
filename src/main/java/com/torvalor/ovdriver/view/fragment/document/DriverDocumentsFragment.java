/*
 * Lists the driver's document categories, lets the driver capture a replacement for one, and hands
 * each capture to a background upload service. onActivityCreated builds the view model, registers
 * the upload-result receiver and asks for the categories with request ID 1004.
 * onAPIResponseHandler then fills the list and the set of pending category IDs. A row click opens
 * the camera screen, and its result goes to startServiceForUploadDocument, as does a file arriving
 * through pickUpImage. That method names the stored file, resets the row's flags, listens for
 * progress and starts the service; a result broadcast clears the busy flag and refetches the list.
 */
package com.torvalor.ovdriver.view.fragment.document;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.customcameraandgallery.CameraActivity;
import com.app.customcameraandgallery.OverlayType;
import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.document_upload.DriverDocumentUploadService;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.PickUpDocumentFromGallery;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.DriverDocumentsFragmentBinding;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.documents_upload.PreviewDocumentDialog;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;
import com.torvalor.ovdriver.view.adapter.UploadDocumentAdapter;
import com.torvalor.ovdriver.viewmodel.document_upload.DriverDocumentsViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class DriverDocumentsFragment extends Fragment
        implements APIResponseHandler, UploadDocumentAdapter.OnItemClickedListener,
        PickUpDocumentFromGallery {

    private static final String TAG = "DriverDocumentsFragment";
    private DriverDocumentsFragmentBinding mDriverDocumentsFragmentBinding;
    private DriverDocumentsViewModel mViewModel;
    private OnNextButtonClicked mOnNextButtonClicked;
    private View mRootView;
    /**
     * Shown on LOADING and dismissed on SUCCESS or ERROR, whatever the request ID.
     */
    private AlertDialog mProgressDialog;
    /**
     * Replaced by each non-empty response to request 1004; while it is null, the submit button
     * does nothing.
     */
    private ArrayList<DocumentStatus> mDocumentStatusList;
    private RecyclerView mRecyclerView;
    private UploadDocumentAdapter mRecyclerAdapter;
    /**
     * Set on a row click, and read again from AppInstance before each upload starts, so the object
     * held there is the one that gets uploaded and updated.
     */
    private DocumentStatus mUserClickedDocumentObject;
    private String userAuthorizedID;
    /**
     * True from the start of an upload until a result broadcast arrives; while it is true, row
     * clicks show a toast instead of opening the camera.
     */
    private boolean mIsUploadingOnProgress;
    public static final String DRIVER_UPLOADING_PROGRESS_RECEIVER = "driverUploadingProgress";
    /**
     * Category IDs that were neither uploaded nor verified at the last non-empty fetch; passed to
     * the upload service, and null before that fetch.
     */
    private HashSet<String> mUnUploadDriverDocuments;
    UploadDocumentsActivity mParentActivity;
    /**
     * Read from the "OPEN_FROM" argument and compared, ignoring case, with the tab_name_account
     * string.
     */
    private String mOpenFrom;
    /**
     * Row position of the last click; after a refetch the list scrolls to this position plus one.
     */
    private int focusIndex = 0;
    /**
     * One receiver per upload; it is replaced on the next upload and unregistered in onDestroy.
     */
    private BroadcastReceiver mProgressReceiver;

    public static DriverDocumentsFragment newInstance(OnNextButtonClicked onNextButtonClicked) {
        DriverDocumentsFragment fragment = new DriverDocumentsFragment();
        // The listener is kept in a field, not in the arguments; a fragment the system recreates
        // takes its host activity instead (onCreateView).
        fragment.mOnNextButtonClicked = onNextButtonClicked;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mDriverDocumentsFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.driver_documents_fragment, container, false);
        mRootView = mDriverDocumentsFragmentBinding.getRoot();
        // Requires an arguments Bundle; newInstance sets none, so whoever adds the fragment must
        // supply one holding OPEN_FROM.
        mOpenFrom = getArguments().getString("OPEN_FROM");
        // The cast requires the host activity to be UploadDocumentsActivity, which also serves as
        // the fallback next-button listener.
        mParentActivity = (UploadDocumentsActivity) getActivity();
        if (mOnNextButtonClicked == null) {
            mOnNextButtonClicked = mParentActivity;
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and init runs before any fetch is requested.
        mViewModel = new ViewModelProvider(this).get(DriverDocumentsViewModel.class);
        mViewModel.init();

        mDriverDocumentsFragmentBinding.setViewModel(mViewModel);
        mRecyclerView = mDriverDocumentsFragmentBinding.recyclerview;

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();
        // Register a broadcast receiver for a finished upload, successful or failed
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUploadDocumentResultReceiver, DriverDocumentUploadService.getIntentFilter());

        // Tying the observer to the view lifecycle stops responses from reaching views that have
        // been destroyed.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), apiResponse -> onAPIResponseHandler(apiResponse));
        userAuthorizedID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", getContext());
        // Both branches request the categories with ID 1004; only the non-account branch shows the
        // submit button. With no network nothing is fetched, and the list stays as it was.
        if (getString(R.string.tab_name_account).equalsIgnoreCase(mOpenFrom)) {
            if (Utility.isNetworkAvailable(getContext()))
                mViewModel.getDriverDocumentCategories(userAuthorizedID, 1004);
        } else {
            mViewModel.submitButtonVisibility.set(View.VISIBLE);
            if (Utility.isNetworkAvailable(getContext()))
                mViewModel.getDriverDocumentCategories(userAuthorizedID, 1004);
        }
        // Must run after the binding is set, because it wires btnSubmit on that binding.
        onSubmitButtonClick();


    }

    /**
     * Sent when an upload finishes or fails. It clears the in-progress flag and refetches the list
     * so upload states refresh.
     */
    private final BroadcastReceiver mUploadDocumentResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mIsUploadingOnProgress = false;
            if (Utility.isNetworkAvailable(getContext()))
                mViewModel.getDriverDocumentCategories(userAuthorizedID, 1004);

        }
    };

    @Override
    public void onDestroy() {
        // Undoes both registrations: the result receiver from onActivityCreated and the latest
        // progress receiver from startServiceForUploadDocument.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUploadDocumentResultReceiver);
        if (mProgressReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mProgressReceiver);
            mProgressReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void onSubmitButtonClick() {
        mDriverDocumentsFragmentBinding.btnSubmit.setOnClickListener(v -> {
            if (mDocumentStatusList == null) {
                return;
            }
            // Checks rows in list order and stops at the first one not uploaded. For example, with
            // A uploaded and B not, the toast names B and the next step is not reached.
            for (DocumentStatus eachObject : mDocumentStatusList) {
                if (!eachObject.isUploaded()) {
                    Utility.showToast(getContext(), getString(R.string.text_please_upload) + " " + eachObject.getDocumentCategoryName());
                    return;
                }

            }
            // Reached only when every document in the list reports uploaded.
            mOnNextButtonClicked.onClicked();
        });
    }

    /**
     * Returns a file extension without the dot. A content Uri of type "image/jpeg" gives "jpg", a
     * file path gives its suffix, and a Uri with no path gives "".
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension;

        //Check uri format to avoid null
        if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            // A content Uri whose MIME type has no known extension yields null here, which is
            // replaced by "".
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (extension == null) {
                extension = "";
            }
        } else {
            if (uri.getPath() != null) {
                //If scheme is a File
                //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file
                // Wrapping the path with Uri.fromFile encodes spaces as %20, which
                // getFileExtensionFromUrl needs: "/x/a b.png" then yields "png".
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());

            } else {
                extension = "";
            }
        }

        return extension;
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // LOADING shows the dialog; SUCCESS and ERROR both dismiss it, and only SUCCESS with
        // request ID 1004 touches the list.
        switch (response.status) {
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {
                    case 1004:
                        // Unchecked cast, so the response data must be an ArrayList of
                        // DocumentStatus. An empty list leaves the old adapter and pending set
                        // untouched.
                        mDocumentStatusList = (ArrayList<DocumentStatus>) response.data;
                        if (mDocumentStatusList.size() > 0) {
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            mRecyclerView.setHasFixedSize(true);
                            // Scrolls one row past the clicked one, so a click on position 2
                            // scrolls to position 3 after the refetch.
                            mRecyclerView.smoothScrollToPosition(focusIndex + 1);
                            // A new adapter is built on every refetch, with this fragment as its
                            // click listener.
                            mRecyclerAdapter = new UploadDocumentAdapter(getContext(), mDocumentStatusList, this);
                            mRecyclerView.setAdapter(mRecyclerAdapter);
                            // The pending set is rebuilt from the fresh list each time.
                            setUnUploadDocumentsToHashset();

                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                break;
            case LOADING:
                mProgressDialog.show();
                break;
        }
    }

    // Receives the image picked in the camera screen
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with a non-null USER_SELECTED_URI starts an upload. A
                    // cancelled capture does nothing, and the busy flag stays false.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri mSelectedUri = result.getData().getParcelableExtra("USER_SELECTED_URI");
                        if (mSelectedUri != null) {
                            // Restores the clicked document from AppInstance, where onClicked
                            // stored it before launching the camera.
                            mUserClickedDocumentObject = AppInstance.getAppInstance().getUserClickedDocumentObject();
                            startServiceForUploadDocument(mSelectedUri);
                        }
                    }
                }
            });


    @Override
    public void onClicked(DocumentStatus documentStatusData, int fousIndex) {
        // Drivers registered by a vendor always get the restriction toast; this is checked before
        // the busy flag.
        if (!AppInstance.getAppDriverInstance(getContext()).getIsRegisterByVendor()) {
            if (!mIsUploadingOnProgress) {
                // Registers this fragment with the activity as the document pick-up listener, so a
                // file can reach pickUpImage.
                UploadDocumentsActivity.initializeDocumentPickUpListener(this, false);
                mUserClickedDocumentObject = documentStatusData;
                // Kept in AppInstance so the camera result and pickUpImage can read the same
                // object back.
                AppInstance.getAppInstance().setUserClickedDocumentObject(mUserClickedDocumentObject);
                focusIndex = fousIndex;
                Intent cameraIntent = new Intent(mParentActivity, CameraActivity.class);
                cameraIntent.putExtra("OVERLAY_TYPE", OverlayType.NONE);
                cameraLauncher.launch(cameraIntent);
            } else {
                Utility.showToast(getContext(), getString(R.string.msg_upload_on_progress));
            }
        } else {
            Utility.showToast(getContext(), getString(R.string.msg_restriction_of_vendor_driver));
        }
    }

    public interface OnNextButtonClicked {
        void onClicked();
    }

    @Override
    public void onPreviewIconClicked(DocumentStatus documentStatus) {
        // Opens the preview dialog for that document and passes this fragment to it.
        PreviewDocumentDialog.newInstance(getContext(), this, documentStatus).show();
    }

    /* Start service for upload document */
    private void startServiceForUploadDocument(Uri mSelectedUri) {


        // The referral code becomes the first part of the storage file name.
        String referralCode = AppInstance.getAppDriverInstance(getContext()).getReferralCode();
        // The stored file name is referralCode, category name, a ten-digit yyMMddhhmm stamp and
        // the extension, joined as "referralCode_Category_stamp.ext". Locale.UK keeps the digits
        // Latin whatever the device locale, and hh is a 12-hour clock with no AM/PM marker.
        String firebaseStorageReferenceFileName = referralCode + "_" + mUserClickedDocumentObject.getDocumentCategoryName() + "_" + (new SimpleDateFormat("yyMMddhhmm", Locale.UK).format(new Date())) + "." + getFileExtension(mParentActivity, mSelectedUri);

        // Marks the row as not uploaded or verified until the refetch after the result broadcast,
        // which also blocks submit in the meantime.
        mUserClickedDocumentObject.setUploaded(false);
        mUserClickedDocumentObject.setVerified(false);
        mUserClickedDocumentObject.setReasonForRejection("");
        // Set before the service starts, so any row click from here on is refused until a result
        // arrives.
        mIsUploadingOnProgress = true;

        // Receives upload progress for the clicked document
        if (mProgressReceiver != null) {
            // Removes the previous upload's receiver, so at most one progress receiver is
            // registered at a time.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mProgressReceiver);
        }
        BroadcastReceiver progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to 0 when the PROGRESS extra is missing; the value goes to whichever
                // object mUserClickedDocumentObject refers to when the broadcast arrives.
                int progress = intent.getIntExtra("PROGRESS", 0);
                mUserClickedDocumentObject.setProgress(progress);
            }
        };

        mProgressReceiver = progressReceiver;
        // Register the BroadcastReceiver
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(progressReceiver, new IntentFilter(DRIVER_UPLOADING_PROGRESS_RECEIVER));

        // Sends the service the file Uri, the document, the pending category IDs and the storage
        // file name, with action "action_upload"; the intent is built on the application context.
        Intent mServiceIntent = new Intent(OVApplication.getInstance(), DriverDocumentUploadService.class).putExtra("extra_file_uri", mSelectedUri).putExtra("DOCUMENT_STATUS_DATA", mUserClickedDocumentObject).putExtra("UN_UPLOAD_DOCUMENT_LIST", mUnUploadDriverDocuments).putExtra("firebase_storage_reference_file_name", firebaseStorageReferenceFileName).setAction("action_upload");
        OVApplication.getInstance().startService(mServiceIntent);
    }

    private void setUnUploadDocumentsToHashset() {
        // A new set on each call, so categories that are now uploaded drop out.
        mUnUploadDriverDocuments = new HashSet<>();
        for (DocumentStatus eachObject : mDocumentStatusList) {
            // A category is left out if it is either uploaded or verified.
            if (!eachObject.isUploaded() && !eachObject.isVerified())
                mUnUploadDriverDocuments.add(eachObject.getDocumentCategoryID());
        }
    }

    @Override
    public void pickUpImage(File file) {
        // The file becomes a file Uri, so getFileExtension takes its path branch and reads the
        // extension from the file name.
        Uri mSelectedUri = Uri.fromFile(file);
        mUserClickedDocumentObject = AppInstance.getAppInstance().getUserClickedDocumentObject();
        startServiceForUploadDocument(mSelectedUri);
    }
}
