/*
 * Runs the driver's screen for one active booking. It fetches the booking, shows the panel for its
 * trip status, sends each next status to the server, handles the outstation km-reading and OTP
 * steps, asks for the final fare, and hands off to the cash or review screen. On each resume the
 * booking id is read from the launching intent and a load is requested with id 1008. Every
 * view-model result reaches onAPIResponseHandler through LiveData; it stores the booking in
 * mCreatedBooking, mirrors it into AppInstance, and calls doManageViewOnTripStatus, which sets the
 * submit button label. onSubmitButtonClicked then switches on that exact label to pick the next
 * status, so the label text acts as the state key. Three local broadcast receivers are registered
 * in onResume and unregistered in onPause, so camera moves, route drawing and notification reloads
 * only happen while the screen is in the foreground.
 */
package com.torvalor.ovdriver.view.activity.trip;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.track_driver_online_status.FetchDirectionDataToDrawRouteIntentService;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.DualSimCall;
import com.torvalor.ovdriver.common.utils.GeoFenceHelper;
import com.torvalor.ovdriver.common.utils.GeoQueryUtility;
import com.torvalor.ovdriver.common.utils.GeofenceBroadcastReceiver;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityOnTripBinding;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettings;
import com.torvalor.ovdriver.model.booking.pojo.BookingTripStatusUpdateReceiver;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingTripUpdateStatusResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.OTPInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripBasicInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripStatusInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardDataModel;
import com.torvalor.ovdriver.model.booking.pojo.coupon.Coupon;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.nointernet.TurnOffGpsActivity;
import com.torvalor.ovdriver.view.dialog.trip.BottomSheetReasonForCancellation;
import com.torvalor.ovdriver.view.dialog.trip.CancelBookingDialog;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the API, cancellation-dialog, cancellation-reason and geofence listener interfaces
 * itself, so the dialogs and helpers it creates call back straight into this activity. The map
 * field mMap and helpers such as addMarker, updateMarker, parse and drawPolyline are not declared
 * here and come from BaseActivity.
 */
