/*
 * Shows a bottom sheet where the driver picks a reason and then cancels the current trip.
 * initialize asks the activity-scoped OnTripViewModel for the reason list under request ID 1018.
 * Each reply comes back through apiResponseMutableLiveData into onAPIResponseHandler, which fills
 * the adapter and then starts watching selectedBookingIssue, so a pick writes its ID into
 * mBooking's trip status info. Done checks that ID, marks the trip cancelled and asks the view
 * model for a fare calculation under ID 1019. An OK or 453 reply clears the on-trip flag, saves
 * mBooking as the current booking, tells the caller and closes the sheet; mBooking is edited in
 * place throughout.
 */
package com.torvalor.ovdriver.view.dialog.trip;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.DialogReasonForCancellationBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardDataModel;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.trip.OnTripActivity;
import com.torvalor.ovdriver.view.adapter.ReasonRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

import java.util.ArrayList;

/**
 * Implementing APIResponseHandler lets the observer built in initialize pass every view model
 * reply straight to onAPIResponseHandler.
 */
public class BottomSheetReasonForCancellation extends BottomSheetDialogFragment implements APIResponseHandler {
    private static final String TAG = "BottomSheetReasonForCancellation";
    Context mContext;
    OnTripViewModel mViewModel;
    OnTripActivity mOnTripActivity;
    DialogReasonForCancellationBinding mDialogBinding;
    private RecyclerView mReasonRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ReasonRecyclerAdapter mRecyclerAdapter;
    private AlertDialog mProgressDialog;
    private Button mBtnCancel, mBtnDone;
    /**
     * Stays null until a 1018 reply arrives, which is why the selection observer that loops over
     * it is registered only after the list is assigned.
     */
    private ArrayList<BookingIssue> mBookingIssues;
    BookingCancellationResult mBookingCancellationResult;
    /**
     * Changed in place by the selection observer and both buttons; onResume falls back to the
     * stored current booking when none was passed in.
     */
    Booking mBooking;

    /**
     * Fired only when the server answers the cancel request with OK or 453, just before the sheet
     * closes.
     */
    public interface BookingCancellationResult {
        void onBookingCancelled();
    }

    /**
     * The values go into plain fields, not the fragment's arguments, so they exist only on an
     * instance built here; initialize needs the context and activity set.
     */
    public static BottomSheetReasonForCancellation newInstance(Context context
            , OnTripActivity onTripActivity
            , BookingCancellationResult bookingCancellationResult, Booking booking) {
        BottomSheetReasonForCancellation bottomSheetReasonForCancellation = new BottomSheetReasonForCancellation();
        bottomSheetReasonForCancellation.mContext = context;
        bottomSheetReasonForCancellation.mOnTripActivity = onTripActivity;
        bottomSheetReasonForCancellation.mBookingCancellationResult = bookingCancellationResult;
        bottomSheetReasonForCancellation.mBooking = booking;
        return bottomSheetReasonForCancellation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_reason_for_cancellation, container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, but the click handlers read mBooking only when tapped,
        // so this fallback still covers them.
        if (mBooking == null) {
            mBooking = AppInstance.getUserCurrentBookingData();
        }
    }

