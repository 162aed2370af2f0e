/*
 * Shows the driver's trips and earning totals for a date range, and pages in more trips as the
 * list is scrolled to its end. The first resume after the view is built loads from today's
 * midnight to now. The date fields and the Go button reload any chosen range. Every request goes
 * through EarningViewModel, whose APIResponse LiveData is observed here and handled by
 * onAPIResponseHandler. Two flags connect requests to their responses:
 * isRequiredCompleteEarningDetails marks a full load, which also refreshes the totals, and
 * isLoadMoreDataCalled keeps a second page request from starting while one is still pending.
 */
package com.torvalor.ovdriver.view.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.Timestamp;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.interfaces.DatePickerDialogListener;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.FragmentEarningBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingListResponse;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.DriverEarningDetails;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.view.activity.dashboard.earnings.TripDetailsActivity;
import com.torvalor.ovdriver.view.adapter.EarningRecycleAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Acts as its own response handler, row-click listener for the trip list, and click listener for
 * the two date fields and the Go button.
 */
public class EarningFragment extends Fragment implements APIResponseHandler, EarningRecycleAdapter.OnItemClickedListener, View.OnClickListener {

    private FragmentEarningBinding mFragmentEarningBinding;
    private EarningViewModel mViewModel;
    private EarningRecycleAdapter mEarningRecycleAdapter;
    private RecyclerView mEarningRecycleView;
    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<Earning> mEarningArrayList;

    private EditText mEditFromDate;
    private EditText mEditToDate;
    private TextView mbtnGo;

    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds, so the 0 start
     * lets the first click through.
     */
    private long mLastClickTime = 0; // Prevent Multiclick

    //Date
    private Date mFromDate;
    /**
     * Both range ends are written by onResume or the date pickers and read again by the Go button
     * and by paging, so later pages reuse the range of the last full load unless a picker has
     * changed it.
     */
    private Date mToDate;

    private AlertDialog mProgressDialog;


    // Driver Profile Firebase Details
    private String mDriverRegisteredID;

    private NestedScrollView mNestedScrollView;
    /**
     * True from the moment a page request is sent until its SUCCESS or ERROR comes back, which
     * blocks a second page request and the Go button.
     */
    private boolean isLoadMoreDataCalled = false;
    /**
     * Set in initialize, which runs for every new view, so the first onResume after each view
     * creation loads today's trips once.
     */
    private boolean isCallFromOnCreate = false;
    private boolean isRequiredCompleteEarningDetails; /* If TOTAL Earning to be get, this booolean is for that */

    private DecimalFormat mDecimalFormat;
    private BookingListResponse.EarningDetail mEarningDetails;

    public EarningFragment() {
    }

    /**
     * Packs the given index into the arguments under "section_number".
     */
    public static EarningFragment newInstance(int index) {
        EarningFragment fragment = new EarningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mFragmentEarningBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_earning, container, false);

        View root = mFragmentEarningBinding.getRoot();

