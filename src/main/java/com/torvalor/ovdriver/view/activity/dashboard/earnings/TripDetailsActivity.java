/*
 * Shows one trip's earnings from an Earning passed in the intent as a Parcelable, with no network
 * request. initialize binds the layout, gives the Earning to TripDetailsViewModel, which is also
 * bound to the layout, and then writes amounts straight into the views; setOutstationDataView
 * fills the outstation section from the same mEarning field. Unlike NewTripDetailAvtivity, the
 * owed-to-company case is derived from a negative receivable amount, not from a transaction type.
 */
package com.torvalor.ovdriver.view.activity.dashboard.earnings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityTripDetailsBinding;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.TripDetailsViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TripDetailsActivity extends AppCompatActivity {

    private static final String TAG = "TripDetailsActivity";
    /**
     * Filled from the "KEY_EARNING_DATA" extra; initialize reads it with no null check, so that
     * extra must be supplied.
     */
    private Earning mEarning;
    private ProgressDialog mProgressDialog;

    private ActivityTripDetailsBinding mActivityTripDetailsBinding;
    private TripDetailsViewModel mViewModel;
    /**
     * The same two-decimal US format as the one bound to the layout, used here for the collected
     * amount.
     */
    private DecimalFormat decimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow is handled by onSupportNavigateUp, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null){
            mEarning = getIntent().getParcelableExtra("KEY_EARNING_DATA");
        }
        initialize();
    }

    // method to initialize
    private void initialize(){
        mActivityTripDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_details);
        mViewModel = new ViewModelProvider(this).get(TripDetailsViewModel.class);
        // The view model gets the Earning before being bound, so the layout's expressions can read
        // it.
        mViewModel.init(mEarning);
        mActivityTripDetailsBinding.setViewModel(mViewModel);
        mActivityTripDetailsBinding.setDecimalFormat(
                new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US)));
        decimalFormat=new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US));

        mActivityTripDetailsBinding.bookingCancelled.setVisibility(
                mEarning.isBookingCancelled() ? View.VISIBLE : View.GONE);

        // Cancelled bookings and ONLINE payments (any letter case) show zero collected; otherwise,
        // for example, 245.5 shows as two spaces, the currency string and " 245.5". When
        // cancelled, the payment type is never read.
        String collectedAmountText = (mEarning.isBookingCancelled() || mEarning.getPaymentType().equalsIgnoreCase("ONLINE")) ?
                "  " + getString(R.string.Rs) +" 0" :
                "  " + getString(R.string.Rs) +" "+decimalFormat.format(mEarning.getCollectedAmount());
        mActivityTripDetailsBinding.collectedAmount.setText(collectedAmountText);
        // The earning cost shows exactly the same text as the collected amount.
        mActivityTripDetailsBinding.earningCost.setText(collectedAmountText);
        mActivityTripDetailsBinding.pickupBonus.setText(getString(R.string.Rs) + " " + mEarning.getPickupBonus());
        mActivityTripDetailsBinding.tripBonus.setText(getString(R.string.Rs) + " " + mEarning.getTripBonus());
        mActivityTripDetailsBinding.incentive.setText(getString(R.string.Rs) + " " + mEarning.getIncentive());
        mActivityTripDetailsBinding.netEarning.setText(getString(R.string.Rs) + " " + mEarning.getNetEarning());

        // The reward row appears only for a positive applied reward.
        if(mEarning.getAppliedRewardAmount() > 0.0){
            mActivityTripDetailsBinding.rewardAmount.setText(getString(R.string.Rs) + " " + mEarning.getAppliedRewardAmount());
            mActivityTripDetailsBinding.layoutRewardAmount.setVisibility(View.VISIBLE);
        } else {
            mActivityTripDetailsBinding.layoutRewardAmount.setVisibility(View.GONE);
        }
        // A negative receivable amount means money owed to the company, so the header turns red
        // and is renamed.
        if (mEarning.getReceivableAmountFromOV() < 0) {
            mActivityTripDetailsBinding.receivableAmountHeader.setTextColor(ContextCompat.getColor(this, R.color.red));
            mActivityTripDetailsBinding.receivableAmountHeader.setText(getString(R.string.text_amount_pay_to_company));
        }
        // The value is printed with Java's default double text and keeps its own sign, so -40
        // shows as the currency string followed by " -40.0".
        mActivityTripDetailsBinding.receivableAmountFromOV.setText(getString(R.string.Rs) +" "+ mEarning.getReceivableAmountFromOV());

        // outstation booking details
        if (mEarning.getBookingType() == AppConstants.BookingType.OUTSTATION_BOOKING){
            // Non-outstation bookings take the else branch, which hides the section.
            setOutstationDataView();
        } else {
            mActivityTripDetailsBinding.outstationLayout.setVisibility(View.GONE);
        }
    }

    private void setOutstationDataView() {
        mActivityTripDetailsBinding.outstationLayout.setVisibility(View.VISIBLE);
        mActivityTripDetailsBinding.outstationBookingType.setText(mEarning.getOutstationInfoForBookingRequest()
                .getOutstationType() == AppConstants.OutstationBookingType.ONE_WAY_TRIP ? getString(R.string.one_way_trip) :
                getString(R.string.round_trip));

        mActivityTripDetailsBinding.outstationPickUpDateTime.setText(mEarning.getOutstationInfoForBookingRequest().getPickUpDateTime());

        // The completed-trip block below decides the final state in every case, since its last two
        // branches repeat this one.
        if (mEarning.getOutstationInfoForBookingRequest().getReturnDateTime() == null) {
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mActivityTripDetailsBinding.outstationReturnDateTime.setText(mEarning.getOutstationInfoForBookingRequest().getReturnDateTime());
        }

        // a completed trip shows its actual completion time as return time
        if (mEarning.getTripStatus() == AppConstants.DriverCurrentTripStatus.TRIP_COMPLETED) {
            // A completed trip shows its completion timestamp, upper-cased, in place of the
            // planned return time.
            String actualReturnDateTime = Utility.convertDateToString(
                    mEarning.getTripCompletedTimeStamp().toDate(),
                    "dd MMM yyyy hh:mm aa");
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mActivityTripDetailsBinding.outstationReturnDateTime.setText(actualReturnDateTime.toUpperCase());
        } else if (mEarning.getOutstationInfoForBookingRequest().getReturnDateTime() == null) {
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mActivityTripDetailsBinding.outstationReturnDateTime.setText(mEarning.getOutstationInfoForBookingRequest().getReturnDateTime());
        }

        mActivityTripDetailsBinding.outstationCabType.setText(mEarning.getCabType());
        int tripStartKM = mEarning.getOutstationInfoForBookingRequest().getStartKM();
        mActivityTripDetailsBinding.outstationTripStartKM.setText(String.valueOf(tripStartKM));
        // The start and end readings are shown only when greater than zero; zero hides their rows.
        mActivityTripDetailsBinding.tripStartKMLayout.setVisibility(tripStartKM > 0 ? View.VISIBLE : View.GONE);
        int tripEndKM = mEarning.getOutstationInfoForBookingRequest().getEndKM();
        mActivityTripDetailsBinding.outstationTripEndKM.setText(String.valueOf(tripEndKM));
        mActivityTripDetailsBinding.tripEndKMLayout.setVisibility(tripEndKM > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