    /**
     * Runs on every view inflation. The view model is scoped to the activity, so this sheet shares
     * its state with the on-trip screen; observers follow this sheet's view, so a dismissed sheet
     * no longer reacts.
     */
    public void initialize() {
        mViewModel = new ViewModelProvider(mOnTripActivity).get(OnTripViewModel.class);
        mDialogBinding.setViewModel(mViewModel);
        mReasonRecyclerView = mDialogBinding.reasonList;
        // One progress dialog per inflation: shown on LOADING, hidden on SUCCESS and ERROR.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(mContext)
                .setMessage(mContext.getString(R.string.please_wait))
                .build();
        Observer<APIResponse> observer = new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse result) {
                onAPIResponseHandler(result);
            }
        };
        // LiveData hands its latest value to a new observer once it starts, so a reply already
        // held by the shared view model reaches this sheet on opening.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), observer);
        mBtnCancel = mDialogBinding.btnClose;
        mBtnDone = mDialogBinding.dialogButtonOK;
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        setupRecyclerView();
        //********************API CALL TO FETCH LIST OF REASONS******************/

        if (Utility.isNetworkAvailable(mContext)) {
            // The ID tags the request so its reply takes the 1018 branch of onAPIResponseHandler.
            mViewModel.featchBookingIssueList(1018);
        }

        //********************ONCLICK LISTENER FOR CANCELBUTTON********************//
        onCancelButtonClick();
        //********************ONCLICK LISTENER FOR OK********************//
        onDoneButtonClick();
    }

    private void setupRecyclerView() {
        mReasonRecyclerView.setLayoutManager(mLinearLayoutManager);
        mReasonRecyclerView.setHasFixedSize(true);
        // mBookingIssues is still null on a first inflation; rows come later through updateList.
        mRecyclerAdapter = new ReasonRecyclerAdapter(mContext, mBookingIssues, mViewModel);
        mReasonRecyclerView.setAdapter(mRecyclerAdapter);
    }

    public void onCancelButtonClick() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the ID, and the selection a reopened sheet would be handed again, means
                // the sheet reopens with no reason counted as chosen, since Done requires a
                // non-null ID.
                mBooking.getTripStatusInfo().setCancellationIssueId(null);
                mViewModel.selectedBookingIssue.setValue(null);
                dismiss();
            }
        });
    }

    private void onDoneButtonClick() {
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBooking.getTripStatusInfo().getCancellationIssueId() != null) { // Check if user has selected cancellation reason or not
                    // Status and canceller are written before the network check, so they stay on
                    // the booking even when offline and no request goes out.
                    mBooking.getTripStatusInfo().setTripStatus(AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED);
                    mBooking.getTripStatusInfo().setBookingCancelledBy("Driver");

                    if (Utility.isNetworkAvailable(mContext)) {
                        // One location fix feeds the GeoPoint, the LatLng used to look up an
                        // address, and the request.
                        Location location = AppInstance.getDriverUpdatedLocation(mContext);
                        GeoPoint myGeoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                        String address = Utility.getDataFromLocation(mOnTripActivity, new LatLng(location.getLatitude(), location.getLongitude()), false);
                        // Tagged 1019 with CALLING_FOR_CANCELATION, so the reply is handled in the
                        // 1019 branch below.
                        mViewModel.doTripCompleteOrCancelFairCalculation(false, AppInstance.getAppDriverInstance(mContext), null, mBooking, myGeoPoint, AppConstants.CALLING_FOR_CANCELATION, address, 1019);
                    }


                } else {
                    Toast.makeText(mContext, R.string.err_select_cancel_reason, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps one item selected: on a pick, every item whose name differs is unselected and the
     * pick's ID is stored. With A selected and B picked, A and C are cleared and B's ID saved. A
     * null value, as set by Cancel, changes neither flags nor the ID.
     */
    private void getSelectedReason() {
        mViewModel.selectedBookingIssue.observe(getViewLifecycleOwner(), new Observer<BookingIssue>() {
            @Override
            public void onChanged(BookingIssue bookingIssue) {
                if (bookingIssue != null) {
                    for (BookingIssue value : mBookingIssues) {
                        if (!value.getName().equals(bookingIssue.getName())) {
                            value.setSelected(false);
                        }
                    }
                    mBooking.getTripStatusInfo().setCancellationIssueId(bookingIssue.getId());
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // LOADING shows progress; SUCCESS and ERROR hide it before acting on the request ID.
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                // A reply with any other ID only hides the progress dialog.
                switch (response.requestID) {

                    case 1018:
                        ArrayList<BookingIssue> list = (ArrayList<BookingIssue>) response.data;
                        // A null list leaves the adapter as it was and never starts the selection
                        // observer.
                        if (list != null) {
                            mBookingIssues = list;
                            mRecyclerAdapter.updateList(list);
                            mRecyclerAdapter.notifyDataSetChanged();
                            getSelectedReason();
                        }
                        break;

                    case 1019:
                        CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = (CabFareWithRateCardBaseModel) response.data;
                        //Filter for response code.
                        CabFareWithRateCardDataModel cabFareData = null;
                        // Only the first entry is used; a null or empty list leaves cabFareData
                        // null, so no fare is attached below.
                        if (cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null && !cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().isEmpty()) {
                            cabFareData = cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().get(0);
                        }
                        // The common block's response code decides the outcome, and every branch
                        // closes the sheet.
                        switch (cabFareWithRateCardBaseModel.getCommon().getResponseCode()) {
                            case AppConstants.RESPONSE_CODE.RESPONSE_OK:
                            // OK and 453 are both treated as a completed cancellation. The order
                            // is: flag cleared, booking saved, caller told, then dismiss.
                            case AppConstants.RESPONSE_CODE.RESPONSE_453:
                                //Clear the on-trip flag.

                                OVApplication.getInstance().setOnTrip(false);

                                // The fare result, when the reply has one, is attached before
                                // the booking is saved as current, so the saved copy carries it.
                                if (cabFareData != null) {
                                    mBooking.setFairCalculation(cabFareData.getFairCalculationData());
                                }
                                AppInstance.setUserCurrentBookingData(mBooking);

                                mBookingCancellationResult.onBookingCancelled();
                                dismiss();

                                break;

                            // 400 shows a generic message; 452 shows the server's own message; any
                            // other code closes silently.
                            case AppConstants.RESPONSE_CODE.RESPONSE_400:
                                Utility.showToast(mContext, mContext.getString(R.string.oops_message));
                                dismiss();
                                break;

                            case AppConstants.RESPONSE_CODE.RESPONSE_452:
                                Utility.showToast(mContext, cabFareWithRateCardBaseModel.getCommon().getMessage());
                                dismiss();
                                break;

                            default:
                                dismiss();
                                break;
                        }
                        break;
                }

                break;


            // Only a failed cancel request (1019) shows an error and closes; a failed list request
            // just hides progress and leaves the sheet open.
            case ERROR:
                mProgressDialog.dismiss();
                switch (response.requestID) {
                    case 1019:
                        Toast.makeText(mContext, R.string.err_firestore_call_failure, Toast.LENGTH_SHORT).show();
                        dismiss();
                        break;
                }
                break;
        }
    }
}
