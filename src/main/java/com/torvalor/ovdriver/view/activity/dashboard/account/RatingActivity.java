/*
 * Shows the signed-in driver's rating summary and a paged list of trip reviews. Creation binds the
 * layout, fills the view model's star-count fields from the cached driver's rating details, wires
 * the RecyclerView to an adapter, then asks the view model for the first page under request ID
 * 1006. The view model's response LiveData feeds onAPIResponseHandler, which toggles the progress
 * dialog and passes each successful 1006 result to the adapter. A scroll listener requests further
 * pages once the last item is in view. A flag blocks overlapping requests until a success or error
 * arrives.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityRatingBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;
import com.torvalor.ovdriver.model.common.pojo.Rating;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.adapter.ReviewRecycleAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class RatingActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = "RatingActivity";
    private RecyclerView mReviewRecyclerView;
    private ArrayList<TripFeedbackAndRatingInfo> mRatingList;
    private AlertDialog mProgressDialog;
    private ActivityRatingBinding mActivityRatingBinding;
    private ReviewRecycleAdapter mReviewRecycleAdapter;
    private String mDriverRegisteredID;
    private RatingViewModel mViewModel;
    /**
     * True while a load-more request is outstanding; cleared on SUCCESS for request 1006 or on any
     * ERROR, so at most one paging call is in flight.
     */
    private boolean isLoadMoreDataCalled = false;
    private int currentItems;
    private int totalItems;
    private int scrollOutItems;
    /**
     * Set only when the user drags the list, so scrolls not started by touch never trigger paging.
     */
    private boolean isScrolling = false;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {
        mRatingList = new ArrayList<>();
        // Built before any request is sent because the LOADING response shows it.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(RatingActivity.this)
                .setMessage(getString(R.string.please_wait))
                .build();
        mActivityRatingBinding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        mViewModel = new ViewModelProvider(this).get(RatingViewModel.class);
        mViewModel.init();
        mActivityRatingBinding.setViewModel(mViewModel);
        mReviewRecyclerView = mActivityRatingBinding.reviewRecyclerview;
        // Tied to this activity's lifecycle, so responses are delivered only while it is active.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        // Both calls must follow the binding and view model setup; the adapter has to exist before
        // doGetRatings, because a SUCCESS response uses it.
        showRatingData();
        setupRecyclerView();
        if (Utility.isNetworkAvailable(RatingActivity.this)) {
            // With no network nothing is requested and the list stays empty until a later drag
            // succeeds. The initial call passes true, the paging call false.
            mViewModel.doGetRatings(true, AppInstance.getAppDriverInstance(RatingActivity.this).getDriverId(), 1006);
        }
    }


    private void showRatingData() {
        Driver driver = AppInstance.getAppDriverInstance(RatingActivity.this);
        if(driver != null){
            Rating rating = driver.getRatingDetails();
            if(rating != null){
                // Each totalN is the count stored under key "N"; only their sum is used here.
                long total1 = rating.filterRatingRecordMap("1");
                long total2 = rating.filterRatingRecordMap("2");
                long total3 = rating.filterRatingRecordMap("3");
                long total4 = rating.filterRatingRecordMap("4");
                long total5 = rating.filterRatingRecordMap("5");
                // Example: counts 2, 0, 1, 3, 4 give total 10, which is cast to int for
                // noOfRatings.
                long total = (total1 + total2 + total3 + total4 + total5);
                // US symbols force a dot separator whatever the device locale; the pattern gives
                // at most one decimal, so 4.66 shows as "4.7" and 5.0 as "5".
                mActivityRatingBinding.textRating.setText(new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US)).format(rating.getOverAllRating()));
                mViewModel.overAllRating.set(rating.getOverAllRating());
                mViewModel.noOfRatings.set((int)total);
                mViewModel.totalRating5.set(rating.filterRatingRecordMap("5"));
                mViewModel.totalRating4.set(rating.filterRatingRecordMap("4"));
                mViewModel.totalRating3.set(rating.filterRatingRecordMap("3"));
                mViewModel.totalRating2.set(rating.filterRatingRecordMap("2"));
                mViewModel.totalRating1.set(rating.filterRatingRecordMap("1"));
            }
        }
    }

    private void setupRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(RatingActivity.this);
        mReviewRecyclerView.setLayoutManager(mLinearLayoutManager);
        mReviewRecyclerView.setHasFixedSize(true);
        mReviewRecycleAdapter = new ReviewRecycleAdapter(mViewModel, RatingActivity.this, mRatingList);
        mReviewRecyclerView.setAdapter(mReviewRecycleAdapter);


        mReviewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The RecyclerView state is compared against AbsListView's touch-scroll constant,
                // whose value equals RecyclerView's dragging state.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = mLinearLayoutManager.getChildCount();
                totalItems = mLinearLayoutManager.getItemCount();
                scrollOutItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                // Reached the end of the list while scrolling: request the next page
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // Example: 6 visible children plus first visible position 14 equals 20 items,
                    // so the end is reached. Clearing the flag lets one drag trigger at most one
                    // check.
                    isScrolling = false;
                    if (mViewModel.hasMoreData() && !isLoadMoreDataCalled) {
                        if (Utility.isNetworkAvailable(RatingActivity.this)) {
                            mViewModel.doGetRatings(false, AppInstance.getAppDriverInstance(RatingActivity.this).getDriverId(), 1006);
                            // Set only after a request is actually sent; when offline it stays
                            // false, so the next drag to the end tries again.
                            isLoadMoreDataCalled = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                mViewModel.bottomProgress.set(View.GONE);
                // Responses with any other request ID only hide the progress indicators.
                if (apiResponse.requestID == 1006) {
                    isLoadMoreDataCalled = false;
                    // The field is replaced by the response data rather than appended to here; the
                    // adapter's updateList receives that list.
                    mRatingList = (ArrayList<TripFeedbackAndRatingInfo>) apiResponse.data;
                    if (mRatingList != null && mRatingList.size() > 0) {
                        mViewModel.showEmptyListVisbility.set(View.GONE);
                        mReviewRecycleAdapter.updateList(mRatingList);
                        mReviewRecycleAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or null result shows the empty state but leaves the adapter's
                        // current items as they were.
                        mViewModel.showEmptyListVisbility.set(View.VISIBLE);
                    }
                }
                break;

            case ERROR:
                mProgressDialog.dismiss();
                // Clearing the flag on failure lets the user retry by dragging to the end again.
                isLoadMoreDataCalled = false;
                mViewModel.bottomProgress.set(View.GONE);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen.
        finish();
        return true;
    }

}
