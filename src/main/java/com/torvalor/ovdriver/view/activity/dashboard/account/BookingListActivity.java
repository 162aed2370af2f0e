/*
 * Lists the driver's bookings and opens the complaint form for the one picked. On creation it asks
 * the view model, with request 1030, for the bookings of the user whose Firebase id is saved in
 * preferences. When the query snapshot arrives, each document is mapped to a Booking, and the list
 * goes to a new adapter that also holds the view model. An observer on the view model's
 * selectedBooking stores each non-null booking in AppInstance and starts AddComplaintActivity,
 * which reads the booking back from there.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityBookingListBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.view.adapter.BookingRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel;

import java.util.ArrayList;

public class BookingListActivity extends AppCompatActivity implements APIResponseHandler {
    //region Variable Declaration
    private static final String TAG = "HelpActivity";
    private ActivityBookingListBinding mActivityBookingListBinding;
    private AlertDialog mProgressDialog;
    private BookingListViewModel mViewModel;
    private RecyclerView mBookingRecycler;
    //endregion

    //region Superclass Method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }
    //endregion

    //region Helper Method

    /**
     * This method is used for initialize things
     */
    private void initialize() {
        //Binding Declaration
        mActivityBookingListBinding = DataBindingUtil.setContentView(BookingListActivity.this,
                R.layout.activity_booking_list);

        //ViewModel
        mViewModel = new ViewModelProvider(BookingListActivity.this).get(BookingListViewModel.class);
        // Initialized before it is bound, so the layout binds to a view model that has already run
        // init.
        mViewModel.init();
        mActivityBookingListBinding.setViewModel(mViewModel);

        //Handle the API response event here by observing event from view model
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(final APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        //LoadingProgressBar instance
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(BookingListActivity.this).
                setMessage(getString(R.string.please_wait)).build();

        // Kept in a field so setUpAdapter can reach the list when the asynchronous result arrives
        // later.
        mBookingRecycler = mActivityBookingListBinding.bookingRecycler;

        //If network is available than going to get record of booking from collection
        if (Utility.isNetworkAvailable(this)) {
            // The id saved under this preference key selects whose bookings are read; whatever the
            // preference manager returns for it is passed on unchanged.
            String authorizedUserFirebaseId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            // Offline, no request is made and the list stays empty with no message.
            mViewModel.doGetBookings(authorizedUserFirebaseId, 1030);
        }

        onAddIssueButtonClick();
    }


    /**
     * This method is used for handle click event of add issue button
     */
    private void onAddIssueButtonClick() {
        // Only registers an observer; the selection itself is set on selectedBooking elsewhere.
        // The observer is tied to this activity's lifecycle, and a null value opens nothing.
        mViewModel.selectedBooking.observe(BookingListActivity.this, new Observer<Booking>() {
            @Override
            public void onChanged(Booking booking) {
                if(booking!=null){
                    // Saving current selected booking Data to open addComplaintActivity
                    AppInstance.setUserCurrentBookingData(booking);
                    Intent addComplaintIntent = new Intent(BookingListActivity.this, AddComplaintActivity.class);
                    startActivity(addComplaintIntent);
                }
            }
        });
    }

    //endregion

    //region Callback Interface Implementation
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                //Show loading
                mProgressDialog.show();
                break;
            case SUCCESS:
                //Hide loading
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    //Bookings received
                    case 1030:
                        QuerySnapshot collectionSnap = (QuerySnapshot) apiResponse.data;
                        // A null or empty snapshot leaves the list without an adapter, so no rows
                        // appear and no message is shown.
                        if (collectionSnap != null && !collectionSnap.isEmpty()) {
                            ArrayList<Booking> bookings = new ArrayList<>();
                            for (int i = 0; i < collectionSnap.size(); i++) {
                                // toObject fills the Booking from the document's fields by name.
                                // Unlike the comment list in ComplaintDetailActivity, the document
                                // id is not copied onto the booking here.
                                Booking booking = collectionSnap.getDocuments().get(i).toObject(Booking.class);
                                bookings.add(booking);
                            }

                            //Initialize Adapter
                            setUpAdapter(bookings);
                        }
                        break;
                }
                break;
            // A failed load only hides the dialog; no toast is shown.
            case ERROR:
                //Hide loading
                mProgressDialog.dismiss();
                break;
        }
    }

    private void setUpAdapter(ArrayList<Booking> bookings) {
        mBookingRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBookingRecycler.setHasFixedSize(true);
        // Each successful load builds a new layout manager and adapter, replacing earlier ones.
        // The adapter receives the view model along with the list, which gives it access to
        // selectedBooking.
        BookingRecyclerAdapter bookingRecyclerAdapter = new BookingRecyclerAdapter(mViewModel, this, bookings);
        mBookingRecycler.setAdapter(bookingRecyclerAdapter);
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
