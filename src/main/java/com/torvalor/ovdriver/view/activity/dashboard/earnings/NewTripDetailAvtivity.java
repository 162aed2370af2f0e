/*
 * Shows the earnings details of one trip, fetched by booking id. onCreate reads a transaction type
 * and a booking id from the launching intent, then initialize binds the layout, subscribes this
 * activity to the view model's response LiveData and, only when a network is available, asks the
 * view model for the booking. Replies reach onAPIResponseHandler, which shows or dismisses a
 * progress dialog and, on success, turns the Booking into an Earning through Utility before
 * filling the views in setEarningDataInView. The transactionType field, set in onCreate before any
 * reply can arrive, is read during rendering to choose between an amount owed to the driver and
 * one owed to the company.
 */
package com.torvalor.ovdriver.view.activity.dashboard.earnings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityNewTripDetailAvtivityBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.NewTripDetailsViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NewTripDetailAvtivity extends AppCompatActivity implements APIResponseHandler {

    private ActivityNewTripDetailAvtivityBinding mTripDetailBinding;
    private NewTripDetailsViewModel mViewModel;
    private Driver mDriverInstance;
    private AlertDialog mProgressDialog;
    /**
     * transactionType is compared with "DEBIT" while rendering; mBookingId is the id sent with the
     * booking request.
     */
    private String transactionType,mBookingId;

    private Booking booking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow enabled here is handled by onSupportNavigateUp, which closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null){
            transactionType = getIntent().getStringExtra("transactionType");
            mBookingId = getIntent().getStringExtra("KEY_BOOKING_ID");
        }
        initialize();
    }

    // method to initialize
    private void initialize(){
        // The binding must be created before anything below writes to it.
        mTripDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_trip_detail_avtivity);
        // "##.##" with US symbols prints at most two decimals and a dot separator, so 12.346
        // becomes "12.35" and 7.0 becomes "7".
        mTripDetailBinding.setDecimalFormat(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)));
        mViewModel = new ViewModelProvider(this).get(NewTripDetailsViewModel.class);
        mViewModel.init();
        // With this activity as lifecycle owner, responses are delivered only while the screen is
        // active.
        mViewModel.apiResponseMutableLiveData.observe(this, this::onAPIResponseHandler);

        mDriverInstance = AppInstance.getAppDriverInstance(this);
        // One dialog is built here and reused: LOADING shows it, and ERROR and SUCCESS dismiss it.
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        // 1001: call id of the booking data request
        if (Utility.isNetworkAvailable(this)) mViewModel.getBookingData(mDriverInstance.getDriverId(), mBookingId, 1001);
    }


    /**
     * Money fields are the currency string, a space and the raw value, except the receivable
     * amount, which goes through DecimalFormat.
     */
    public void setEarningDataInView(Earning earning) {
        mTripDetailBinding.setEarning(earning);
        mTripDetailBinding.bookingCancelled.setVisibility(
                earning.isBookingCancelled() ? View.VISIBLE : View.GONE);

        mTripDetailBinding.pickupBonus.setText(getString(R.string.Rs) + " " + earning.getPickupBonus());
        mTripDetailBinding.tripBonus.setText(getString(R.string.Rs) + " " + earning.getTripBonus());
        mTripDetailBinding.incentive.setText(getString(R.string.Rs) + " " + earning.getIncentive());
        mTripDetailBinding.netEarning.setText(getString(R.string.Rs) + " " + earning.getNetEarning());
        // The duration comes as a string and is parsed to a long first, so a non-numeric value
        // throws NumberFormatException.
        mTripDetailBinding.tripDurationInMin.setText(Utility.timeConvert(Long.parseLong(earning.getTripDurationInMIN())));
        mTripDetailBinding.tripDistanceInKM.setText(earning.getTripDistanceInKM() + "km");
        // Time and date both come from the same booking timestamp; "hh:mm aa" gives 12-hour time
        // with an AM/PM marker.
        mTripDetailBinding.requestedTime.setText(Utility.convertDateToString(earning.getBookingTimeStamp().toDate(), "hh:mm aa"));
        mTripDetailBinding.date.setText(Utility.convertDateToString(earning.getBookingTimeStamp().toDate(), "dd-MMM-yyyy"));

        /* Booking reward amount, if applied. */
        if (earning.getAppliedRewardAmount() > 0.0){
            mTripDetailBinding.rewardAmount.setText(getString(R.string.Rs) + " " + earning.getAppliedRewardAmount());
            mTripDetailBinding.layoutRewardAmount.setVisibility(View.VISIBLE);
        } else {
            mTripDetailBinding.layoutRewardAmount.setVisibility(View.GONE);
        }

        // Only "DEBIT" recolours and renames the header; any other type keeps the layout's own
        // header.
        if (transactionType.equals("DEBIT")) {
            mTripDetailBinding.receivableAmountHeader.setTextColor(ContextCompat.getColor(this, R.color.red));
            mTripDetailBinding.receivableAmountHeader.setText(getString(R.string.text_amount_pay_to_company));
        }
        // For DEBIT a minus is put before the formatted amount, so 150.456 is shown as the
        // currency string followed by " -150.46"; otherwise it is shown as " 150.46".
        mTripDetailBinding.receivableAmountFromOV.setText(transactionType.equals("DEBIT")  ?
                getString(R.string.Rs) +" -"+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))
                        .format(earning.getReceivableAmountFromOV()):
                getString(R.string.Rs) +" "+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))
                        .format(earning.getReceivableAmountFromOV()));

        // outstation booking details
            if (earning.getBookingType() == AppConstants.BookingType.OUTSTATION_BOOKING){
                setOutstationDataView(earning);
            } else {
                // Non-outstation bookings hide the whole outstation section.
                mTripDetailBinding.outstationLayout.setVisibility(View.GONE);
            }
    }

    private void setOutstationDataView(Earning earning) {
        mTripDetailBinding.outstationLayout.setVisibility(View.VISIBLE);
        // Any type other than ONE_WAY_TRIP is labelled as a round trip.
        mTripDetailBinding.outstationBookingType.setText(earning.getOutstationInfoForBookingRequest()
                .getOutstationType() == AppConstants.OutstationBookingType.ONE_WAY_TRIP ? getString(R.string.one_way_trip) :
                getString(R.string.round_trip));

        mTripDetailBinding.outstationPickUpDateTime.setText(earning.getOutstationInfoForBookingRequest().getPickUpDateTime());

        // The block below decides the final state in every case, since its last two branches
        // repeat this one.
        if (earning.getOutstationInfoForBookingRequest().getReturnDateTime() == null) {
            mTripDetailBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mTripDetailBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mTripDetailBinding.outstationReturnDateTime.setText(earning.getOutstationInfoForBookingRequest().getReturnDateTime());
        }

        // a completed trip shows its actual completion time as return time
        if (earning.getTripStatus() == AppConstants.DriverCurrentTripStatus.TRIP_COMPLETED) {
                // For a completed trip the completion timestamp replaces any planned return time
                // and is upper-cased before display.
                String actualReturnDateTime = Utility.convertDateToString(
                        earning.getTripCompletedTimeStamp().toDate(),
                        "dd MMM yyyy hh:mm aa");
                mTripDetailBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
                mTripDetailBinding.outstationReturnDateTime.setText(actualReturnDateTime.toUpperCase());
        } else if (earning.getOutstationInfoForBookingRequest().getReturnDateTime() == null) {
            mTripDetailBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mTripDetailBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mTripDetailBinding.outstationReturnDateTime.setText(earning.getOutstationInfoForBookingRequest().getReturnDateTime());
        }

        mTripDetailBinding.outstationCabType.setText(earning.getCabType());
        int tripStartKM = earning.getOutstationInfoForBookingRequest().getStartKM();
        mTripDetailBinding.outstationTripStartKM.setText(String.valueOf(tripStartKM));
        // The start and end readings are shown only when greater than zero; zero hides their rows.
        mTripDetailBinding.tripStartKMLayout.setVisibility(tripStartKM > 0 ? View.VISIBLE : View.GONE);
        int tripEndKM = earning.getOutstationInfoForBookingRequest().getEndKM();
        mTripDetailBinding.outstationTripEndKM.setText(String.valueOf(tripEndKM));
        mTripDetailBinding.tripEndKMLayout.setVisibility(tripEndKM > 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {

        // Only the three statuses below are handled; any other status leaves the screen unchanged.
        switch (response.status) {
            case LOADING:
                // Request status is Loading .............
                mProgressDialog.show();
                break;
            case ERROR:
                // status is Error .............
                mProgressDialog.dismiss();
                Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                break;
            case SUCCESS:
                // Draw View when status is SUCCESS .............
                mProgressDialog.dismiss();
                // response.data is cast to Booking, then Utility derives the Earning that drives
                // every field.
                setEarningDataInView(Utility.getEarningFromBooking( (Booking) response.data, NewTripDetailAvtivity.this));
                break;
        }
    }

}