public class OnTripActivity extends BaseActivity implements APIResponseHandler, CancelBookingDialog.CancelBookingDialogResult,
        BottomSheetReasonForCancellation.BookingCancellationResult, GeofenceBroadcastReceiver.GeoFenceTriggerReceiverListener, View.OnClickListener {
    /**
     * Request id of the one geofence placed around the pickup point. In the Geofencing API, adding
     * a geofence with an id that is already registered replaces the earlier one.
     */
    private static final String GEOFENCE_ID = "111";
    private static final String TAG = "OnTripActivity";
    /**
     * Latest booking from the server. It is replaced on every successful 1008 load, on a 1017
     * reply with RESPONSE_OK or RESPONSE_453, and changed in place by the fare and km steps. It is
     * null until the first load finishes, and the cancel sheet, the km edit button and the
     * outstation km/OTP step all dereference it.
     */
    private Booking mCreatedBooking;
    private OnTripViewModel mViewModel;
    private Coupon mAppliedCoupon;
    /**
     * Firestore snapshot listener started by trackDriverLocation. It is removed before a new one
     * is added, when the trip ends (1017 RESPONSE_453, or 1001 OK/453), and in onDestroy.
     */
    private ListenerRegistration mDriverUpdatedLocationSnapshotListener;
    /**
     * Read from the same preference key as userAuthorizedID, but through the application context.
     * It is only passed to the booking fetch.
     */
    private String driverID;
    private GeofencingClient mGeofencingClient;
    private GeoFenceHelper mGeoFenceHelper;
    private BottomSheetDialogFragment mBottomSheet;
    /**
     * Parcelable taken from the "TRIP_REQ_RECEIVED_DATA" intent extra. Only its current booking id
     * is read.
     */
    private BookingTripStatusUpdateReceiver bookingTripStatusUpdateObject;
    private AppSettings appSettings;
    private ActivityOnTripBinding mActivityOnTripBinding;
    /**
     * Booking id sent with each 1008 load. It is reset from the intent on every resume and
     * overwritten by the trip-update notification receiver.
     */
    private String mBookingID;
    /**
     * Built once in initialize. It is shown for any LOADING result and dismissed on SUCCESS, on
     * ERROR and in onDestroy.
     */
    private AlertDialog mProgressDialog;
    private FetchDirectionDataToDrawRouteReceiver mFetchDirectionDataToDrawRouteReceiver;
    private DriverOnRideLocationUpdateReceiver mDriverOnRideLocationUpdateReceiver;
    /**
     * Names the Firestore document in "app_availableCabs" whose "l" field holds the cab position
     * followed during the trip.
     */
    private String userAuthorizedID;
    /**
     * Kept as a field so the dialog's own callbacks can dismiss it after Confirm or Cancel.
     */
    private OVMessageBottomSheet doConfirmEnterKmDialog;
    /**
     * Outstation OTP copied from the booking's otpDetails when a km reading is already recorded on
     * the server. "Verify OTP" compares against it locally. It is cleared to "" once the trip to
     * the destination starts.
     */
    private String mOutstationReceivedOTP = "";
    /**
     * Km reading accepted on the last "Send OTP". After a successful start-trip OTP check it is
     * sent again with the started-trip status.
     */
    private int mOutstationUserEntered_KM_OR_OTP = 0;
    private TripUpdateNotificationReceiver mTripUpdateNotificationReceiver;

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first. initialize then sets the layout, and the map fragment can
        // only be found after that.
        super.onCreate(savedInstanceState);
        // set the layout file to the Activity
        initialize();
        // The fragment with id map only exists once initialize has set activity_on_trip as the
        // content view. A lookup before that would return null.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The activity is the map-ready callback. Until the map arrives, the code below checks
        // mMap for null before it clears the map or adds the pickup marker.
        mapFragment.getMapAsync(this);
    }

    /**
     * Init all view and initial stuffs
     */
    private void initialize() {
        // Firebase id of the signed-in driver. It keys the Firestore location document in
        // trackDriverLocation.
        userAuthorizedID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(OnTripActivity.this)
                .setMessage(getString(R.string.please_wait))
                .build();
        appSettings = AppInstance.getAppInstance().getAppSetting();
        // Each receiver is created once here and registered or unregistered on every resume and
        // pause, so the same instances are reused.
        mDriverOnRideLocationUpdateReceiver = new DriverOnRideLocationUpdateReceiver();
        mFetchDirectionDataToDrawRouteReceiver = new FetchDirectionDataToDrawRouteReceiver();
        mTripUpdateNotificationReceiver = new TripUpdateNotificationReceiver();
        // The binding is built before the view model so it can be handed to the layout two lines
        // below.
        mActivityOnTripBinding = DataBindingUtil.setContentView(this, R.layout.activity_on_trip);
        mViewModel = new ViewModelProvider(this).get(OnTripViewModel.class);
        mViewModel.init();
        mActivityOnTripBinding.setViewModel(mViewModel);
        mGeoFenceHelper = new GeoFenceHelper(this);
        mGeofencingClient = LocationServices.getGeofencingClient(this);
        driverID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", OVApplication.getInstance());
        // Observing with the activity as lifecycle owner means results are delivered only while it
        // is started. Every request id (1001, 1008, 1013, 1017) comes back through this one
        // observer.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mActivityOnTripBinding.tripSubmitButton.setOnClickListener(this);
        // The initial label. onSubmitButtonClicked dispatches on the exact strings "Start For
        // Pickup", "Arrived", "Start Trip" and "Complete Trip", so changing a label here or in
        // doManageViewOnTripStatus without also changing the matching case stops that step from
        // running.
        mActivityOnTripBinding.tripSubmitButton.setText("Start For Pickup");
        mActivityOnTripBinding.navigationButton.setOnClickListener(this);
        mActivityOnTripBinding.customerContactNumber.setOnClickListener(this);
        mActivityOnTripBinding.doSendKMAndVerifyOTP.setOnClickListener(this);
    }

    /////////////////////////////////////// All API Call ////////////////////////////////////////////

    /**
     * Fetch the booking data for the current booking id
     */
    private void doGetBookingData(){
        // Called from every onResume, so the booking is fetched again each time the screen returns
        // to the foreground and the panels are rebuilt from server data.
        Intent intent = getIntent();
        if (intent != null){
            // The extra is expected to be present whenever the intent exists. Its current booking
            // id becomes mBookingID for the request below.
            bookingTripStatusUpdateObject = intent.getParcelableExtra("TRIP_REQ_RECEIVED_DATA");
            mBookingID = bookingTripStatusUpdateObject.getCurrentBookingIdIfAny();
        }

        // Without a network no request is made, and the screen keeps whatever state it last
        // showed.
        if(Utility.isNetworkAvailable(this)){
            // Request id 1008 routes the result to the booking-load branch of
            // onAPIResponseHandler.
            mViewModel.getBookingData(driverID,mBookingID,1008);
        }
    }


    /////////////////////////////////// Geofence Code ///////////////////////////////////////

    /**
     * Draw the geofence circle on the map and register the geofence around the given point
     * */
    private void addGeofence(LatLng latLng, int radius) {
        // The circle only shows the fence on the map. Its radius is in meters, the same value that
        // is passed to the geofence below.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        circleOptions.radius(radius);
        circleOptions.strokeColor(Color.RED);
        // Alpha 64 out of 255 gives a red fill at about a quarter opacity, so the map stays
        // visible under it.
        circleOptions.fillColor(Color.argb(64, 255, 0, 0));
        circleOptions.strokeWidth(4);
        mMap.addCircle(circleOptions);

        // Only the ENTER transition is requested, so the system reports when the device enters the
        // pickup area and not when it leaves.
        Geofence geofence = mGeoFenceHelper.getGeofence(GEOFENCE_ID, latLng, radius, Geofence.GEOFENCE_TRANSITION_ENTER);
        GeofencingRequest geofencingRequest = mGeoFenceHelper.getGeoFencingRequest(geofence);
        PendingIntent pendingIntent = mGeoFenceHelper.getPendingIntent();

        // addGeofences needs the fine location permission. Without it the circle is still drawn
        // but no geofence is registered, and nothing is reported.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGeofencingClient.addGeofences(geofencingRequest, pendingIntent)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Registration failures go to the helper. No retry is made, and the
                            // status update that follows in onSubmitButtonClicked still runs.
                            mGeoFenceHelper.getException(e);
                        }
                    });
        }
    }

    /////////////////////////////////// Custom Listener Code ///////////////////////////////////////

    /**
     * Listener for the cancel button click on the main booking page.
     * Asks the user to confirm and, on Yes, shows the bottom sheet with the cancellation reasons;
     * on No nothing is done.
     * @param view {View} are the action performer object of the view when user touch the view
     */
    public void onCancelBookingClicked(View view) {
        // The alert text comes from the app settings cached in initialize.
        String bookingCancelAlertMsg = appSettings.getBookingCancelAlertMsg();
        OVMessageBottomSheet confirmDialogPositive = OVMessageBottomSheet
                .newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {
                        // On confirm, the activity is passed as all three listeners and as
                        // context, so the reason sheet reports back through onBookingCancelled.
                        // The sheet uses mCreatedBooking, so it needs a finished booking load.
                        mBottomSheet = BottomSheetReasonForCancellation.newInstance(OnTripActivity.this, OnTripActivity.this, OnTripActivity.this, mCreatedBooking);
                        mBottomSheet.show(getSupportFragmentManager(), mBottomSheet.getTag());
                        // Not cancelable, so a back press or a touch outside does not close the
                        // reason sheet.
                        mBottomSheet.setCancelable(false);
                    }

                    @Override
                    public void callConfirmationDialogNegative() {

                    }
                }, getString(R.string.title_cancel_booking), bookingCancelAlertMsg, getString(R.string.btn_ok), getString(R.string.btn_no), true, false, true);
        confirmDialogPositive.show(getSupportFragmentManager(), confirmDialogPositive.getTag());
    }

    /**
     * Show trip cancelled msg if the trip status is TRIP_CANCELLED or the trip has been cancelled by someone other than the driver
     */
    private void doShowTripCancelledViewIfAny(){
        // Reads the status held locally in mCreatedBooking, not a fresh server value.
        TripStatusInfo statusInfo = mCreatedBooking.getTripStatusInfo();
        // && binds tighter than ||. The dialog shows when the status is TRIP_CANCELLED, or when
        // Utility reports a cancelled status and the canceller is not "Driver" in any letter case.
        // For example, a cancelled status with cancelledBy "User" shows the dialog, while the same
        // status with "driver" does not.
        if(AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED == statusInfo.getTripStatus() ||
                Utility.isTripStatusCancelled(statusInfo.getTripStatus()) && !"Driver".equalsIgnoreCase(statusInfo.getBookingCancelledBy())){
            // The on-trip flag is cleared before the dialog appears, so it is already off even if
            // the driver never presses OK.
            OVApplication.getInstance().setOnTrip(false);
            OVMessageBottomSheet confirmDialogPositive = OVMessageBottomSheet
                    .newInstance(new CustomDialogConfirmationInterfaces() {
                        @Override
                        public void callConfirmationDialogPositive() {
                            // OK leads to the review screen. The null negative label leaves OK as
                            // the only button.
                            callReviewYourTripActivity();
                        }

                        @Override
                        public void callConfirmationDialogNegative() {

                        }
                    }, getString(R.string.title_booking_cancelled), getString(R.string.msg_booking_cancelled), getString(R.string.btn_ok), null, false, false, true);
            confirmDialogPositive.show(getSupportFragmentManager(), confirmDialogPositive.getTag());
        }
    }

    /**
     * This callback will be trigger from CancelBookingDialog when use click on Yes on cancel booking dialog
     */
    @Override
    public void onYesButtonClick() {
        // Same steps as the Yes branch in onCancelBookingClicked, but started from
        // CancelBookingDialog.
        mBottomSheet = BottomSheetReasonForCancellation.newInstance(OnTripActivity.this, OnTripActivity.this, OnTripActivity.this, mCreatedBooking);
        mBottomSheet.show(getSupportFragmentManager(), mBottomSheet.getTag());
        mBottomSheet.setCancelable(false);
    }


    @Override
    public void onBookingCancelled() {
        // Called by the reason sheet after a cancellation. It checks mCreatedBooking, so the
        // dialog only appears if that booking already carries a cancelled status.
        doShowTripCancelledViewIfAny();
    }

    //////////////////////////////////// GPS Specific Code /////////////////////////////////////////


    /**
     * Check for gps state on window focus
     * */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost, so the GPS check happens
        // often, including when dialogs open and close.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The GPS state is stored app-wide before the check below, so other screens see the same
        // value.
        AppInstance.setIsGPS(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            Intent intentGPS = new Intent(this,TurnOffGpsActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task, so this activity is
            // removed and the driver cannot go back to it while GPS is off.
            intentGPS.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The extra tells TurnOffGpsActivity that it was opened because of GPS, not network.
            intentGPS.putExtra("IS_CALL_FOR", "IS_CALL_FOR_GPS");
            startActivity(intentGPS);
        }
    }

    //////////////////////////////////////// Custom Intent and Performance specific code ///////////////

    @Override
    public void onResume() {
        super.onResume();

        // Makes this activity the app-wide geofence listener while it is in the foreground.
        OVApplication.getInstance().setGeoFenceTriggerReceiver(this);
        // Action for driver-location broadcasts during a ride. Each one recentres the map through
        // DriverOnRideLocationUpdateReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDriverOnRideLocationUpdateReceiver,
                new IntentFilter("com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.service_broadcast"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mFetchDirectionDataToDrawRouteReceiver,
                new IntentFilter(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA));
        // Trip-update push notifications trigger a fresh booking load.
        LocalBroadcastManager.getInstance(this).registerReceiver(mTripUpdateNotificationReceiver,
                new IntentFilter("PUSH_NOTIFICATION_RECEIVED"));

        // The load is requested after the receivers are registered, so broadcasts that arrive
        // while it runs are not missed.
        doGetBookingData();
    }

    @Override
    public void onPause() {
        // Every receiver registered in onResume is unregistered here, which keeps registration
        // balanced across repeated pause and resume cycles.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDriverOnRideLocationUpdateReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFetchDirectionDataToDrawRouteReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTripUpdateNotificationReceiver);
        // The reason sheet is closed so it does not stay open over the screen after a pause. A new
        // one can be opened again after resuming.
        if(mBottomSheet!= null){
            mBottomSheet.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //////////////////////////////////////////// Custom Broadcaster Receiver and Custom inner class ///////////////

    //reloads the booking data when a trip update notification is received
    private class TripUpdateNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when the extra is missing, and that value is used as the
            // booking id as is.
            mBookingID  = intent.getStringExtra("KEY_BOOKING_DATA");
            // The reload follows the same 1008 path as doGetBookingData, so a notification
            // rebuilds the whole trip view.
            if(Utility.isNetworkAvailable(OnTripActivity.this)){
                mViewModel.getBookingData(driverID,mBookingID,1008);
            }

        }
    }

    private class FetchDirectionDataToDrawRouteReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // The route JSON is carried in an extra whose key equals the action name.
            if (FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA.equalsIgnoreCase(intent.getAction())) {
                String driverLocation = intent.getStringExtra(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA);
                JSONObject jsonObject;
                try {
                    // The string is parsed here and parsed again inside setUpPolyLine. Malformed
                    // JSON is only logged, and no route is drawn.
                    jsonObject = new JSONObject(driverLocation);
                    setUpPolyLine(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class DriverOnRideLocationUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The location extra is a Location parcelable. A broadcast without it is ignored.
            Location driverLocation = intent.getParcelableExtra("com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.service_location");
            if(driverLocation != null) {
                // Each update moves the camera to the driver at zoom 17 without animation, so any
                // panning by the driver is undone by the next broadcast.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude())).zoom(17f).build();
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    ////////////////////////////////////////////// UI Specific Action Code /////////////////////////////

    /**
     * Call Collect Cash Activity in case of cash for trip payment
     */
    private void callCollectCashActivity() {
        // The cash screen takes over and this one is finished, so back does not return to the
        // trip.
        startActivity(new Intent(this, CollectCashActivity.class));
        finish();
    }

    /**
     * Open the review your trip activity
     */
    private void callReviewYourTripActivity() {
        Intent reviewYourIntent = new Intent(this, ReviewYourTripActivity.class);
        // The booking is stored app-wide so the review screen can read it. The clear-task flags
        // below remove this activity, so no finish call is needed.
        AppInstance.setUserCurrentBookingData(mCreatedBooking);
        reviewYourIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(reviewYourIntent);
    }

    //used for tracking the driver location through firebase
    private void trackDriverLocation() {
        // Does nothing until a booking is loaded. It is called from doManageViewOnTripStatus
        // whenever the status is started-trip, which can be many times.
        if (mCreatedBooking != null) {
            // The earlier listener is removed first, so repeated calls keep at most one active
            // Firestore subscription.
            if (mDriverUpdatedLocationSnapshotListener != null) {
                mDriverUpdatedLocationSnapshotListener.remove();
            }
            // Listens to the driver's own cab document. Errors are ignored and null snapshots are
            // skipped.
            mDriverUpdatedLocationSnapshotListener = FirebaseFirestore.getInstance().collection("app_availableCabs").document(userAuthorizedID)
                    .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                        @Override
                        public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                            if (value != null) {
                                // "l" is read as a GeoPoint. A document without that field leaves
                                // the marker unchanged.
                                GeoPoint userCurrentLocation = value.getGeoPoint("l");
                                if (userCurrentLocation != null) {
                                    LatLng driverGeoPoint = new LatLng(userCurrentLocation.getLatitude(), userCurrentLocation.getLongitude());
                                    // The distance from the cab to the booking's destination is
                                    // computed on each snapshot.
                                    GeoQueryUtility.calculateDistanceBetweenTwoLocation(userCurrentLocation, new GeoPoint(mCreatedBooking.getTripBasicInfo().getDestinationLatitude(), mCreatedBooking.getTripBasicInfo().getDestinationLongitude()));
                                    // update cab marker
                                    updateMarker(driverGeoPoint);

                                    if (mCreatedBooking != null) {
                                        mCreatedBooking.getTripStatusInfo().getTripStatus();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    ////////////////////////////////////////// Listener specific code /////////////////////////////////

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.customerContactNumber:
                // The number comes from the app-wide booking copy, not from mCreatedBooking. If
                // call permission is missing, onRequestPermissionsResult retries with
                // mCreatedBooking.
                DualSimCall.doCallToMobileNumber(OnTripActivity.this, AppInstance.getUserCurrentBookingData().getTripBasicInfo().getCustomerContactNumber());
                break;
            case R.id.navigationButton:
            // Both buttons go to one handler. Inside "Arrived", "Start Trip" and "Complete Trip"
            // the view id chooses navigation or a status update. For "Start For Pickup" no id
            // check is made, so the navigation button also adds the geofence and sends the status.
            case R.id.tripSubmitButton:
                onSubmitButtonClicked(v);
                break;
            case R.id.doSendKMAndVerifyOTP:
                doAddKMAndVerifyOTP();
                break;
            case R.id.editKm_btn:
                /* clear or edit the km log value on the screen*/
                if (mCreatedBooking.getTripStatusInfo().getTripStatus() == AppConstants.DriverCurrentTripStatus.DRIVER_ARRIVED_TO_PICKUP_LOCATION) {
                    mCreatedBooking.getOtpDetails().setStartTripKM(0);
                    mActivityOnTripBinding.outstationKMEditTextLayoutHeaderTitle.setText(getString(R.string.outstation_start_km_reading));
                    doManageViewOnTripStatus(mCreatedBooking.getTripStatusInfo().getTripStatus(), mCreatedBooking);
                } else {
                    // After the trip has started, only the end reading is reset, and the end-km
                    // panel is shown again with "Send OTP".
                    mCreatedBooking.getOtpDetails().setCompleteTripKM(0);
                    doManageEndkmView();
                }
                // The panel showing the recorded reading and the stale OTP text are cleared so a
                // new reading can be typed.
                mActivityOnTripBinding.editKmBtnLayout.setVisibility(View.GONE);
                mActivityOnTripBinding.OTPForOutstationStartEndKMReading.setText("");
                break;
        }
    }

    /**
     * Elapsed seconds for the waiting timer. It is a field, so it is not reset between calls and
     * keeps counting from its last value.
     */
    int seconds;
    /*waiting custom timer to capture waiting the time.*/
    private void startWaitingTimer() {
        mActivityOnTripBinding.waitingTimerLayout.setVisibility(View.VISIBLE);
        // A Handler built with no arguments uses the current thread's looper. Here that is the
        // main thread, so the runnable can touch views.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The text shows only mm:ss, with minutes taken modulo an hour. For example, 3725
                // seconds shows "02:05".
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;
                String time = String.format(Locale.getDefault(),
                        "%02d:%02d", minutes, secs);
                // The value is shown before it is incremented. The first run shows 00:00 and
                // leaves seconds at 1.
                seconds++;
                mActivityOnTripBinding.txtWaitingTimer.setText(time);
                // The runnable posts itself again every 1000 ms, and nothing here cancels it.
                handler.postDelayed(this, 1000);
                // The check runs after the increment. The tick that displays 04:59 raises seconds
                // to 300 and turns the text red, so the next tick shows 05:00 in red.
                if (seconds == 300) {
                    mActivityOnTripBinding.txtWaitingTimer.setTextColor(getColor(R.color.red));
                }
            }
        });
    }

    /**
     * Send the new trip status with the driver's current location to the server
     */
    private void updateTripStatusInfo(String otp, int outstation_km_reading, int tripStatusToUpdate) {
        // With no network the call does nothing and gives no message.
        if(Utility.isNetworkAvailable(this)){
            // Sends the app-wide booking copy, which onAPIResponseHandler keeps in step with
            // mCreatedBooking.
            Booking booking = AppInstance.getUserCurrentBookingData();
            Location location = AppInstance.getDriverUpdatedLocation(this);
            // The driver's latest known location is attached to every status change.
            GeoPoint driverCurrentLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
            // Request id 1017 routes the result to the status-update branch of
            // onAPIResponseHandler.
            mViewModel.updateDriverReachedStatus(otp, outstation_km_reading, tripStatusToUpdate, booking, driverCurrentLocation, 1017);
        }
    }

    /**
     * Calculate the complete trip fare cost
     */
    private void doCompleteTrip() {
        // Duration comes from the base class, and waiting time is sent as "0" whatever the timer
        // showed.
        mCreatedBooking.getTripStatusInfo().setTripDuration(getDestinationTotalDurationInMinutes());
        mCreatedBooking.getTripStatusInfo().setWaitingTime("0");

        Location location = AppInstance.getDriverUpdatedLocation(this);
        GeoPoint driverCurrentLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
        // Reverse-geocodes the current position into an address, used as the trip end address in
        // the fare request.
        String driverCurrentLocationAddress = Utility.getDataFromLocation(this, new LatLng(driverCurrentLocation.getLatitude(), driverCurrentLocation.getLongitude()), false);
        // For rental bookings the drop address is replaced by where the driver actually is at
        // completion.
        if(mCreatedBooking.getTripBasicInfo().getBookingType() == AppConstants.BookingType.RENTAL_BOOKING){
            mCreatedBooking.getTripBasicInfo().setDropAddress(driverCurrentLocationAddress);
        }

        // Passing false as the first argument is the normal path. The GPS retry dialog repeats the
        // call with true. The outstation end reading goes as a string, and request id 1001 routes
        // the fare result back.
        mViewModel.doTripCompleteOrCancelFairCalculation(false, AppInstance.getAppDriverInstance(this), String.valueOf(mCreatedBooking.getOtpDetails().getCompleteTripKM()), mCreatedBooking, driverCurrentLocation, AppConstants.CALLING_FOR_TRIP_COMPLETE, driverCurrentLocationAddress, 1001);
        // Shows the fare already on the booking. The recalculated fare arrives later through the
        // 1001 branch, which leaves this screen.
        mActivityOnTripBinding.totalFare.setText(getString(R.string.lable_your_trip) + "\n" + getString(R.string.Rs) + mCreatedBooking.getFairCalculation().getFareCostWithGst());
        mActivityOnTripBinding.navigationButton.setVisibility(View.GONE);
    }

    /**
     * Actual Task perform based on the trip booking current trip status and its particular booking type like
     * spot,pick and drop and outstation
     */
    public void onSubmitButtonClicked(View view) {
        // The current label is the state, and each case below sends the status that follows it.
        Button buttonTripSubmit = mActivityOnTripBinding.tripSubmitButton;
        // Reads the app-wide booking copy, so pickup and drop coordinates match the last stored
        // booking.
        Booking booking = AppInstance.getUserCurrentBookingData();
        TripBasicInfo tripBasicInfo = booking.getTripBasicInfo();
        switch (buttonTripSubmit.getText().toString()) {
            case "Start For Pickup":
                LatLng latLng = new LatLng(tripBasicInfo.getPickUpLatitude(), tripBasicInfo.getPickUpLongitude());
                // A geofence around the pickup point is registered before the status is sent.
                addGeofence(latLng, AppConstants.AREA_WAITING_TIME_GEO_FENCING_IN_METER);

                updateTripStatusInfo(null, 0, AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TO_PICKUP_LOCATION);
                break;
            case "Arrived":
                if (view.getId() == R.id.navigationButton) {//start the user naviagation to pickup location.
                    Utility.openGoogleMap(this, tripBasicInfo.getPickUpLatitude(), tripBasicInfo.getPickUpLongitude());
                } else {
                    updateTripStatusInfo(null, 0, AppConstants.DriverCurrentTripStatus.DRIVER_ARRIVED_TO_PICKUP_LOCATION);
                }
                break;
            case "Start Trip":
                String enteredOtp = null;
                // The OTP is only read when its input layout is visible. Otherwise null is sent
                // and no OTP check is made.
                if (mActivityOnTripBinding.enterOTPLayout.getVisibility() == View.VISIBLE) {
                    enteredOtp = mActivityOnTripBinding.enteredOTPToStartTrip.getText().toString().trim();
                }
                if (view.getId() == R.id.navigationButton) {//start the user naviagation to pickup location.
                    Utility.openGoogleMap(this, tripBasicInfo.getPickUpLatitude(), tripBasicInfo.getPickUpLongitude());
                } else {
                    if (mActivityOnTripBinding.enterOTPLayout.getVisibility() == View.VISIBLE) {
                        // The trimmed OTP must be exactly 6 characters. For example, "12345" shows
                        // an error toast, and the break leaves the switch without a request.
                        if (String.valueOf(enteredOtp).length() != 6) {
                            Utility.showToast(this, getString(R.string.err_valid_otp));
                            break;
                        }
                    }
                    updateTripStatusInfo(enteredOtp, 0, AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TRIP_TO_DESTINATION);
                }
                break;
            case "Complete Trip":
                if (view.getId() == R.id.navigationButton) {//start the user naviagation to drop location.
                    Utility.openGoogleMap(this, tripBasicInfo.getDestinationLatitude(), tripBasicInfo.getDestinationLongitude());
                } else {
                    // Only outstation bookings need an end km reading and OTP first. The other
                    // listed types finish at once.
                    switch (tripBasicInfo.getBookingType()) {
                        case AppConstants.BookingType.REGULAR_BOOKING:
                        case AppConstants.BookingType.SPOT_BOOKING:
                        case AppConstants.BookingType.RENTAL_BOOKING:
                            doCompleteTrip();
                            break;
                        case AppConstants.BookingType.OUTSTATION_BOOKING:
                            doManageEndkmView();
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void doManageEndkmView() {
        // Swaps the normal button area for the outstation km input, in end-reading mode with "Send
        // OTP".
        mActivityOnTripBinding.enterOutstationStartEndKMReadingLayout.setVisibility(View.VISIBLE);
        mActivityOnTripBinding.otpAndButtonParentLayout.setVisibility(View.GONE);
        mActivityOnTripBinding.outstationCancelBookingButton.setVisibility(View.GONE);
        mActivityOnTripBinding.doSendKMAndVerifyOTP.setText("Send OTP");
        mActivityOnTripBinding.outstationKMEditTextLayoutHeaderTitle
                .setText(getString(R.string.outstation_end_km_reading));
    }

    /**
     * Add KM and enter OTP for Outstation Booking
     */
    private void doAddKMAndVerifyOTP() {
        Button doSendKMAndVerifyOTP = mActivityOnTripBinding.doSendKMAndVerifyOTP;
        int outstationStartOrEndKM = 0, kmReadingEntered = 0, tripStatusToUpdate;
        // The start reading already recorded on the server is the lower bound. With no OTP details
        // it is 0, which skips the second check below.
        outstationStartOrEndKM = (mCreatedBooking.getOtpDetails() == null ? 0 : mCreatedBooking.getOtpDetails().getStartTripKM());
        String enteredKmOrOtp = mActivityOnTripBinding.OTPForOutstationStartEndKMReading.getText().toString();
        // Empty input leaves the reading at 0, which fails the first Send OTP check.
        if (enteredKmOrOtp.trim().length() > 0) {
            kmReadingEntered = Integer.parseInt(enteredKmOrOtp);
        }
        // The trip status decides which verification stage the km reading belongs to: start of
        // trip while arrived, completion otherwise.
        if (mCreatedBooking.getTripStatusInfo().getTripStatus() == AppConstants.DriverCurrentTripStatus.DRIVER_ARRIVED_TO_PICKUP_LOCATION) {
            tripStatusToUpdate = AppConstants.DriverCurrentTripStatus.TripOutstationSubStatus.TRIP_OUTSTATION_START_TRIP_OTP_VERIFICATION;
        } else {
            tripStatusToUpdate = AppConstants.DriverCurrentTripStatus.TripOutstationSubStatus.TRIP_OUTSTATION_COMPLETE_TRIP_OTP_VERIFICATION;
        }
        String buttonText = doSendKMAndVerifyOTP.getText().toString();
        switch (buttonText) {
            case "Send OTP":
                // For example, with a recorded start reading of 1200, entering 1200 shows the
                // same-reading error and entering 1250 goes on. A reading below the outstation
                // info's start km is also rejected.
                if (kmReadingEntered <= 0) {
                    Utility.showToast(this, getString(R.string.err_valid_km_reading));
                } else if (outstationStartOrEndKM > 0 && kmReadingEntered <= outstationStartOrEndKM) {
                    Utility.showToast(this, getString(R.string.err_km_reading_same));
                } else if (mCreatedBooking.getOutstationInfo().getStartKM() > kmReadingEntered) {
                    Utility.showToast(this, getString(R.string.err_km_reading_same));
                } else {
                    // The accepted reading is kept so it can be sent again with the started-trip
                    // status after the OTP matches.
                    mOutstationUserEntered_KM_OR_OTP = kmReadingEntered;
                    doConfirmEnteredKmDialog(kmReadingEntered, tripStatusToUpdate);
                }
                break;
            case "Verify OTP":
                // The OTP check is local: the untrimmed input is compared, ignoring case, with the
                // OTP copied from the loaded booking.
                if (mOutstationReceivedOTP.equalsIgnoreCase(enteredKmOrOtp)) {
                    if (tripStatusToUpdate == AppConstants.DriverCurrentTripStatus.TripOutstationSubStatus.TRIP_OUTSTATION_START_TRIP_OTP_VERIFICATION) {
                        updateTripStatusInfo(null, mOutstationUserEntered_KM_OR_OTP, AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TRIP_TO_DESTINATION);
                    } else {
                        // At completion a matching OTP goes straight to the fare calculation,
                        // which uses the end reading stored on the booking.
                        doCompleteTrip();
                    }
                } else {
                    Utility.showToast(this, getString(R.string.err_valid_otp));
                }
                break;
        }

    }

    /**
     * Manage view according to the trip status
     *
     * @param tripStatus current status of the trip
     */
    private void doManageViewOnTripStatus(long tripStatus, Booking mCreatedBooking) {
        //show the cab type of the booking
        mActivityOnTripBinding.cabType.setText(mCreatedBooking.getUserSelectedCabData().getCabType());
        // Callers pass either the field or the same booking, so the parameter and mCreatedBooking
        // refer to one object here.
        TripBasicInfo tripBasicInfo = mCreatedBooking.getTripBasicInfo();

        // The long status is narrowed to int through its string form so it can match the int case
        // constants.
        switch (Integer.parseInt(String.valueOf(tripStatus))) {
            case AppConstants.DriverCurrentTripStatus.DRIVER_ARRIVED_TO_PICKUP_LOCATION:
                switch (tripBasicInfo.getBookingType()) {
                    case AppConstants.BookingType.REGULAR_BOOKING:
                        mActivityOnTripBinding.enterOTPLayout.setVisibility(View.VISIBLE);
                        mActivityOnTripBinding.tripSubmitButton.setText("Start Trip");
                        break;
                    case AppConstants.BookingType.SPOT_BOOKING:
                        //option for entering the otp for the otp verification  of the user during spot booking
                        mActivityOnTripBinding.spotBookingFareLayout.setVisibility(View.VISIBLE);
                        // A spot booking shows its fare and start OTP at the arrived stage, along
                        // with the OTP input.
                        mActivityOnTripBinding.enterOTPLayout.setVisibility(View.VISIBLE);
                        mActivityOnTripBinding.tripSubmitButton.setText("Start Trip");
                        mActivityOnTripBinding.spotBookingFair.setText(getString(R.string.Rs) + " " + mCreatedBooking.getFairCalculation().getFareCostWithGst());
                        mActivityOnTripBinding.spotBookingOtp.setText(mCreatedBooking.getOtpDetails().getStartTripOTP());

                        double thirdPartyCharges = mCreatedBooking.getFairCalculation().getThirdPartyCharges();
                        // The third-party charges note appears only when those charges are above
                        // zero.
                        mActivityOnTripBinding.thirdPartyChargesMessage.setVisibility(thirdPartyCharges > 0.00 ? View.VISIBLE : View.GONE);
                        break;
                    case AppConstants.BookingType.OUTSTATION_BOOKING:
                        OTPInfo outstationOTP = mCreatedBooking.getOtpDetails();
                        // Outstation at the arrived stage has three cases: no OTP details means a
                        // fresh Send OTP input; a start km above zero means the reading is already
                        // on the server, so its OTP is kept locally and the button becomes "Verify
                        // OTP"; otherwise Send OTP is shown again.
                        if (outstationOTP == null) {
                            mActivityOnTripBinding.enterOutstationStartEndKMReadingLayout.setVisibility(View.VISIBLE);
                            mActivityOnTripBinding.otpAndButtonParentLayout.setVisibility(View.GONE);
                            mActivityOnTripBinding.doSendKMAndVerifyOTP.setText("Send OTP");
                        } else if (outstationOTP.getStartTripKM() > 0) {
                            mOutstationReceivedOTP = outstationOTP.getStartTripOTP();
                            mActivityOnTripBinding.editKmBtnLayout.setVisibility(View.VISIBLE);
                            mActivityOnTripBinding.msgEnteredKmText.setText(getString(R.string.msg_entered_km_reading_is) + " " + outstationOTP.getStartTripKM());
                            mActivityOnTripBinding.enterOutstationStartEndKMReadingLayout.setVisibility(View.VISIBLE);
                            mActivityOnTripBinding.otpAndButtonParentLayout.setVisibility(View.GONE);
                            mActivityOnTripBinding.outstationKMEditTextLayoutHeaderTitle
                                    .setText(getString(R.string.err_empty_otp));
                            mActivityOnTripBinding.OTPForOutstationStartEndKMReading.setText("");
                            mActivityOnTripBinding.doSendKMAndVerifyOTP.setText("Verify OTP");
                        } else {
                            mActivityOnTripBinding.enterOutstationStartEndKMReadingLayout.setVisibility(View.VISIBLE);
                            mActivityOnTripBinding.otpAndButtonParentLayout.setVisibility(View.GONE);
                            mActivityOnTripBinding.doSendKMAndVerifyOTP.setText("Send OTP");
                        }
                        break;
                    case AppConstants.BookingType.RENTAL_BOOKING:
                        mActivityOnTripBinding.enterOTPLayout.setVisibility(View.VISIBLE);
                        mActivityOnTripBinding.tripSubmitButton.setText("Start Trip");
                        break;
                }
                //clear map if any
                if (mMap != null) {
                    // Runs after the 1008 branch added the pickup marker, so at the arrived stage
                    // the map is cleared, including the geofence circle.
                    mMap.clear();
                }
                break;
            case AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TO_PICKUP_LOCATION:
                mActivityOnTripBinding.tripSubmitButton.setText("Arrived");
                break;
            case AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TRIP_TO_DESTINATION:
                mActivityOnTripBinding.spotBookingFareLayout.setVisibility(View.GONE);
                // Starting the trip clears outstation start-stage state, so the end stage begins
                // with no OTP held.
                mOutstationReceivedOTP = "";
                mActivityOnTripBinding.OTPForOutstationStartEndKMReading.setText("");
                mActivityOnTripBinding.outstationCancelBookingButton.setVisibility(View.GONE);
                mActivityOnTripBinding.tripAddressHeader.setText(getString(R.string.hint_enter_drop_location));
                mActivityOnTripBinding.tripAddressValue.setText(tripBasicInfo.getDropAddress());
                mActivityOnTripBinding.totalFare.setText(getString(R.string.lable_your_trip) + ":  "
                        + getString(R.string.Rs) + mCreatedBooking.getFairCalculation().getFareCostWithGst());
                mActivityOnTripBinding.tripSubmitButton.setText("Complete Trip");
                mActivityOnTripBinding.cancelBookingButton.setVisibility(View.GONE);
                mActivityOnTripBinding.enterOTPLayout.setVisibility(View.GONE);
                mActivityOnTripBinding.enterOutstationStartEndKMReadingLayout.setVisibility(View.GONE);
                mActivityOnTripBinding.otpAndButtonParentLayout.setVisibility(View.VISIBLE);
                // Live cab tracking starts, or restarts, each time this status is rendered.
                trackDriverLocation();
                switch (tripBasicInfo.getBookingType()) {
                    case AppConstants.BookingType.OUTSTATION_BOOKING:
                        OTPInfo otpInfo = mCreatedBooking.getOtpDetails();
                        // For outstation, an end reading already on the server switches the panel
                        // straight to end-stage "Verify OTP" with that reading's OTP.
                        if (otpInfo.getCompleteTripKM() > 0) {
                            mOutstationReceivedOTP = otpInfo.getCompleteTripOTP();
                            mActivityOnTripBinding.editKmBtnLayout.setVisibility(View.VISIBLE);
                            mActivityOnTripBinding.msgEnteredKmText.setText(getString(R.string.msg_entered_km_reading_is) + " " + otpInfo.getCompleteTripKM());
                            mActivityOnTripBinding.enterOutstationStartEndKMReadingLayout.setVisibility(View.VISIBLE);
                            mActivityOnTripBinding.otpAndButtonParentLayout.setVisibility(View.GONE);
                            mActivityOnTripBinding.outstationKMEditTextLayoutHeaderTitle
                                    .setText(getString(R.string.err_empty_otp));
                            mActivityOnTripBinding.OTPForOutstationStartEndKMReading.setText("");
                            mActivityOnTripBinding.doSendKMAndVerifyOTP.setText("Verify OTP");
                        }
                        break;
                    case AppConstants.BookingType.RENTAL_BOOKING:
                        // Rental bookings hide the pickup and drop addresses during the trip.
                        mActivityOnTripBinding.PickAndDropLocationLayout.setVisibility(View.GONE);
                        break;
                }
                break;
            case AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED:
                // Shows the cancelled dialog when the loaded status is TRIP_CANCELLED.
                doShowTripCancelledViewIfAny();
                break;
            default:
        }
    }

    /**
     * Alert Msg For Oustation Booking
     */
    private void doConfirmEnteredKmDialog(int kmReadingToValidateWithOTP, int tripStatusToUpdate) {
        // On confirm, the km reading is sent with the start or complete verification sub-status.
        // If the 1017 reply carries a booking at the arrived stage with a start km above zero,
        // doManageViewOnTripStatus switches to "Verify OTP".
        doConfirmEnterKmDialog = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                updateTripStatusInfo(null, kmReadingToValidateWithOTP, tripStatusToUpdate);
                doConfirmEnterKmDialog.dismiss();
            }

            @Override
            public void callConfirmationDialogNegative() {
                doConfirmEnterKmDialog.dismiss();
            }
        }, getString(R.string.app_name), getString(R.string.confirm_enter_km) + " " + kmReadingToValidateWithOTP, getString(R.string.btn_title_confirm), getString(R.string.dialog_cancelation_reaso_btn_cancel), true, false, true);
        doConfirmEnterKmDialog.show(getSupportFragmentManager(), doConfirmEnterKmDialog.getTag());

    }

    /////////////////////////////////////// Network Response Code ///////////////////////////////////


    /**
     * Handles the responses of the requests made through the view model
     *
     * @param apiResponse : Hold the service response inside the wrapper
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        CabFareWithRateCardDataModel cabFareWithRateCardDataModel = null;
        // LOADING shows the shared progress dialog for every request. SUCCESS and ERROR dismiss it
        // before any branch runs.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1008:
                        // The loaded booking becomes the working copy and is mirrored app-wide, so
                        // later code can read it from either place.
                        mCreatedBooking = (Booking) apiResponse.data;
                        AppInstance.setUserCurrentBookingData(mCreatedBooking);
                        TripBasicInfo tripBasicInfo = mCreatedBooking.getTripBasicInfo();
                        long tripStatus = mCreatedBooking.getTripStatusInfo().getTripStatus();

                        // The header starts at the pickup address. The started-trip branch of
                        // doManageViewOnTripStatus replaces it with the drop address.
                        mActivityOnTripBinding.tripAddressHeader.setText(getString(R.string.hint_pickup_at_destiation));
                        mActivityOnTripBinding.tripAddressValue.setText(tripBasicInfo.getPickUpAddress());
                        //set map if any
                        if (mMap != null) {
                            mMap.clear();
                            addMarker(tripBasicInfo.getPickUpLatitude(), tripBasicInfo.getPickUpLongitude(),
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE),
                                    getString(R.string.hint_pickup_at_destiation), tripBasicInfo.getPickUpAddress());
                        }
                        // Status 8 goes straight to the review screen. Every other status is
                        // rendered by doManageViewOnTripStatus.
                        switch ("" + tripStatus) {
                            case "8":
                                callReviewYourTripActivity();
                                break;
                            default:
                                doManageViewOnTripStatus(tripStatus, mCreatedBooking);
                                break;
                        }
                        mActivityOnTripBinding.customerName.setText(tripBasicInfo.getCustomerName());
                        // TRIP_CANCELLED itself is handled inside doManageViewOnTripStatus. Any
                        // other status goes through doShowTripCancelledViewIfAny, which still
                        // shows its dialog for cancelled statuses set by someone other than the
                        // driver.
                        if (tripStatus != AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED) {
                            doShowTripCancelledViewIfAny();
                        }
                        break;
                    case 1017:
                        BookingTripUpdateStatusResponse driverStatusUpdateResponse = (BookingTripUpdateStatusResponse) apiResponse.data;
                        switch (driverStatusUpdateResponse.getCommon().getResponseCode()) {
                            case AppConstants.RESPONSE_CODE.RESPONSE_OK:
                                // On RESPONSE_OK the server's booking replaces the local one
                                // before the view is rebuilt, so the button label moves to the
                                // next step.
                                mCreatedBooking = driverStatusUpdateResponse.getBookingData();
                                AppInstance.setUserCurrentBookingData(mCreatedBooking);
                                //Launch navigation app for the updated trip status
                                if (mCreatedBooking != null) {
                                    doManageViewOnTripStatus(mCreatedBooking.getTripStatusInfo().getTripStatus(), mCreatedBooking);
                                    // After the status change, navigation opens on its own: to the
                                    // destination when a regular or spot trip starts, or an
                                    // outstation trip with a start km other than 0, and to the
                                    // pickup when the driver sets off for it.
                                    switch (Integer.parseInt("" + mCreatedBooking.getTripStatusInfo().getTripStatus())) {
                                        case AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TRIP_TO_DESTINATION:
                                            switch (mCreatedBooking.getTripBasicInfo().getBookingType()) {
                                                case AppConstants.BookingType.REGULAR_BOOKING:
                                                case AppConstants.BookingType.SPOT_BOOKING:
                                                    Utility.openGoogleMap(this, mCreatedBooking.getTripBasicInfo().getDestinationLatitude(), mCreatedBooking.getTripBasicInfo().getDestinationLongitude());
                                                    break;
                                                case AppConstants.BookingType.OUTSTATION_BOOKING:
                                                    OTPInfo otpInfo = mCreatedBooking.getOtpDetails();
                                                    if(otpInfo != null) {
                                                        if (otpInfo.getStartTripKM() != 0)
                                                            Utility.openGoogleMap(this, mCreatedBooking.getTripBasicInfo().getDestinationLatitude(), mCreatedBooking.getTripBasicInfo().getDestinationLongitude());
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        case AppConstants.DriverCurrentTripStatus.DRIVER_STARTED_TO_PICKUP_LOCATION:
                                            Utility.openGoogleMap(this, mCreatedBooking.getTripBasicInfo().getPickUpLatitude(), mCreatedBooking.getTripBasicInfo().getPickUpLongitude());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case AppConstants.RESPONSE_CODE.RESPONSE_453:
                                // RESPONSE_453 on a status update ends the trip here: tracking
                                // stops, the on-trip flag is cleared, and the payment mode picks
                                // the next screen.
                                mCreatedBooking = driverStatusUpdateResponse.getBookingData();
                                if (mDriverUpdatedLocationSnapshotListener != null) {
                                    mDriverUpdatedLocationSnapshotListener.remove();
                                }
                                OVApplication.getInstance().setOnTrip(false);
                                AppInstance.setUserCurrentBookingData(mCreatedBooking);
                                String paymentMode = mCreatedBooking.getTripBasicInfo().getPaymentDetails().getMode();
                                // Only a payment mode equal to the localized cash label leads to
                                // cash collection. Any other mode, including null, goes to the
                                // review screen.
                                if (!getString(R.string.item_cash).equals(paymentMode))
                                    callReviewYourTripActivity();
                                else
                                    callCollectCashActivity();
                                break;
                            case AppConstants.RESPONSE_CODE.RESPONSE_400:
                            case AppConstants.RESPONSE_CODE.RESPONSE_452:
                                // RESPONSE_400 and RESPONSE_452 show the server's own message.
                                // Unknown codes show a generic error.
                                Utility.showToast(this, driverStatusUpdateResponse.getCommon().getMessage());
                                break;
                            default:
                                Utility.showToast(this, getString(R.string.oops_message));
                                break;
                        }

                        break;
                    case 1013:
                        // The snapshot is mapped to a Coupon and kept in mAppliedCoupon.
                        mAppliedCoupon = ((DocumentSnapshot) apiResponse.data).toObject(Coupon.class);
                        break;
                    case 1001:
                        CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = (CabFareWithRateCardBaseModel) apiResponse.data;
                        // Only the first fare entry is used. With a null or empty list the booking
                        // keeps its existing fare and distance.
                        if (cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null) {
                            if (!cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().isEmpty()) {
                                cabFareWithRateCardDataModel = cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().get(0);
                            }
                        }
                        switch (cabFareWithRateCardBaseModel.getCommon().getResponseCode()) {
                            case AppConstants.RESPONSE_CODE.RESPONSE_OK:
                            // RESPONSE_OK and RESPONSE_453 both finish the trip the same way: stop
                            // tracking, clear the on-trip flag, copy the fare and distance, then
                            // route by payment mode.
                            case AppConstants.RESPONSE_CODE.RESPONSE_453:
                                if (mDriverUpdatedLocationSnapshotListener != null) {
                                    mDriverUpdatedLocationSnapshotListener.remove();
                                }
                                OVApplication.getInstance().setOnTrip(false);
                                if (cabFareWithRateCardDataModel != null) {
                                    mCreatedBooking.setFairCalculation(cabFareWithRateCardDataModel.getFairCalculationData());
                                    mCreatedBooking.getTripBasicInfo().setTripDistance(cabFareWithRateCardDataModel.getDistanceInKm());
                                }
                                AppInstance.setUserCurrentBookingData(mCreatedBooking);
                                String paymentMode = mCreatedBooking.getTripBasicInfo().getPaymentDetails().getMode();
                                if (!getString(R.string.item_cash).equals(paymentMode))
                                    callReviewYourTripActivity();
                                else
                                    callCollectCashActivity();
                                break;
                            case AppConstants.RESPONSE_CODE.RESPONSE_553:
                                // RESPONSE_553 asks whether to go ahead anyway or to restart GPS.
                                doShowDialogForAskingToRestartGps(cabFareWithRateCardBaseModel.getCommon());
                                break;
                            case AppConstants.RESPONSE_CODE.RESPONSE_400:
                                Utility.showToast(this, getString(R.string.oops_message));
                                break;
                            case AppConstants.RESPONSE_CODE.RESPONSE_452:
                                Utility.showToast(this, cabFareWithRateCardBaseModel.getCommon().getMessage());
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Only fare (1001) and status-update (1017) failures show a toast. A failed
                // booking load just closes the progress dialog.
                switch (apiResponse.requestID) {
                    case 1001:
                        Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                        break;
                    case 1017:
                        Utility.showToast(this, apiResponse.error.getMessage());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Ask the user either to go ahead with the trip completion anyway or to restart the GPS
     * when the GPS info could not be fetched.
     *
     * @param common : Common class from the response
     */
    private void doShowDialogForAskingToRestartGps(Common common) {
        // Location and address are taken when the dialog is built, so "Go ahead" resends that
        // snapshot even if the driver moved while it was open.
        Location location = AppInstance.getDriverUpdatedLocation(this);
        String driverCurrentLocAddress = Utility.getDataFromLocation(this, new LatLng(location.getLatitude(), location.getLongitude()), false);
        GeoPoint driverCurrentLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
        OVMessageBottomSheet confirmGPS = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
               // Same fare request as doCompleteTrip, but with true as the first argument. It uses
               // request id 1001, so a new 553 reply shows this dialog again.
               mViewModel.doTripCompleteOrCancelFairCalculation(true, AppInstance.getAppDriverInstance(OnTripActivity.this), String.valueOf(mCreatedBooking.getOtpDetails().getCompleteTripKM()), mCreatedBooking, driverCurrentLocation, AppConstants.CALLING_FOR_TRIP_COMPLETE, driverCurrentLocAddress, 1001);

            }

            @Override
            public void callConfirmationDialogNegative() {
                // "Restart GPS" opens the system location settings. The trip is not completed.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }, getString(R.string.app_name), common.getMessage(), getString(R.string.btn_title_go_ahead), getString(R.string.btn_restart_gps), true, false, true);
        confirmGPS.show(getSupportFragmentManager(), confirmGPS.getTag());
    }

    /**
     * Receives the geofence events from the listener set in onResume. The body is empty, so
     * entering the pickup area changes nothing on this screen.
     */
    @Override
    public void onGeoFenceTrigger() {
    }

    @Override
    public void setUpPolyLine(Object object) {
        JSONObject jObject;
        try {
            // The argument is converted to a string and parsed again, so it accepts either a
            // JSONObject or a JSON string.
            jObject = new JSONObject(object.toString());
            List<List<HashMap<String, String>>> routes = parse(jObject);
            // Nothing is drawn when the parsed response has no routes.
            if (routes.size() > 0) {
                drawPolyline(routes, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of the call permission request; opens the app settings when it was denied
     *
     * @param requestCode  : Code to identify the calling method to the system permission
     * @param permissions  : String array of the permission
     * @param grantResults : Result from the run time permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the phone-call request. Both CALL_PHONE and READ_PHONE_STATE must be
        // granted before the customer is dialled.
        if (requestCode == AppConstants.REQUEST_PHONE_CALL) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                DualSimCall.doCallToMobileNumber(OnTripActivity.this, mCreatedBooking.getTripBasicInfo().getCustomerContactNumber());
            } else {
                // If permission is denied, only API 30 and later open this app's settings page.
                // Older versions do nothing further.
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent applicationSettingIntent = new Intent();
                    applicationSettingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    applicationSettingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The "package:" URI points the settings screen at this app's own details
                    // page.
                    applicationSettingIntent.setData(Uri.parse("package:" + getPackageName()));
                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back
                    // stack and the recents list once the driver leaves it.
                    applicationSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    applicationSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    applicationSettingIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(applicationSettingIntent);
                }
            }
        }
    }

    /**
     * Dismiss the progress dialog
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here avoids a leaked window if it is still showing when the
        // activity goes away.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Stops Firestore updates so no marker updates run after the activity is gone.
        if (mDriverUpdatedLocationSnapshotListener != null) {
            mDriverUpdatedLocationSnapshotListener.remove();
        }
    }
}
