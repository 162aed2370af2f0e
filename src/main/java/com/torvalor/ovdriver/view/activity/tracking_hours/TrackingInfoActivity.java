/*
 * Shows a driver's tracked time records for a date range, fetched in pages through
 * HomeMapViewModel and listed in a RecyclerView, with total and online duration sums below. The
 * screen is built in onCreate, which observes the view model's response LiveData and at once
 * requests today's records. Later requests come from the Go button, which runs a fresh query, or
 * from scrolling to the end of the list, which fetches the page after the last visible document.
 * Every response passes through onAPIResponseHandler, which merges or replaces rows and picks a
 * progress indicator from two shared flags. The date pickers only change the dates and fields and
 * never fetch.
 */
package com.torvalor.ovdriver.view.activity.tracking_hours;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.Timestamp;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.interfaces.DatePickerDialogListener;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.TrackerScreenBinding;
import com.torvalor.ovdriver.model.tracking_hours.TrackedData;
import com.torvalor.ovdriver.model.tracking_hours.TrackingInfoDataModel;
import com.torvalor.ovdriver.view.adapter.TrackingInfoRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements APIResponseHandler so the LiveData observer can forward each response. Implements
 * OnClickListener for the two date fields and the Go button.
 */
public class TrackingInfoActivity extends AppCompatActivity implements APIResponseHandler, View.OnClickListener {

    private static final String TAG = "TrackingInfoActivity";

    private HomeMapViewModel mViewModel;
    private TrackerScreenBinding mTrackerScreenBinding;

    /**
     * The range sent with every request, including paging requests. Only the yyyy-MM-dd part
     * reaches the view model, so the 23:59:59 time set on mToDate matters only for the compareTo
     * checks in the pickers.
     */
    private Date mFromDate, mToDate;
    private EditText mEditFromDate, mEditToDate;
    private TextView mBtnGo;
    private RecyclerView mTrackingInfoRecyclerView;
    private TrackingInfoDataModel mTrackingInfoDataModel;
    private TrackingInfoRecyclerAdapter mTrackingInfoRecyclerAdapter;

    /**
     * Refreshed from the layout manager on each scroll callback and used only by the end-of-list
     * test.
     */
    private int currentItems, totalItems, scrollOutItems;
    /**
     * isScrolling is set by a drag and cleared when a page load fires, so one drag triggers at
     * most one request. isShowBottomProgressDialog picks the bottom spinner over the dialog.
     * isUsedDateFilter makes the response handler clear old rows first.
     */
    private boolean isScrolling = false,
            isShowBottomProgressDialog = false,
            isUsedDateFilter = false;
    private LinearLayoutManager mLinearLayoutManager;

    private AlertDialog mProgressDialog;
    /**
     * Firebase user id from preferences, passed with every tracking request.
     */
    private String mDriverRegisteredID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {
        // An empty model is created before setUpAdapter, so the adapter starts on this model's
        // list. The response handler keeps that same list object and refills it.
        mTrackingInfoDataModel = new TrackingInfoDataModel();
        mDriverRegisteredID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);

        // Full-screen dialog used for the initial load and for Go loads. Paging loads use the
        // bottom spinner instead.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(TrackingInfoActivity.this)
                .setMessage(getString(R.string.please_wait))
                .build();

        // The binding must inflate the layout before any view is read from it below.
        mTrackerScreenBinding = DataBindingUtil.setContentView(this, R.layout.tracker_screen);
        mViewModel = new ViewModelProvider(this).get(HomeMapViewModel.class);
        mViewModel.init();
        mTrackerScreenBinding.setViewModel(mViewModel);

        mTrackingInfoRecyclerView = mTrackerScreenBinding.trackingInfoRecycleVIew;
        mEditFromDate = mTrackerScreenBinding.fromDate;
        mEditToDate = mTrackerScreenBinding.toDate;
        mBtnGo = mTrackerScreenBinding.btnGo;
        mEditFromDate.setOnClickListener(this);
        mEditToDate.setOnClickListener(this);
        mBtnGo.setOnClickListener(this);

        // Registered with the activity as lifecycle owner, so LOADING, SUCCESS and ERROR states
        // all reach the handler.
        mViewModel.apiResponseMutableLiveData.observe(TrackingInfoActivity.this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        setUpAdapter();

        // Start of the current day
        Calendar calendar = Calendar.getInstance();
        // AM_PM=AM with HOUR=0 gives midnight. Milliseconds are not reset, so 14:37:12.345 becomes
        // 00:00:00.345.
        calendar.setTime(new Date());
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Timestamp currentDate = new Timestamp(calendar.getTime());

        // Without a network nothing is requested and both date fields stay empty. Go then shows
        // the empty-date toast until both dates are picked.
        if (Utility.isNetworkAvailable(TrackingInfoActivity.this)) {
            mFromDate = currentDate.toDate();
            mToDate = Timestamp.now().toDate();
            mEditFromDate.setText(Utility.convertDateToString(mFromDate, "dd-MMM-yyyy"));
            mEditToDate.setText(Utility.convertDateToString(mToDate, "dd-MMM-yyyy"));
            // A null cursor asks for the first page. 1002 is the request id that the SUCCESS
            // branch checks. isUsedDateFilter is still false, so the rows are appended to the
            // empty list.
            mViewModel.doGetTrackingInfoData(null,
                    mDriverRegisteredID,
                    Utility.convertDateToString(mFromDate, "yyyy-MM-dd"),
                    Utility.convertDateToString(mToDate, "yyyy-MM-dd"),
                    1002);
        }
    }