        // Initialize
        initialize();
        return root;
    }

    /**
     * Must run after the binding is inflated, since it reads the views from it; it wires the
     * ViewModel, the views, the response observer and the list adapter.
     */
    private void initialize() {
        // set priority as high
        Timber.log(Request.Priority.HIGH.ordinal(), "OnEarningFragment");

        //view model initialization
        mViewModel = new ViewModelProvider(this).get(EarningViewModel.class);

        // on first time load call the init function
        mViewModel.init();

        mFragmentEarningBinding.setViewModel(mViewModel);

        mEarningRecycleView = mFragmentEarningBinding.earningRecycleVIew;
        mEditFromDate = mFragmentEarningBinding.fromDate;
        mEditToDate = mFragmentEarningBinding.toDate;
        mbtnGo = mFragmentEarningBinding.btnGo;

        // Just had a flag for once load the current data on screen
        isCallFromOnCreate = true;

        mNestedScrollView = mFragmentEarningBinding.nestedScrollView;

        // Inti Loading progress bar
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();

        // API response Observer handler
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });


        // String Driver registration ID
        mDriverRegisteredID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", getActivity());


        // Formats with at most two decimals and a dot separator on any device locale, for example
        // 1234.567 becomes "1234.57" and 5.0 becomes "5".
        mDecimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));

        mEditFromDate.setOnClickListener(this);
        mEditToDate.setOnClickListener(this);
        mbtnGo.setOnClickListener(this);
        mEarningArrayList = new ArrayList<>();
        setUpAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the flag first makes later resumes, such as a return from TripDetailsActivity,
        // keep the loaded list and the range instead of reloading today's trips.
        if (isCallFromOnCreate) {
            isCallFromOnCreate = false;
            Calendar date = Calendar.getInstance();
            date.setTime(new Date());
            // AM with HOUR 0 is midnight, so a resume at 3:45:10 PM gives a from-date of 12:00:00
            // AM on the same day.
            date.set(Calendar.AM_PM, Calendar.AM);
            date.set(Calendar.HOUR, 0);
            date.set(Calendar.MINUTE, 00);
            date.set(Calendar.SECOND, 00);

            Timestamp todaysDate = new Timestamp(date.getTime());

            // Get trip data
            if (Utility.isNetworkAvailable(getContext())) {
                // set Title
                mViewModel.listTitle.set(getString(R.string.head_todays_trip));
                mFromDate = todaysDate.toDate();

                mToDate = Timestamp.now().toDate();
                mEditFromDate.setText(Utility.convertDateToString(mFromDate, "dd-MMM-yyyy"));
                mEditToDate.setText(Utility.convertDateToString(mToDate, "dd-MMM-yyyy"));
                // This load also fills the totals, because the response handler checks this flag.
                isRequiredCompleteEarningDetails = true;
                mViewModel.doGetEarnings(true, true, Utility.convertDateToString(mFromDate, "yyyy-MM-dd"), Utility.convertDateToString(mToDate, "yyyy-MM-dd"), mDriverRegisteredID, 1007);
            }

            // The fields are set again here, which also covers the offline case, where the range
            // is only shown if it was set earlier.
            if (mFromDate != null) {
                mEditFromDate.setText(Utility.convertDateToString(mFromDate, "dd-MMM-yyyy"));
            }
            if (mToDate != null) {
                mEditToDate.setText(Utility.convertDateToString(mToDate, "dd-MMM-yyyy"));
            }

        }

    }

    //Adapter  call
    private void setUpAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mEarningRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEarningRecycleView.setHasFixedSize(true);
        // The list sits inside a NestedScrollView, so that view does the scrolling, and the bottom
        // check below is made on it rather than on the RecyclerView.
        mEarningRecycleView.setNestedScrollingEnabled(false);
        mEarningRecycleAdapter = new EarningRecycleAdapter(getContext(), mEarningArrayList, this);
        mEarningRecycleView.setAdapter(mEarningRecycleAdapter);


        /* For pagination on scrolling */
        mNestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Distance from the last child's bottom edge to the viewport's bottom edge, for
                // example 2400 - (1800 + 600) = 0 when a 1800 px view scrolled by 600 px shows the
                // end of 2400 px content.
                int diff = (mNestedScrollView.getChildAt(mNestedScrollView.getChildCount() - 1).getBottom() - (mNestedScrollView.getHeight() + mNestedScrollView.getScrollY()));

                // If diff = n means NOT bottom 0 means BOTTOM
                if (diff == 0) {
                    if (mViewModel.hasMoreData() && !isLoadMoreDataCalled) {
                        // load next set of data
                        if (Utility.isNetworkAvailable(requireContext())) {
                            // A page response then only clears isLoadMoreDataCalled and leaves the
                            // totals of the full load unchanged.
                            isRequiredCompleteEarningDetails = false; /* Only Booking list call not complete detail call */
                            mViewModel.doGetEarnings(false, isRequiredCompleteEarningDetails, Utility.convertDateToString(mFromDate, "yyyy-MM-dd"), Utility.convertDateToString(mToDate, "yyyy-MM-dd"), mDriverRegisteredID, 1007);
                            isLoadMoreDataCalled = true;
                        }


                    }
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // LOADING shows the blocking dialog, and SUCCESS and ERROR both hide it, so each request
        // is expected to end in one of the two.
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                mViewModel.showBottomProgress.set(View.GONE);
                // A String payload is a message, such as when no trips are found, so it is shown
                // as the error text and the list and totals are cleared.
                if (response.data instanceof String) {
                    String responseMsg = (String) response.data;
                    mViewModel.errorMessage.set(responseMsg);
                    mViewModel.showEmptyListVisbility.set(View.VISIBLE);
                    mEarningArrayList = new ArrayList<>();
                    mEarningDetails = null;
                } else {
                    mViewModel.showEmptyListVisbility.set(View.GONE);
                    // Getting list of array response
                    DriverEarningDetails driverEarningDetails = (DriverEarningDetails) response.data;
                    // The list is replaced by whatever the ViewModel returns, so whether pages add
                    // up to one list depends on what EarningViewModel puts in it.
                    mEarningArrayList = driverEarningDetails.getEarningArrayList();
                    mEarningDetails = driverEarningDetails.getEarningDetails();
                }

                mEarningRecycleAdapter.updateList(mEarningArrayList);
                mEarningRecycleAdapter.notifyDataSetChanged();

                // Full loads refresh the totals; page loads only clear the in-flight flag.
                if (isRequiredCompleteEarningDetails) {
                    calculateRequiredDataAndShowOnUi();
                } else {
                    isLoadMoreDataCalled = false;

                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                mViewModel.showBottomProgress.set(View.GONE);
                // Clearing the flag lets the next scroll to the bottom retry the failed page.
                isLoadMoreDataCalled = false;
                Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                break;
            default: // Do Nothing
                break;

        }
    }

    @Override
    public void onClicked(Earning earning) {
        Intent intent = new Intent(getContext(), TripDetailsActivity.class);
        // Passing to Trip Detail  for displaying details
        intent.putExtra("KEY_EARNING_DATA", earning);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        // Mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
            return;
        }
        // Only accepted clicks move the timestamp, so a burst of taps is measured from the first
        // tap that got through.
        mLastClickTime = SystemClock.elapsedRealtime();
        int id = view.getId();
        if (id == R.id.from_date) {
            // Show date picker
            new Utility(getContext()).datePickerDialog(getContext(), new DatePickerDialogListener() {
                @Override
                public void getSelectedDate(String selectedDate) {
                    final String fromDate = Utility.convertDate(selectedDate, "yyyy-MM-dd", "dd-MMM-yyyy");
                    // Parsed from a date-only text, so the from-date is midnight of the picked
                    // day.
                    mFromDate = Utility.convertStringToDate(fromDate, "dd-MMM-yyyy");

                    if (!mEditToDate.getText().toString().trim().isEmpty()) {
                        // A from-date later than the set to-date is rejected by clearing the
                        // field, which then also stops Go from loading.
                        if (mFromDate.compareTo(mToDate) <= 0) {
                            mEditFromDate.setText(fromDate);
                        } else {
                            Utility.showToast(getContext(), getString(R.string.err_from_date));
                            mEditFromDate.setText("");
                        }
                    } else {
                        mEditFromDate.setText(fromDate);
                    }
                }
            }, new Date());

        } else if (id == R.id.to_date) {
            // Show date picker
            new Utility(getContext()).datePickerDialog(getContext(), new DatePickerDialogListener() {
                @Override
                public void getSelectedDate(String selectedDate) {
                    final String toDate = Utility.convertDate(selectedDate, "yyyy-MM-dd", "dd-MMM-yyyy");
                    mToDate = Utility.convertStringToDate(toDate, "dd-MMM-yyyy");
                    // Set date to 11.59.59 PM
                    Calendar date = Calendar.getInstance();
                    date.setTime(mToDate);
                    date.set(Calendar.AM_PM, Calendar.PM);
                    // Moving the to-date to 11:59:59 PM makes a range of one day compare valid
                    // against that day's midnight from-date.
                    date.set(Calendar.HOUR, 11);
                    date.set(Calendar.MINUTE, 59);
                    date.set(Calendar.SECOND, 59);

                    mToDate = date.getTime();

                    if (!mEditFromDate.getText().toString().trim().isEmpty()) {
                        if (mFromDate.compareTo(mToDate) <= 0) {
                            mEditToDate.setText(toDate);
                        } else {
                            Utility.showToast(getContext(), getString(R.string.err_to_date));
                            mEditToDate.setText("");
                        }
                    } else {
                        mEditToDate.setText(toDate);
                    }
                }
            }, new Date());
        } else if (id == R.id.btn_go) {
            // A page request still in flight would be taken for this full load, so wait for it.
            if (isLoadMoreDataCalled) {
                return;
            }
            // Both fields must hold text, and fields cleared by a failed range check count as
            // empty here.
            if (!mEditFromDate.getText().toString().trim().isEmpty() && !mEditToDate.getText().toString().trim().isEmpty()) {

                if (Utility.isNetworkAvailable(getContext())) {
                    // set Title
                    String listTitle = mEditFromDate.getText().toString().trim() + " - " + mEditToDate.getText().toString().trim() + " " + "TRIPS";
                    mViewModel.listTitle.set(listTitle);
                    isRequiredCompleteEarningDetails = true;
                    // The dates go out as yyyy-MM-dd text, so only the days reach the request, not
                    // the 11:59:59 PM time.
                    mViewModel.doGetEarnings(true, true, Utility.convertDateToString(mFromDate, "yyyy-MM-dd"), Utility.convertDateToString(mToDate, "yyyy-MM-dd"), mDriverRegisteredID, 1007);
                }
            } else {
                Utility.showToast(getContext(), getString(R.string.err_empty_from_and_to_date));
            }
        }
    }


    // Showing all data on the screen UI
    private void calculateRequiredDataAndShowOnUi() {
        if (mEarningDetails != null) {
            //total Trip
            mViewModel.totalTrip.set(mEarningDetails.getTotalTripCount());

            // total spend time
            mViewModel.totalTimeSpend.set(Utility.timeConvert(mEarningDetails.getSpendTime()));

            //total earnings
            if (mEarningDetails.getTotalEarnings() > 0) {
                mViewModel.totalEarning.set(mDecimalFormat.format(mEarningDetails.getTotalEarnings()));
                mFragmentEarningBinding.earningCardViewLayout.setVisibility(View.VISIBLE);
            } else {
                mFragmentEarningBinding.earningCardViewLayout.setVisibility(View.GONE);
            }


            mViewModel.totalServiceCharge.set(mDecimalFormat.format(mEarningDetails.getCommision()));
        } else {

            mViewModel.totalTrip.set(0);
            mViewModel.totalTimeSpend.set(Utility.timeConvert(0L));
            mViewModel.totalEarning.set(mDecimalFormat.format(0L));
            mViewModel.totalServiceCharge.set(mDecimalFormat.format(0L));
        }

        // The empty-list view follows the list size here, whatever the SUCCESS branch set before.
        if (mEarningArrayList.size() <= 0) {
            mViewModel.showEmptyListVisbility.set(View.VISIBLE);
        } else {
            mViewModel.showEmptyListVisbility.set(View.GONE);
        }

    }
}
