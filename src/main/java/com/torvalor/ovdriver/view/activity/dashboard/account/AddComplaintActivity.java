/*
 * Lets the driver file a complaint about the booking stored in AppInstance before this screen
 * opened. The booking is handed to the view model. The topic field opens a bottom sheet of issues,
 * and the chosen issue becomes the complaint title. Submitting runs two requests in order: request
 * 1001 fetches a new complaint id, then its success handler stores that id on the complaint and
 * sends request 1031 to save it. Every result comes back through the view model's LiveData and is
 * routed by status and request id in onAPIResponseHandler, and the screen closes once 1031
 * succeeds.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityAddComplaintBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.view.dialog.account.BottomSheetIssueList;
import com.torvalor.ovdriver.viewmodel.dashboard.account.AddComplaintViewModel;

public class AddComplaintActivity extends AppCompatActivity implements APIResponseHandler, BottomSheetIssueList.IssueListDialogResult {
    //region Variable Declaration
    private static final String TAG = "AddComplaintActivity";
    private ActivityAddComplaintBinding mActivityAddComplaintBinding;
    private AddComplaintViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private BottomSheetDialogFragment mIssueListBottomSheet;
    private Booking mBooking;
    /**
     * Shared by the topic field listener and the submit button, so an accepted tap on either one
     * also blocks a tap on the other within the threshold window.
     */
    private long mLastClickTime = 0; //For Avoid Multiple click
    //endregion

    //region Superclass Method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before initialize so that the view model's init receives it; BookingListActivity
        // stores the chosen booking here just before starting this screen.
        mBooking= AppInstance.getUserCurrentBookingData();
        initialize();
    }
    //endregion

    //region Helper Method

    /**
     * This method is used for initialize things
     */
    private void initialize() {
        //Binding Declaration
        mActivityAddComplaintBinding = DataBindingUtil.
                setContentView(AddComplaintActivity.this, R.layout.activity_add_complaint);

        //ViewModel
        mViewModel = new ViewModelProvider(AddComplaintActivity.this).get(AddComplaintViewModel.class);
        // Runs before the view model is bound to the layout, so the binding sees a view model that
        // already holds the booking.
        mViewModel.init(mBooking);
        mActivityAddComplaintBinding.setViewModel(mViewModel);

        //Handle the API response event here by observing event from view model
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(final APIResponse apiResponse) {
                // Both the id request and the save request report every status change through this
                // one handler.
                onAPIResponseHandler(apiResponse);
            }
        });

        //LoadingProgressBar instance
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(AddComplaintActivity.this).
                setMessage(getString(R.string.please_wait)).build();

        // Must run after the binding is created, because inputTopic comes from that binding.
        onTopicFieldClick();
    }

    /**
     * This method is used for opening the issue list when the topic field is clicked
     */
    private void onTopicFieldClick() {
        mActivityAddComplaintBinding.inputTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case with a threshold of 1000 ms: a tap 400 ms after the last accepted
                // one gives 400 < 1000 and is dropped. The timestamp is not updated on a dropped
                // tap, so the window keeps counting from the last accepted tap.
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new sheet is built on each accepted tap. This activity is passed for all three
                // arguments, and because it implements IssueListDialogResult, the chosen issue
                // comes back through onIssueSelected.
                mIssueListBottomSheet = BottomSheetIssueList.newInstance(AddComplaintActivity.this, AddComplaintActivity.this, AddComplaintActivity.this);
                mIssueListBottomSheet.show(getSupportFragmentManager(), mIssueListBottomSheet.getTag());
                // A non-cancelable sheet is not dismissed by an outside tap or the back button, so
                // the sheet's own controls must close it.
                mIssueListBottomSheet.setCancelable(false);
            }
        });
    }
    //endregion

    //region Event Listener Implementation Method
    /**
     * This method is used for handle click event of add issue button
     *
     * @param view source view
     */
    public void onAddComplaintButtonClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // A null or whitespace-only title means no topic was picked; for example, a title of three
        // spaces trims to empty and gets the toast instead of a request.
        if (mViewModel.getComplaint().getTitle() == null ||
                mViewModel.getComplaint().getTitle().trim().isEmpty()) {
            //Error msg for select complaint title
            Utility.showToast(AddComplaintActivity.this, getString(R.string.error_select_complaint_topic));
            return;
        }

        //If network is available than going to get a new complaint id
        if (Utility.isNetworkAvailable(this)) {
            // Only the id request starts here; the save (1031) is sent from the 1001 success
            // branch once the id exists. Offline, the tap does nothing and shows no message.
            mViewModel.doGetComplaintId(1001);
        }

    }

    //endregion

    //region Callback Interface Implementation
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // A single progress dialog is shown on LOADING and dismissed on SUCCESS or ERROR,
        // whichever request the response belongs to.
        switch (apiResponse.status) {
            case LOADING:
                //Show loading
                mProgressDialog.show();
                break;
            case SUCCESS:
                //Hide loading
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    //Complaint id received
                    case 1001:
                        // The cast relies on the view model posting the new id as a String for
                        // request 1001.
                        String complaintId = (String) apiResponse.data;

                        //Setting Complaint Id
                        mViewModel.getComplaint().setId(complaintId);

                        //Calling doAddComplaint method
                        mViewModel.doAddComplaint(mViewModel.getComplaint(), 1031);
                        break;
                    //Complaint added
                    case 1031:
                        // Reached only after both the id request and the save have succeeded.
                        Utility.showToast(AddComplaintActivity.this, getString(R.string.msg_complaint_added_successfully));
                        finish();
                        break;
                }
                break;
            case ERROR:
                //Hide loading
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    // Only a failed save shows a toast. A failed 1001 just hides the dialog and
                    // leaves the form filled, so the user can tap submit again.
                    case 1031:
                        Utility.showToast(AddComplaintActivity.this, getString(R.string.err_firestore_call_failure));
                        break;
                }
                break;
        }
    }

    @Override
    public void onIssueSelected(String issueName) {
        // A null name leaves any earlier title in place.
        if (issueName != null) {
            mViewModel.getComplaint().setTitle(issueName);
        }
    }
    //endregion

    //region Override System Method
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity.
        finish();
        return true;
    }
    //endregion
}
