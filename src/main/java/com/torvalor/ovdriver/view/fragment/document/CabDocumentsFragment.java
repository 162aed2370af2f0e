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
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.customcameraandgallery.CameraActivity;
import com.app.customcameraandgallery.OverlayType;
import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.document_upload.CabDocumentUploadService;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.interfaces.PickUpDocumentFromGallery;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.CabDocumentsFragmentBinding;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.documents_upload.PreviewDocumentDialog;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;
import com.torvalor.ovdriver.view.adapter.UploadDocumentAdapter;
import com.torvalor.ovdriver.viewmodel.document_upload.CabDocumentsViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * Screen for a driver's cab. It takes the registration number, lists the cab's required documents,
 * and starts a background upload for each one the user picks. Responses from the view model,
 * adapter row clicks and gallery picks all come back through the implemented interfaces.
 */
public class CabDocumentsFragment extends Fragment implements APIResponseHandler, UploadDocumentAdapter.OnItemClickedListener, PickUpDocumentFromGallery {

    public static final String CAB_UPLOADING_PROGRESS_RECEIVER = "cabUploadingProgress";

    private static final String TAG = "CabDocumentsFragment";

    // Request ids passed to the view model and returned in API responses
    private static final int REQUEST_GET_CAB_DOCUMENTS = 1022;
    private static final int REQUEST_GET_CAB = 1023;
    private static final int REQUEST_UPDATE_CAB = 1025;

    private UploadDocumentsActivity mParentActivity;

    private CabDocumentsFragmentBinding mCabDocumentsFragmentBinding;
    private CabDocumentsViewModel mViewModel;

    private View mRootView;

    /**
     * User selected the document object which is to upload
     */
    private DocumentStatus mUserClickedDocumentObject;

    /**
     * Driver details which is loaded from app driver instance class
     */
    private Driver mDriver;

    /**
     * This value is from calling fragment value
     */
    private String mOpenFrom;

    // Define the upload recycler adapter variable
    private UploadDocumentAdapter mRecyclerAdapter;

    // Define the recycler view variable
    private RecyclerView mRecyclerView;

    // Define the set value to pass un-upload documents to upload activity
    private HashSet<String> mUnUploadCabDocuments;

    /**
     * Progress dialog shown while a request is loading
     */
    private AlertDialog mProgressDialog;

    // Define the Boolean variable and assign the default value is false
    private boolean mIsUploadingOnProgress;

    /**
     * Document Status list which hold the values of document verification status
     */
    private ArrayList<DocumentStatus> mDocumentStatusList;

    private boolean mIsGetCabUploadedDocumentsCalled = false;

    private int focusIndex = 0;

    /**
     * Registered Cabs data
     */
    private CabDetails mCabDetails = new CabDetails();

    // Receiver for the progress of the current upload, kept so it can be unregistered
    private BroadcastReceiver mUploadingProgressBroadcastReceiver;

