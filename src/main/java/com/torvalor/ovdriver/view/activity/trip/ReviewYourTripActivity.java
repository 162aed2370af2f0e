/*
 * Shows the fare and distance of the current booking at the end of a trip and lets the driver rate
 * the customer before returning to the dashboard. A non-zero rating starts a chain of view-model
 * calls: fetching the customer (request 1015), then saving the rating and comment (request 1016).
 * The results come back through the observed LiveData into onAPIResponseHandler, which runs the
 * next step. The booking shown and updated is the one held in AppInstance, and it is cleared
 * whenever the activity hands off to the dashboard.
 */
package com.torvalor.ovdriver.view.activity.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityReviewYourTripBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.common.pojo.Rating;
import com.torvalor.ovdriver.model.customer.Customer;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.viewmodel.trip.ReviewYourTripViewModel;

import java.util.HashMap;

public class ReviewYourTripActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = "CollectCashActivity";

    private ReviewYourTripViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private Booking mBooking;
    private ActivityReviewYourTripBinding mActivityReviewYourTripBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The booking is read once, at creation, and every later step works on this same object.
        mBooking = AppInstance.getUserCurrentBookingData();
        // Registered before the layout is built, so back is intercepted as soon as the activity
        // exists.
        onBackPress();
        initialize();
    }

    /**
     * Initializing view and other items
     */
    private void initialize() {
        mActivityReviewYourTripBinding = DataBindingUtil.setContentView(ReviewYourTripActivity.this, R.layout.activity_review_your_trip);
        mViewModel = new ViewModelProvider(ReviewYourTripActivity.this).get(ReviewYourTripViewModel.class);
        mViewModel.init();
        mActivityReviewYourTripBinding.setViewModel(mViewModel);
        setSupportActionBar(mActivityReviewYourTripBinding.toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_review_your_trip);

        // Every view-model result, whether loading, success or error, is routed to
        // onAPIResponseHandler, which drives the rating flow.
        mViewModel.apiResponseMutableLiveData.observe(ReviewYourTripActivity.this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(ReviewYourTripActivity.this).
                setMessage(getString(R.string.please_wait)).build();

        setDataInView();
    }

    private void setDataInView() {
        // The fare string is the currency label joined directly to the fare-with-GST value, with
        // no space between them.
        mActivityReviewYourTripBinding.totalFare.setText(this.getString(R.string.Rs) + mBooking.getFairCalculation().getFareCostWithGst());
        // A trip counts as cancelled if its status equals the cancelled constant or the Utility
        // helper reports a cancelled status; such trips show a distance of zero.
        if (mBooking.getTripStatusInfo().getTripStatus()==AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED || Utility.isTripStatusCancelled(mBooking.getTripStatusInfo().getTripStatus())) {
            mActivityReviewYourTripBinding.totalDistance.setText("0 " + this.getString(R.string.km));
        }else {
            mActivityReviewYourTripBinding.totalDistance.setText(mBooking.getTripBasicInfo().getTripDistance() + " " + this.getString(R.string.km));
        }

        int bookingType = mBooking.getTripBasicInfo().getBookingType();
        // Only these three booking types hide the outstation policies and show the bill layout;
        // other types keep the visibilities set in the layout.
        if (bookingType == AppConstants.BookingType.REGULAR_BOOKING || bookingType == AppConstants.BookingType.SPOT_BOOKING || bookingType == AppConstants.BookingType.OUTSTATION_BOOKING) {
            mActivityReviewYourTripBinding.outstationPoliciesLayout.setVisibility(View.GONE);
            mActivityReviewYourTripBinding.billAndDistanceLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * OnClick listener of the rate now button: requests the customer data when a rating is given
     * and moves to the main activity.
     *
     * @param view the clicked button
     */
    public void onRateNowButtonClick(View view) {
        if (mBooking != null) {
            // A non-zero rating starts the customer fetch; the dashboard then opens only after
            // request 1016 succeeds.
            if (mActivityReviewYourTripBinding.driverGivenRating.getRating() != 0) {
                mViewModel.doGetCustomerData(mBooking.getCustomerId(), 1015);
            }
            // A rating opens the dashboard once it is saved (1016); no rating with an empty comment
            // opens it right away.
            if (mActivityReviewYourTripBinding.driverGivenRating.getRating() == 0 && !mActivityReviewYourTripBinding.inputWriteYourComment.getText().toString().isEmpty()) {
                // A comment without a rating is refused with a toast, and the driver stays on this
                // screen.
                Utility.showToast(this, getString(R.string.msg_please_give_rating));
            } else if (mActivityReviewYourTripBinding.driverGivenRating.getRating() == 0) {
                callMainActivity();
            }
        }
    }


    private void saveCommentAndRating(Booking bookingInfo, Customer customer) {
        HashMap<String, Object> ratingAndCommentData = new HashMap<>();
        // The dotted keys name nested fields of the booking record, so only these two values are
        // written and the rest is left as it is.
        ratingAndCommentData.put("tripFeedbackAndRatingInfo.driverGivenRating", bookingInfo.getTripFeedbackAndRatingInfo().getDriverGivenRating());
        ratingAndCommentData.put("tripFeedbackAndRatingInfo.driverGivenFeedback", bookingInfo.getTripFeedbackAndRatingInfo().getDriverGivenFeedback());
        // Connectivity is checked only before the save, not before the customer fetch that comes
        // first.
        if (Utility.isNetworkAvailable(this)){
            mViewModel.saveRatingAndComment(bookingInfo.getId(), ratingAndCommentData,customer,1016);
        } else {
            Utility.showToast(this, getString(R.string.oops_message));
        }
    }


    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                // The same dialog is shown for both requests and is dismissed by the SUCCESS or
                // ERROR branch that follows.
                mProgressDialog.show();
                //  progress bar visible
                //  network api is called.
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {

                    case 1015:
                        /*
                         * The driver's rating is added to the customer's rating details.
                         */
                        Customer customer = (Customer) apiResponse.data;
                        if (customer != null) {
                            Rating rating = customer.getRatingDetails();
                            // The star value is cut to an int, so 4.5 becomes "4"; a value that
                            // cuts to anything outside "1" to "5" changes no count.
                            String userGivenRating=String.valueOf((int) mActivityReviewYourTripBinding.driverGivenRating.getRating());
                            switch (userGivenRating) {
                                case "5":
                                    // The count that filterRatingRecordMap returns for the bucket,
                                    // plus one, is written back under the same key of the record
                                    // map.
                                    int countFor5StarRating = rating.filterRatingRecordMap("5") + 1;
                                    rating.getRatingRecordMap().put("5", countFor5StarRating);
                                    break;
                                case "4":
                                    int countFor4StarRating = rating.filterRatingRecordMap("4") + 1;
                                    rating.getRatingRecordMap().put("4", countFor4StarRating);
                                    break;
                                case "3":
                                    int countFor3StarRating = rating.filterRatingRecordMap("3") + 1;
                                    rating.getRatingRecordMap().put("3", countFor3StarRating);
                                    break;
                                case "2":
                                    int countFor2StarRating = rating.filterRatingRecordMap("2") + 1;
                                    rating.getRatingRecordMap().put("2", countFor2StarRating);
                                    break;
                                case "1":
                                    int countFor1StarRating = rating.filterRatingRecordMap("1") + 1;
                                    rating.getRatingRecordMap().put("1", countFor1StarRating);
                                    break;
                            }
                            // The total is taken after the increment, so it already includes this
                            // rating.
                            long countAllStarRating = rating.filterRatingRecordMap("1") + rating.filterRatingRecordMap("2") +
                                    rating.filterRatingRecordMap("3") + rating.filterRatingRecordMap("4") +
                                    rating.filterRatingRecordMap("5");
                            // An empty record would divide by zero, so the overall rating is set
                            // to 0 instead.
                            if(countAllStarRating==0) {
                                rating.setOverAllRating(0);
                            }else {
                                // Weighted mean: with counts 3:1, 4:2, 5:2 after this rating, the
                                // result is (3 + 8 + 10) / 5 = 4.2.
                                float overAllRating = (float) ((rating.filterRatingRecordMap("1") * 1) + (rating.filterRatingRecordMap("2") * 2)
                                        + (rating.filterRatingRecordMap("3") * 3) + (rating.filterRatingRecordMap("4") * 4)
                                        + (rating.filterRatingRecordMap("5") * 5)) / countAllStarRating;
                                rating.setOverAllRating(overAllRating);

                            }
                            // The booking keeps the raw float rating, for example 4.5, while the
                            // customer's bucket used its truncated value.
                            mBooking.getTripFeedbackAndRatingInfo().setDriverGivenFeedback(mActivityReviewYourTripBinding.inputWriteYourComment.getText().toString());
                            mBooking.getTripFeedbackAndRatingInfo().setDriverGivenRating(mActivityReviewYourTripBinding.driverGivenRating.getRating());
                            // The updated customer goes to the save together with the booking, and
                            // the save reports back as 1016.
                            saveCommentAndRating(mBooking,customer);
                        }
                        break;
                    case 1016:
                        // The save succeeded, so the flow ends on the dashboard.
                        callMainActivity();
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    // On a failure in either step a toast is shown and the driver stays here, so
                    // tapping the button again restarts the chain from 1015.
                    case 1015:
                        Utility.showToast(this, getString(R.string.oops_message));
                        break;
                    case 1016:
                        Utility.showToast(this,getString(R.string.oops_message));
                        break;
                }
                break;
        }
    }

    /**
     * Moves to the main dashboard and clears the current booking data.
     */
    private void callMainActivity() {
        Intent homeIntent = new Intent(this, DashBoardActivity.class);
        // The current booking is cleared before leaving, so the dashboard no longer sees the
        // finished trip.
        AppInstance.setUserCurrentBookingData(null);
        // CLEAR_TASK with NEW_TASK removes this activity and the back stack, so back from the
        // dashboard cannot return to the review.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }

    /**
     * On back press of mobile hardware button move to the main activity.
     */
    private void onBackPress() {
        // The callback is created enabled, so hardware back always goes to the dashboard without
        // saving any rating.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                callMainActivity();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed when the activity leaves the foreground, so it is not left
        // showing over a paused window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