    private void setUpAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mTrackingInfoRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Fixed size tells the RecyclerView that content changes don't resize it, which skips a
        // relayout of the whole view.
        mTrackingInfoRecyclerView.setHasFixedSize(true);
        mTrackingInfoRecyclerAdapter = new TrackingInfoRecyclerAdapter(
                TrackingInfoActivity.this,
                mTrackingInfoDataModel.getTrackedList()
        );
        mTrackingInfoRecyclerView.setAdapter(mTrackingInfoRecyclerAdapter);

        mTrackingInfoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 8 visible rows with the first at position 42 and 50 items in all gives
                // 8 + 42 == 50, so the next page is requested.
                currentItems = mLinearLayoutManager.getChildCount();
                totalItems = mLinearLayoutManager.getItemCount();
                scrollOutItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is reached
                if (isScrolling && (currentItems + scrollOutItems) == totalItems) {
                    // Cleared first so that later onScrolled calls from the same gesture don't
                    // request the page again.
                    isScrolling = false;
                    // Without a cursor from the previous response there is nothing to continue
                    // from, so no request is made.
                    if (mTrackingInfoDataModel.getLastVisibleDoc() != null &&
                            Utility.isNetworkAvailable(TrackingInfoActivity.this)) {

                        isShowBottomProgressDialog = true;
                        // A paging load appends rows, and LOADING shows the bottom spinner instead
                        // of the dialog.
                        isUsedDateFilter = false;
                        mViewModel.doGetTrackingInfoData(
                                mTrackingInfoDataModel.getLastVisibleDoc(),
                                mDriverRegisteredID,
                                Utility.convertDateToString(mFromDate, "yyyy-MM-dd"),
                                Utility.convertDateToString(mToDate, "yyyy-MM-dd"),
                                1002
                        );
                    }
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING: {
                // isShowBottomProgressDialog stays true after a paging load until Go resets it.
                if (isShowBottomProgressDialog)
                    mTrackerScreenBinding.trackingInfoShowBottomProgress.setVisibility(View.VISIBLE);
                else
                    mProgressDialog.show();
            }
            break;

            case SUCCESS: {
                // Both indicators are hidden whichever one was shown, since either may be visible.
                mProgressDialog.dismiss();
                mTrackerScreenBinding.trackingInfoShowBottomProgress.setVisibility(View.GONE);

                if (apiResponse.requestID.intValue() == 1002) {
                    // The list the adapter was built on is saved before the model is replaced by
                    // the response. The new rows are appended to it and it is set back on the new
                    // model. The model thus holds the cumulative rows and the newest cursor: 20
                    // shown plus a 20-row page gives 40, and Go returning 5 leaves 5.
                    ArrayList<TrackedData> trackedDataArrayList = mTrackingInfoDataModel.getTrackedList();
                    mTrackingInfoDataModel = (TrackingInfoDataModel) apiResponse.data;
                    if (isUsedDateFilter) {
                        trackedDataArrayList.clear();
                    }
                    trackedDataArrayList.addAll(mTrackingInfoDataModel.getTrackedList());
                    mTrackingInfoDataModel.setTrackedList(trackedDataArrayList);

                    ArrayList<TrackedData> mList = mTrackingInfoDataModel.getTrackedList();
                    // An empty result hides the list and shows the empty-state view through the
                    // view model's observable field.
                    if (mList.size() > 0) {
                        mViewModel.trackingInfoShowEmptyListVisibility.set(View.GONE);
                        mTrackerScreenBinding.trackingInfoRecycleVIew.setVisibility(View.VISIBLE);
                        mTrackingInfoRecyclerAdapter.updateList(mList);
                        mTrackingInfoRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        mViewModel.trackingInfoShowEmptyListVisibility.set(View.VISIBLE);
                        mTrackerScreenBinding.trackingInfoRecycleVIew.setVisibility(View.GONE);
                    }

                    // Totals are read from the latest response model only, because the merge above
                    // changes just its list. A zero or negative total shows the default hh:mm:ss
                    // string.
                    mTrackerScreenBinding.totalDuration.setText((mTrackingInfoDataModel.getTotalDurationInSeconds() > 0) ?
                            Utility.convertSecondsToHms(mTrackingInfoDataModel.getTotalDurationInSeconds(), false) :
                            getString(R.string.default_hhmmss)
                    );
                    mTrackerScreenBinding.totalOnlineDuration.setText((mTrackingInfoDataModel.getTotalOnlineDurationInSeconds() > 0) ?
                            Utility.convertSecondsToHms(mTrackingInfoDataModel.getTotalOnlineDurationInSeconds(), false) :
                            getString(R.string.default_hhmmss)
                    );
                }
            }
            break;

            case ERROR: {
                // On error both indicators are hidden and the list and totals stay as they were.
                mProgressDialog.dismiss();
                mTrackerScreenBinding.trackingInfoShowBottomProgress.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes the screen, returning to whatever activity is below on the back
        // stack.
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.from_date: {
                Utility utility = new Utility(TrackingInfoActivity.this);
                utility.datePickerDialog(
                        TrackingInfoActivity.this,
                        new DatePickerDialogListener() {
                            @Override
                            public void getSelectedDate(String date) {
                                // The picker returns yyyy-MM-dd. Reformatting to dd-MMM-yyyy and
                                // parsing that back makes mFromDate the chosen day at midnight.
                                String mTempDate = Utility.convertDate(date, "yyyy-MM-dd", "dd-MMM-yyyy");
                                mFromDate = Utility.convertStringToDate(mTempDate, "dd-MMM-yyyy");

                                // The order is checked only when a to date is filled in. A
                                // rejected date clears the field but stays in mFromDate, and Go
                                // stays blocked while the field is empty.
                                if (!mEditToDate.getText().toString().trim().isEmpty()) {
                                    if (mFromDate.compareTo(mToDate) <= 0) {
                                        mEditFromDate.setText(mTempDate);
                                    } else {
                                        Utility.showToast(TrackingInfoActivity.this, getString(R.string.err_from_date));
                                        mEditFromDate.setText("");
                                    }
                                } else {
                                    mEditFromDate.setText(mTempDate);
                                }

                            }
                        },
                        new Date()
                );
            }
            break;

            case R.id.to_date: {
                Utility utility = new Utility(TrackingInfoActivity.this);
                utility.datePickerDialog(
                        TrackingInfoActivity.this,
                        new DatePickerDialogListener() {
                            @Override
                            public void getSelectedDate(String date) {
                                String mTempDate = Utility.convertDate(date, "yyyy-MM-dd", "dd-MMM-yyyy");
                                mToDate = Utility.convertStringToDate(mTempDate, "dd-MMM-yyyy");
                                // End of the selected day
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(mToDate);
                                // PM with HOUR 11 gives 23:59:59 on the chosen day, so choosing
                                // the same day for both ends passes the compareTo check against a
                                // midnight from date.
                                calendar.set(Calendar.AM_PM, Calendar.PM);
                                calendar.set(Calendar.HOUR, 11);
                                calendar.set(Calendar.MINUTE, 59);
                                calendar.set(Calendar.SECOND, 59);
                                mToDate = calendar.getTime();

                                // Same rule as the from picker: the order is checked only when the
                                // from field is filled. A rejected value stays in mToDate while
                                // the field is cleared.
                                if (!mEditFromDate.getText().toString().trim().isEmpty()) {
                                    if (mFromDate.compareTo(mToDate) <= 0) {
                                        mEditToDate.setText(mTempDate);
                                    } else {
                                        Utility.showToast(TrackingInfoActivity.this, getString(R.string.err_to_date));
                                        mEditToDate.setText("");
                                    }
                                } else {
                                    mEditToDate.setText(mTempDate);
                                }

                            }
                        },
                        new Date()
                );
            }
            break;

            case R.id.btn_go: {
                // Both fields must be non-empty, which also catches dates that a picker rejected
                // and cleared.
                if (mEditFromDate.getText().toString().trim().isEmpty() || mEditToDate.getText().toString().trim().isEmpty()) {
                    Utility.showToast(TrackingInfoActivity.this, getString(R.string.err_empty_from_and_to_date));
                    return;
                }
                if (Utility.isNetworkAvailable(TrackingInfoActivity.this)) {
                    // A Go load replaces the rows instead of appending them and shows the
                    // full-screen dialog.
                    isUsedDateFilter = true;
                    isShowBottomProgressDialog = false;
                    // A null cursor restarts from the first page of the newly chosen range.
                    mViewModel.doGetTrackingInfoData(
                            null,
                            mDriverRegisteredID,
                            Utility.convertDateToString(mFromDate, "yyyy-MM-dd"),
                            Utility.convertDateToString(mToDate, "yyyy-MM-dd"),
                            1002
                    );
                }
            }
            break;
        }
    }
}