    // Define the Broadcast receiver to get the notification about file uploaded to firebase or failed
    private final BroadcastReceiver mUploadDocumentResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the flag lets onClicked accept the next upload. The categories are then
            // reloaded so the list shows the new state of the uploaded document. Offline, the list
            // keeps its old values until the next load.
            mIsUploadingOnProgress = false;
            if (Utility.isNetworkAvailable(getContext())) {
                if (mCabDetails != null) {
                    mViewModel.getCabDocumentCategories(mDriver.getDriverId(), mCabDetails.getCabId(), REQUEST_GET_CAB_DOCUMENTS);
                } else {
                    Utility.showToast(getContext(), getString(R.string.msg_cab_not_available));
                }
            }
        }
    };

    public static CabDocumentsFragment newInstance() {
        return new CabDocumentsFragment();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. An upload starts only on RESULT_OK with a non-null USER_SELECTED_URI; a
     * cancel changes nothing.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Uri fileUri = data.getParcelableExtra("USER_SELECTED_URI");
                        if (fileUri != null) {
                            // The document is read back from AppInstance, where onClicked stored
                            // it, so the object chosen before the camera opened is used even if
                            // this field was not kept.
                            mUserClickedDocumentObject = AppInstance.getAppInstance().getUserClickedDocumentObject();
                            startServiceForUploadDocument(fileUri);
                        }
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mCabDocumentsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.cab_documents_fragment, container, false);
        mRootView = mCabDocumentsFragmentBinding.getRoot();
        // Arguments must carry an OPEN_FROM entry; newInstance sets no arguments itself.
        mOpenFrom = getArguments().getString("OPEN_FROM");
        mDriver = AppInstance.getAppDriverInstance(getContext());
        mCabDetails = AppInstance.getCabDetailsInstance(getContext());
        mParentActivity = ((UploadDocumentsActivity) getActivity());

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(CabDocumentsViewModel.class);
        mViewModel.init();
        mCabDocumentsFragmentBinding.setViewModel(mViewModel);

        // Init the recycler view
        mRecyclerView = mCabDocumentsFragmentBinding.recyclerview;

        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(getContext()).setMessage(getString(R.string.please_wait)).build();

        // Paired with the unregister in onDestroy, so this receiver lives as long as the fragment,
        // not just its view. It hears finished and failed uploads.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUploadDocumentResultReceiver, CabDocumentUploadService.getIntentFilter());

        Observer<APIResponse> apiResponseObserver = new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        };
        // Observed with the view lifecycle owner so responses stop arriving once the view is
        // destroyed.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), apiResponseObserver);

        // A stored, non-empty registration number locks the input and hides its submit button, so
        // the number cannot be entered twice.
        if (mCabDetails != null && mCabDetails.getRegistrationNo() != null && !mCabDetails.getRegistrationNo().isEmpty()) {
            // If cab details already available, then dont allow to add cab manually again
            mViewModel.cabRegistrationNo.set(mCabDetails.getRegistrationNo());
            mCabDocumentsFragmentBinding.inputRegistration.setEnabled(false);
            mCabDocumentsFragmentBinding.txtBtnSubmit.setVisibility(View.GONE);
        }

        // Checking the open from values is coming from account not from registration screen
        if (getString(R.string.tab_name_account).equalsIgnoreCase(mOpenFrom)) {
            if (mCabDetails != null && mCabDetails.getRegistrationNo() != null && !mCabDetails.getRegistrationNo().isEmpty()) {
                if (Utility.isNetworkAvailable(getContext())) {
                    // Marks the load as already requested, so a successful cab update does not
                    // request the same categories a second time.
                    mIsGetCabUploadedDocumentsCalled = true;
                    mViewModel.getCabDocumentCategories(mDriver.getDriverId(), mCabDetails.getCabId(), REQUEST_GET_CAB_DOCUMENTS);
                }
            } else {
                // if driver is register by vendor, then not allow to add registration number immediately
                if (AppInstance.getAppDriverInstance(getContext()).getIsRegisterByVendor()) {
                    mCabDocumentsFragmentBinding.inputRegistration.setEnabled(false);
                    mCabDocumentsFragmentBinding.txtBtnSubmit.setVisibility(View.GONE);
                }
            }
        } else if (mCabDetails != null && mCabDetails.getRegistrationNo() != null && !mCabDetails.getRegistrationNo().isEmpty()) {
            // Registration with a number already stored: show the upload section and load its list
            mViewModel.submitButtonVisibility.set(View.VISIBLE);
            if (Utility.isNetworkAvailable(getContext())) {
                mIsGetCabUploadedDocumentsCalled = true;
                mViewModel.getCabDocumentCategories(mDriver.getDriverId(), mCabDetails.getCabId(), REQUEST_GET_CAB_DOCUMENTS);
            }
        }

        onSubmitButtonClick();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUploadDocumentResultReceiver);
        if (mUploadingProgressBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUploadingProgressBroadcastReceiver);
            mUploadingProgressBroadcastReceiver = null;
        }
        super.onDestroy();
    }


    /**
     * This method handle the click event for cab registration no confirmation
     */
    public void onSubmitButtonClick() {
        mCabDocumentsFragmentBinding.txtBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear space character in registration
                String registrationNo = "";
                if (mViewModel.cabRegistrationNo.get() != null) {
                    // Every space is removed, not only the ends; " AB 12 CD 3456 " becomes
                    // "AB12CD3456". Other whitespace such as tabs is kept.
                    registrationNo = mViewModel.cabRegistrationNo.get().trim().replaceAll(" ", "");
                }
                // Written back so the field shows the normalized value and the confirmation text
                // uses it.
                mViewModel.cabRegistrationNo.set(registrationNo);

                if (!registrationNo.isEmpty()) {
                    if (Utility.checkValidVehicleRegistrationNo(registrationNo)) {
                        // Display confirmation dialog
                        showConfirmationBottomSheet();
                    } else {
                        Utility.showToast(getContext(), getString(R.string.err_valid_registration_no));
                    }
                } else {
                    Utility.showToast(getContext(), getString(R.string.err_empty_registration_no));
                }
            }
        });

        mCabDocumentsFragmentBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cab uploaded process completed, moved to dashboard screen
                if (mDocumentStatusList == null) {
                    Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                    return;
                }
                for (DocumentStatus documentStatus : mDocumentStatusList) {
                    if (!documentStatus.isUploaded()) {
                        Utility.showToast(getContext(), getString(R.string.text_please_upload) + " " + documentStatus.getDocumentCategoryName());
                        return;
                    }
                }
                startDashBoardScreen();
            }
        });
    }

    /**
     * Show the information bottom sheet
     */
    public void showConfirmationBottomSheet() {
        OVMessageBottomSheet customDialogConfirmation = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {

                        // Update the registration no value in cab object
                        mCabDetails.setRegistrationNo(mViewModel.cabRegistrationNo.get());

                        mViewModel.doUpdateCab(mDriver.getDriverId(), mCabDetails, REQUEST_UPDATE_CAB);
                    }

                    @Override
                    public void callConfirmationDialogNegative() {

                    }
                }, getString(R.string.app_name),
                getString(R.string.text_you_have_entered) + " " + mViewModel.cabRegistrationNo.get() + ". " + getString(R.string.msg_conformation),
                getString(R.string.btn_yes),
                getString(R.string.btn_no), true,
                false,
                true);
        customDialogConfirmation.show(getFragmentManager(), customDialogConfirmation.getTag());
    }

    /**
     * Returns a file extension without the dot. For example, a content uri of type image/jpeg
     * gives "jpg". A uri with no path gives "".
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension = "";

        // Check uri format to avoid null
        if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            // If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (extension == null) {
                extension = "";
            }
        } else {
            if (uri.getPath() != null) {
                //If scheme is a File
                //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        }
        return extension;
    }

    public void startDashBoardScreen() {
        Intent intent = new Intent(getContext(), DashBoardActivity.class);
        // Clearing the task means Back from the dashboard does not return to the upload screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onAPIResponseHandler(APIResponse networkState) {
        // LOADING shows the single shared dialog and both SUCCESS and ERROR dismiss it, whichever
        // request the response belongs to.
        switch (networkState.status) {
            case SUCCESS:
                mProgressDialog.dismiss();

                switch (networkState.requestID) {
                    case REQUEST_GET_CAB:
                        break;

                    case REQUEST_UPDATE_CAB:
                        Common cabResponse = (Common) networkState.data;
                        if (cabResponse.getStatus()) {
                            Utility.showToast(getContext(), cabResponse.getMessage());

                            mCabDocumentsFragmentBinding.inputRegistration.setEnabled(false);
                            mCabDocumentsFragmentBinding.txtBtnSubmit.setVisibility(View.GONE);

                            // The document upload section is revealed only during registration;
                            // the account tab does not change its visibility here.
                            if (!getString(R.string.tab_name_account).equalsIgnoreCase(mOpenFrom)) {
                                // unhide cab document upload layout
                                mViewModel.submitButtonVisibility.set(View.VISIBLE);
                            }
                            // Skipped when the categories were already requested in
                            // onActivityCreated.
                            if (!mIsGetCabUploadedDocumentsCalled && Utility.isNetworkAvailable(getContext())) {
                                mViewModel.getCabDocumentCategories(mDriver.getDriverId(), mCabDetails.getCabId(), REQUEST_GET_CAB_DOCUMENTS);
                            }
                        } else {
                            Utility.showToast(getContext(), cabResponse.getMessage());
                        }
                        break;

                    case REQUEST_GET_CAB_DOCUMENTS:
                        // Each response replaces the list and gets a new adapter, so earlier
                        // progress values on row objects are dropped.
                        mDocumentStatusList = (ArrayList<DocumentStatus>) networkState.data;
                        if (mDocumentStatusList.size() > 0) {
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            mRecyclerView.setHasFixedSize(true);
                            // Scrolls to the row after the last one clicked. Tapping row 2 scrolls
                            // toward row 3 after the reload.
                            mRecyclerView.smoothScrollToPosition(focusIndex + 1);
                            mRecyclerAdapter = new UploadDocumentAdapter(getContext(), mDocumentStatusList, this);
                            mRecyclerView.setAdapter(mRecyclerAdapter);

                            // Set data to un-upload Document wrapper values, from here pass to upload screen
                            setUnUploadDocumentsToHashset();
                        }
                        break;
                }
                break;

            case ERROR:
                mProgressDialog.dismiss();

                switch (networkState.requestID) {
                    case REQUEST_GET_CAB:
                    case REQUEST_GET_CAB_DOCUMENTS:
                    case REQUEST_UPDATE_CAB:
                        Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                        break;
                }
                break;

            case LOADING:
                mProgressDialog.show();
                break;
        }
    }

    /**
     * This method capture the upload option selected by user
     * Then launch the camera activity
     *
     * @param documentStatus document type to upload
     * @param position       index of selected document type
     */
    @Override
    public void onClicked(DocumentStatus documentStatus, int position) {
        // Vendor-registered drivers cannot upload, and only one upload may run at a time until the
        // completion broadcast clears the flag.
        if (!mDriver.getIsRegisterByVendor()) {
            if (!mIsUploadingOnProgress) {
                UploadDocumentsActivity.initializeDocumentPickUpListener(this, true); // Register this interface to get callback
                mUserClickedDocumentObject = documentStatus;
                // Stored in AppInstance so the camera and gallery callbacks can recover the chosen
                // document.
                AppInstance.getAppInstance().setUserClickedDocumentObject(mUserClickedDocumentObject);
                focusIndex = position;
                Intent intent = new Intent(mParentActivity, CameraActivity.class);
                intent.putExtra("OVERLAY_TYPE", OverlayType.NONE);
                cameraLauncher.launch(intent);
            } else {
                Utility.showToast(getContext(), getString(R.string.msg_upload_on_progress));
            }
        } else {
            Utility.showToast(getContext(), getString(R.string.msg_restriction_of_vendor_driver));
        }
    }

    @Override
    public void onPreviewIconClicked(DocumentStatus documentStatus) {
        PreviewDocumentDialog.newInstance(getContext(), this, documentStatus).show();
    }

    /**
     * This method starts the background service for upload document
     *
     * @param fileUri uri of the document file to upload
     */
    private void startServiceForUploadDocument(Uri fileUri) {
        // Manipulate the firebase reference file name with cab registration number and document category name and current date
        String firebaseStorageReferenceFileName = mCabDetails.getRegistrationNo() + "_" + mUserClickedDocumentObject.getDocumentCategoryName() + "_" + new SimpleDateFormat("yyMMddhhmm", Locale.UK).format(new Date()) + "." + getFileExtension(getContext(), fileUri);

        // The document is marked pending before it is handed to the service, so the service
        // receives it with upload, verification and rejection reason cleared.
        mUserClickedDocumentObject.setUploaded(false);
        mUserClickedDocumentObject.setVerified(false);
        mUserClickedDocumentObject.setReasonForRejection("");
        mIsUploadingOnProgress = true;

        // Get the progress of upload document from service
        BroadcastReceiver uploadingProgressBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without PROGRESS counts as 0.
                int progress = intent.getIntExtra("PROGRESS", 0);
                mUserClickedDocumentObject.setProgress(progress);
            }
        };
        if (mUploadingProgressBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUploadingProgressBroadcastReceiver);
        }
        mUploadingProgressBroadcastReceiver = uploadingProgressBroadcastReceiver;
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(uploadingProgressBroadcastReceiver,
                        new IntentFilter(CAB_UPLOADING_PROGRESS_RECEIVER)
                );

        // start service to upload document in Firebase
        getActivity().startService(new Intent(getContext(), CabDocumentUploadService.class).putExtra("extra_file_uri", fileUri).putExtra("DOCUMENT_STATUS_DATA", mUserClickedDocumentObject).putExtra("UN_UPLOAD_DOCUMENT_LIST", mUnUploadCabDocuments).putExtra("CAB_DATA", mCabDetails).putExtra("firebase_storage_reference_file_name", firebaseStorageReferenceFileName).setAction("action_upload"));
    }

    /**
     * This method set the un upload document wrapped value
     */
    private void setUnUploadDocumentsToHashset() {
        // Rebuilt from each categories response. Only documents that are neither uploaded nor
        // verified are added, and only by category ID, so repeated IDs collapse into one entry.
        mUnUploadCabDocuments = new HashSet<>();
        for (DocumentStatus documentStatus : mDocumentStatusList) {
            if (!documentStatus.isUploaded()) { // add only un upload the document
                if (!documentStatus.isVerified()) {
                    mUnUploadCabDocuments.add(documentStatus.getDocumentCategoryID());
                }
            }
        }

    }

    @Override
    public void pickUpImage(File document) {
        // Gallery picks take the same upload path as camera results, using a file uri built from
        // the picked file.
        Uri fileUri = Uri.fromFile(document);
        mUserClickedDocumentObject = AppInstance.getAppInstance().getUserClickedDocumentObject();
        startServiceForUploadDocument(fileUri);
    }
}
