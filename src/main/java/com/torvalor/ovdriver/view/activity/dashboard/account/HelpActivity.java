/*
 * Shows the driver's help screen: it loads the driver's most recent booking, fills the view
 * model's bound fields from it, and then loads the driver's complaint list into a RecyclerView.
 * Both loads go through HelpViewModel, whose single APIResponse LiveData feeds
 * onAPIResponseHandler, and the request ID passed with each call lets the handler tell the two
 * replies apart. The complaint request is only issued after a booking reply succeeds, so every
 * round starts with the booking request, made in onCreate and again on each resume. Tapping a
 * complaint, adding one or opening previous bookings each starts another activity.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityHelpBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.view.adapter.ComplaintsRecycleAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel;

import java.util.ArrayList;

public class HelpActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = HelpActivity.class.getSimpleName();
    /**
     * Shown while a request reports LOADING and dismissed on either SUCCESS or ERROR.
     */
    private AlertDialog mProgressDialog;
    private HelpViewModel mViewModel;
    private ActivityHelpBinding mActivityHelpBinding;
    private ComplaintsRecycleAdapter mComplaintsRecycleAdapter;
    private RecyclerView mComplaintRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {
        mActivityHelpBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        // ViewModelProvider returns the same HelpViewModel while this activity is recreated, but
        // init() still runs on every onCreate.
        mViewModel = new ViewModelProvider(this).get(HelpViewModel.class);
        mViewModel.init();
        mActivityHelpBinding.setViewModel(mViewModel);

        // Registered before any request is made, so the replies to both request IDs pass through
        // onAPIResponseHandler.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        mComplaintRecycler = mActivityHelpBinding.issueList;

        // When offline no request is made and no message is shown; the bound fields keep whatever
        // they already hold.
        if (Utility.isNetworkAvailable(this)) {
            // The driver's Firebase ID stored in preferences under this key scopes the booking
            // query.
            String driverFirebaseId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            mViewModel.doGetLastBooking(driverFirebaseId, 1025);
        }

        // Opening a complaint's details is driven by the view model's selectedComplaint LiveData
        // rather than by a click listener here.
        onItemClick();
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING and ERROR are handled alike for both requests; only SUCCESS branches on the
        // request ID.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1025:
                        QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) apiResponse.data;
                        // Only the first document of the query is used, and a result with no
                        // documents changes nothing on screen.
                        if (queryDocumentSnapshots.size() > 0) {
                            DocumentSnapshot snapshot = queryDocumentSnapshots.getDocuments().get(0);
                            if (snapshot != null && snapshot.exists()) {
                                Booking booking = snapshot.toObject(Booking.class);
                                // The booking is also stored app-wide as the current booking,
                                // where other screens can read it.
                                AppInstance.setUserCurrentBookingData(booking);
                                mViewModel.isBookingNotFound.set(false);
                                // Shows how long ago the booking reached the
                                // REQ_SENT_FOR_PICKUP_TRIP status, as relative text built by
                                // Utility.getTimeAgo.
                                mActivityHelpBinding.timeStamp.setText(Utility.getTimeAgo(booking.getTripStatusInfo().getTripSpecificTimeStamp(AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP).toDate()));
                                mViewModel.cabtype.set(booking.getUserSelectedCabData().getCabType());
                                mViewModel.sourceAddress.set(booking.getTripBasicInfo().getPickUpAddress());
                                mViewModel.destinationAddress.set(booking.getTripBasicInfo().getDropAddress());
                                // These listeners are attached only after a booking is found, so
                                // before that the buttons have no click handling from this class.
                                onPriviousBookingsClick();
                                onAddComplaintButtonClick(booking);

                                // Chained request: the complaint list is fetched only after a
                                // booking has loaded, and its reply arrives under request ID 1026.
                                if (Utility.isNetworkAvailable(this)) {
                                    String driverFirebaseId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
                                    mViewModel.doGetIssuesList(driverFirebaseId, 1026);
                                }
                            } else {
                                mViewModel.isBookingNotFound.set(true);
                            }
                        }
                        break;
                    case 1026:
                        // Unchecked cast; the view model is expected to deliver a list of
                        // Complaint for this request ID.
                        ArrayList<Complaint> issues = (ArrayList<Complaint>) apiResponse.data;

                        // Only a null result sets the empty flag; any list, including one with no
                        // items, goes to the adapter.
                        if (issues != null) {
                            mViewModel.isIssueListEmpty.set(false);
                            setUpAdapter(issues);
                        }else {
                            mViewModel.isIssueListEmpty.set(true);
                        }

                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                break;
        }
    }

    private void onAddComplaintButtonClick(Booking booking) {
        mActivityHelpBinding.btnAddIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpActivity.this, AddComplaintActivity.class);
                startActivity(intent);
            }
        });
    }

    private void onPriviousBookingsClick() {
        mActivityHelpBinding.previousBookings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBookingListActivity();
            }
        });
    }

    private void callBookingListActivity() {
        Intent intent = new Intent(this, BookingListActivity.class);
        startActivity(intent);
    }

    private void setUpAdapter(ArrayList<Complaint> complaints){
        // Each reply installs a fresh layout manager and adapter, replacing whatever list was
        // shown before.
        mComplaintRecycler.setLayoutManager(new LinearLayoutManager(this));
        mComplaintRecycler.setHasFixedSize(true);
        mComplaintsRecycleAdapter = new ComplaintsRecycleAdapter(mViewModel, this, complaints);
        mComplaintRecycler.setAdapter(mComplaintsRecycleAdapter);
    }

    private void onItemClick() {
        mViewModel.selectedComplaint.observe(this, new Observer<Complaint>() {
            @Override
            public void onChanged(Complaint complaint) {
                // A null selection is ignored, so no details screen opens for it.
                if(complaint != null) {
                    Intent intent = new Intent(HelpActivity.this, ComplaintDetailActivity.class);
                    // The whole Complaint object travels as an extra, which putExtra accepts only
                    // for Parcelable or Serializable types.
                    intent.putExtra("KEY_COMPLAINT_DATA", complaint);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Reloads the booking, and through it the complaints, every time the screen resumes, such
        // as after returning from AddComplaintActivity.
        if (Utility.isNetworkAvailable(this)) {
            String driverFirebaseId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            mViewModel.doGetLastBooking(driverFirebaseId, 1025);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen and returns to the previous one on the back stack.
        finish();
        return true;
    }
}
