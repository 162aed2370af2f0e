/*
 * Reads the current booking from AppInstance, fills the view model's bill fields from its fare
 * data and hides rows whose amounts are zero. The button sends a payment-status update through the
 * view model. The view model's APIResponse stream then drives consumeResponse: a progress dialog
 * while loading, the review screen on success and a toast on error.
 */
package com.torvalor.ovdriver.view.activity.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityCollectCashBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareCalculationData;
import com.torvalor.ovdriver.viewmodel.trip.CollectCashViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * Shows the bill of a trip paid in cash. "Cash collected" marks the booking's payment completed
 * and opens the review of the trip.
 */
public class CollectCashActivity extends AppCompatActivity {

    /**
     * Request id passed to updateBookingStatus with the payment update; consumeResponse does not
     * check it.
     */
    private static final int UPDATE_PAYMENT_STATUS = 1020;

    private CollectCashViewModel mViewModel;
    private Booking mBooking;
    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectCashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_collect_cash);
        mViewModel = new ViewModelProvider(this).get(CollectCashViewModel.class);
        mViewModel.init();
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this)
                .setMessage(getString(R.string.please_wait)).build();

        // The bill, the addresses and the later payment update all use this one booking object.
        mBooking = AppInstance.getUserCurrentBookingData();
        binding.pickUpAddress.setText(mBooking.getTripBasicInfo().getPickUpAddress());
        binding.dropAddress.setText(mBooking.getTripBasicInfo().getDropAddress());
        CabFareCalculationData fare = mBooking.getFairCalculation();
        // US symbols keep a dot as the decimal separator. The pattern "0.##" shows at most two
        // decimals and drops trailing zeros, so 40.0 shows as "40" and 12.50 as "12.5".
        DecimalFormat format = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
        double discount = fare.getDiscountAppliedToFareCostWithGst();
        // The total is the fare with GST plus third-party charges plus the pending amount, and the
        // payable amount subtracts the discount. For example, 200 + 20 + 30 = 250, and less 25
        // gives 225. The trip fare line is shown without GST, with GST on its own line.
        double totalBill = fare.getFareCostWithGst() + fare.getThirdPartyCharges() + fare.getPendingPaymentAmount();
        mViewModel.tripFare.set(format.format(fare.getFareCostWithoutGst()));
        mViewModel.gstCost.set(format.format(fare.getGstCost()));
        mViewModel.thirdPartyCharges.set(format.format(fare.getThirdPartyCharges()));
        mViewModel.pendingPaymentAmt.set(format.format(fare.getPendingPaymentAmount()));
        mViewModel.pendingPaymentVisibility.set(fare.getPendingPaymentAmount() > 0);
        mViewModel.totalBill.set(format.format(totalBill));
        mViewModel.discount.set(format.format(discount));
        mViewModel.payableCost.set(format.format(totalBill - discount));
        mViewModel.distance.set(String.valueOf(mBooking.getTripBasicInfo().getTripDistance()));
        // With no reward info, the screen shows "0" points.
        mViewModel.rewardPoints.set(fare.getRewardInfo() != null ? String.valueOf(fare.getRewardInfo().getUserRewardPoint()) : "0");
        // The third-party and discount rows are shown only for amounts above zero, like the
        // pending row.
        binding.layoutThirdPartyCharges.setVisibility(fare.getThirdPartyCharges() > 0 ? View.VISIBLE : View.GONE);
        binding.tripFareDiscountLayout.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);

        // Tied to this activity's lifecycle, so responses are delivered only while it is at least
        // started.
        mViewModel.apiResponseMutableLiveData.observe(this, this::consumeResponse);
        binding.btnCashCollected.setOnClickListener(v -> {
            HashMap<String, Object> paymentStatus = new HashMap<>();
            // The map holds a single field, the payment status, set to completed.
            paymentStatus.put(AppConstants.AppBookingDataFields.PAYMENT_STATUS, AppConstants.PAYMENT_STATUS_COMPLETED);
            mViewModel.updateBookingStatus(mBooking, paymentStatus, UPDATE_PAYMENT_STATUS);
        });
    }

    private void consumeResponse(APIResponse response) {
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                // CLEAR_TASK together with NEW_TASK makes the review screen the only activity in a
                // fresh task, so back cannot return to the bill.
                startActivity(new Intent(this, ReviewYourTripActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // The screen stays open, so the driver can press the button again.
                Utility.showToast(this, getString(R.string.oops_message));
                break;
        }
    }
}
