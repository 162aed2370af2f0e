/*
 * Runs a driver-side spot booking: after a customer is verified, it fills a pickup and a drop
 * place, draws the route, fetches one cab fare and creates the booking. The verification sheet
 * opened in onCreate hands the customer to getContactData, which reverse-geocodes the driver's
 * stored location into the pickup and an optional geo URI into the drop. Geocoder results arrive
 * in onReceiveResult, place-search results arrive in the launcher callback, and map-pin picks
 * arrive in onCameraIdle; each one updates mSourcePlace or mDestinationPlace. When both places are
 * set, doConfigureSourceDestPlaces asks the view model for directions. Every response comes back
 * through onAPIResponseHandler, which chains directions, then the cab list, then booking
 * confirmation, keyed by request ID.
 */
package com.torvalor.ovdriver.view.activity.trip.spotbooking;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.receivers.AppResultReceiver;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.GeocoderUtility;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.SpotBookingDashboardBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.PaymentDetails;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripBasicInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripStatusInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardDataModel;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.customer.Customer;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.spotbooking.MobileVerificationFragment;
import com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete.PlacesSearchActivity;
import com.torvalor.ovdriver.view.activity.trip.BaseActivity;
import com.torvalor.ovdriver.view.dialog.permission.PermissionDialog;
import com.torvalor.ovdriver.viewmodel.spot_booking.SpotBookingHomeViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the five implemented callbacks has its handler here: view-model responses, view clicks,
 * map camera idle, the verified customer from the mobile verification sheet, and geocoder results.
 */
public class SpotCabBooking extends BaseActivity implements APIResponseHandler, View.OnClickListener,
        BaseActivity.CameraIdealListener, MobileVerificationFragment.SpotBookingCustomerMobileNumberInfo, AppResultReceiver.Receiver {

    private static final String TAG = SpotCabBooking.class.getSimpleName();

    // Request codes for view model calls
    private static final int FETCH_DIRECTION_DATA = 1002;
    /**
     * Request IDs carried by view-model calls; onAPIResponseHandler compares them with
     * apiResponse.requestID.
     */
    private static final int FETCH_CABS_FOR_USER_SELECTED_DEST = 1003;
    private static final int CONFIRM_SPOT_BOOKING_REQUEST = 1004;

    /**
     * Compared only with the requestCode in onActivityResult, so sharing 1001 with
     * COMPLETE_ADDRESS does not clash: each constant group is tested in its own switch.
     */
    private static final int REQUEST_ENABLE_GPS = 1001;

    // Result codes for geocoder results
    private static final int COMPLETE_ADDRESS = 1001;
    /**
     * Result codes given to AppResultReceiver; onReceiveResult uses them to decide whether the
     * geocoded place becomes the drop (COMPLETE_ADDRESS) or the pickup (SOURCE_ADDRESS).
     */
    private static final int SOURCE_ADDRESS = 1002;

    // Which place the map pin is currently setting
    private static final int PICK_SOURCE_LOCATION_DATA = 1003;
    /**
     * Values of mPinLocationPointerFor, which tell onCameraIdle which place the centre pin is
     * editing.
     */
    private static final int PICK_DESTINATION_LOCATION_DATA = 1004;

    /**
     * Stored as the trip's booking type in doCreateBookingObject.
     */
    private static final int SPOT_BOOKING = 201;
    /**
     * Trip status written into the new booking's TripStatusInfo.
     */
    private static final long SPOT_BOOKED = 4L;

    /**
     * Preference key under which the chosen drop place ID is saved before directions are
     * requested.
     */
    private static final String CAB_BOOKED_DEST_PLACE_ID = "CAB_BOOKED_DEST_PLACE_ID";
    /**
     * Bundle key from which onReceiveResult reads the geocoded Place.
     */
    private static final String APP_RESULT_RECEIVER_DATA_KEY = "RECEIVED_DATA";

    private SpotBookingHomeViewModel mViewModel;
    private SpotBookingDashboardBinding mSpotBookingDashboardBinding;

    private Customer mCustomerInfo;
    private String mDeviceId, mUserID;

    /**
     * Shown while a view-model request is LOADING and dismissed on SUCCESS or ERROR.
     */
    private AlertDialog mProgressDialog;
    /**
     * Data URI of the launching intent, kept until a customer is verified and then parsed as a
     * "lat,lng" drop point.
     */
    private Uri geoData;

    /**
     * Set only from the first entry of a successful cab list; doCreateBookingObject reads its cab
     * info and fare calculation.
     */
    private CabFareWithRateCardDataModel mBookingSelectedCab;
    private Location mCurrentLocation;
    /**
     * Pickup and drop places; a route is requested only when both are non-null and the pickup has
     * a name.
     */
    private Place mSourcePlace, mDestinationPlace;

    /**
     * Taken once in setupBinding and not refreshed, so the destination bar acts on the connection
     * state at launch.
     */
    private boolean mIsNetworkConnectionAvailable;
    /**
     * 0 means the pin edits nothing; onCameraIdle acts only on the two PICK_ constants.
     */
    private int mPinLocationPointerFor = 0;

    private ActivityResultLauncher<Intent> setResultLauncher;

    /**
     * Nothing booking-related starts here: the verification sheet must return a customer through
     * getContactData first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.text_spot_booking));

        setupBinding();

        MobileVerificationFragment mobileVerificationFragment = new MobileVerificationFragment(SpotCabBooking.this);
        mobileVerificationFragment.show(getSupportFragmentManager(), mobileVerificationFragment.getTag());

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously, so mMap can still be null in the early callbacks; the
        // null checks below depend on this.
        supportMapFragment.getMapAsync(this);
    }

    /**
     * Binds the layout, wires the view model, click handlers and place-search launcher, and
     * captures any geo URI from the launching intent.
     */
    private void setupBinding() {

        mSpotBookingDashboardBinding = DataBindingUtil.setContentView(this, R.layout.spot_booking_dashboard
        );

        mViewModel = new ViewModelProvider(SpotCabBooking.this).get(SpotBookingHomeViewModel.class);
        mViewModel.init();
        mSpotBookingDashboardBinding.setViewModel(mViewModel);

        // Snapshot of connectivity, read later by the destination bar click.
        mIsNetworkConnectionAvailable = Utility.isNetworkAvailable(this);

        // Lets BaseActivity report the place under the map centre to onCameraIdle when the camera
        // stops.
        setCameraListener(this);

        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(SpotCabBooking.this)
                .setMessage(getString(R.string.please_wait)).build();

        // Every view-model response, whatever its request ID, goes through onAPIResponseHandler
        // while this activity's lifecycle is active.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        Intent intent = getIntent();
        // Only intents that carry a data string provide a preset drop point.
        if (intent != null) {
            if (intent.getDataString() != null) {
                geoData = intent.getData();
            }

        }

        mSpotBookingDashboardBinding.sourceAddressBar.setOnClickListener(this);
        mSpotBookingDashboardBinding.setPickUpLocationPinImageView.setOnClickListener(this);

        mSpotBookingDashboardBinding.destinationAddressBar.setOnClickListener(this);
        mSpotBookingDashboardBinding.setDropLocationPinImageView.setOnClickListener(this);

        mSpotBookingDashboardBinding.setLocationByPin.setOnClickListener(this);

        mSpotBookingDashboardBinding.submitSpotBookingRequest.setOnClickListener(this);
        mSpotBookingDashboardBinding.exitSpotBookingProcess.setOnClickListener(this);

        // Place Search Activity result Launcher ....
        setResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        Intent data = result.getData();

                        // A successful search carries the drop place and a flag for whether the
                        // user chose to set it on the map instead.
                        if (result.getResultCode() == RESULT_OK && data != null) {

                            isUserSelectedLocationSetByPinOption = data.getBooleanExtra(getString(R.string.set_location_on_map), false);

                            // The pointer is set before the pin is shown, so later camera-idle
                            // events edit the drop place and not the pickup.
                            mPinLocationPointerFor = PICK_DESTINATION_LOCATION_DATA;
                            mDestinationPlace = data.getParcelableExtra(getString(R.string.head_places));

                            // Pin mode shows the drop pin and its confirm button and hides exit;
                            // the route is requested only after setLocationByPin is clicked.
                            if (isUserSelectedLocationSetByPinOption) {

                                mSpotBookingDashboardBinding.setLocationByPin.setVisibility(View.VISIBLE);
                                mSpotBookingDashboardBinding.locationPinImageView.setVisibility(View.VISIBLE);
                                mSpotBookingDashboardBinding.exitSpotBookingProcess.setVisibility(View.GONE);

                                mSpotBookingDashboardBinding.locationPinImageView.setImageResource(R.drawable.ov_map_pin_dest);
                            } else {
                                // A place picked from the list goes straight to route
                                // configuration.
                                doConfigureSourceDestPlaces(false);
                            }

                        } else if (result.getResultCode() == RESULT_CANCELED && data != null)
                            Utility.showToast(SpotCabBooking.this, data.getStringExtra(getString(R.string.oops_message)));

                    }
                });

    }

    /**
     * LOADING shows the progress dialog; SUCCESS and ERROR dismiss it and then branch on the
     * request ID, so each stage of the directions, cab list and booking chain triggers the next.
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {

        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:

                mProgressDialog.dismiss();

                switch (apiResponse.requestID) {
                    // A direction result is parsed into routes and drawn, then the camera is
                    // framed on the pickup at an overview zoom, and the cab list is requested with
                    // the duration and distance from the BaseActivity getters, so cabs are fetched
                    // only after a route is drawn.
                    case FETCH_DIRECTION_DATA:
                        JSONObject jObject;
                        try {
                            jObject = new JSONObject(apiResponse.data.toString());
                            List<List<HashMap<String, String>>> routes = parse(jObject);

                            drawPolyline(routes, false);

                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(mSourcePlace.getLatLng())
                                    .tilt(20)
                                    .zoom(11.5f)
                                    .build();

                            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                            mViewModel.doGetCabList(mUserID, getDestinationTotalDurationInMinutes(), getDestinationDistanceInKM(),
                                    mSourcePlace.getLatLng(), mDestinationPlace.getLatLng(), mCustomerInfo, AppInstance.getCabDetailsInstance(this).getCabTypeId(), FETCH_CABS_FOR_USER_SELECTED_DEST);

                        } catch (JSONException e) {
                            // Malformed direction JSON stops the chain here; no cab list is
                            // requested.
                            Utility.showToast(this, getString(R.string.oops_message));
                        }

                        break;
                    case FETCH_CABS_FOR_USER_SELECTED_DEST:

                        // A Common payload is a server message, not a cab list: the map, both
                        // places and both address bars are reset so the user starts again, and the
                        // message is shown.
                        if (apiResponse.data instanceof Common) {

                            Common common = (Common) apiResponse.data;

                            mMap.clear();

                            mSourcePlace = null;
                            mDestinationPlace = null;

                            mSpotBookingDashboardBinding.destinationAddressBar.setText("");
                            mSpotBookingDashboardBinding.sourceAddressBar.setText("");

                            OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(null,
                                    getString(R.string.app_name), common.getMessage(), getString(R.string.btn_ok), null, false, true, true);
                            ovMessageBottomSheet.show(getSupportFragmentManager(), ovMessageBottomSheet.getTag());

                        } else {

                            ArrayList<CabFareWithRateCardDataModel> cabList = (ArrayList<CabFareWithRateCardDataModel>) apiResponse.data;
                            if (cabList != null && !cabList.isEmpty()) {

                                // The first cab in the list becomes the booking cab, and the
                                // submit button is shown only at this point, which keeps
                                // mBookingSelectedCab set before a booking can be built.
                                mBookingSelectedCab = cabList.get(0);
                                mSpotBookingDashboardBinding.submitSpotBookingRequest.setVisibility(View.VISIBLE);

                            } else {
                                // A null or empty list means no cab is offered for this route.
                                OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(null,
                                        getString(R.string.app_name), getString(R.string.service_not_available_msg), getString(R.string.btn_ok), null, false, true, true);
                                ovMessageBottomSheet.show(getSupportFragmentManager(), ovMessageBottomSheet.getTag());
                            }

                        }

                        break;
                    case CONFIRM_SPOT_BOOKING_REQUEST:

                        Booking booking = (Booking) apiResponse.data;

                        // Marks the app as being on a trip once the booking is confirmed.
                        OVApplication.getInstance().setOnTrip(true);

                        break;
                }

                break;
            // Only a failed booking confirmation shows the error message; failed direction or
            // cab-list requests just close the dialog.
            case ERROR:
                mProgressDialog.dismiss();
                Throwable throwable = apiResponse.error;

                switch (apiResponse.requestID) {
                    case CONFIRM_SPOT_BOOKING_REQUEST:
                        Utility.showToast(this, throwable.getMessage());
                        break;
                }

                break;
        }
    }

    /**
     * Handles the GPS-enable prompt: acceptance sets isGPS, and refusal asks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ENABLE_GPS:
                if (resultCode == RESULT_OK) {
                    isGPS = true;
                } else {
                    Utility.doAskToTurnGPS(this, SpotCabBooking.this);
                }
                break;
        }
    }

    /**
     * Called by the verification sheet with the verified customer, whose ID becomes mUserID for
     * the cab-list request.
     */
    @Override
    public void getContactData(Customer customerInfo) {
        mCustomerInfo = customerInfo;

        mUserID = mCustomerInfo.getCustomerId();

        // Starts pickup resolution before any preset drop is parsed.
        setLocationOnMap();

        if (geoData != null) {
            // For a URI like "geo:12.9,77.6?q=x" the scheme-specific part is "12.9,77.6?q=x";
            // cutting at '?' leaves "12.9,77.6", giving lat 12.9 and lng 77.6.
            String query = geoData.getSchemeSpecificPart();
            query = query.split("[?]")[0];
            String locations[] = query.split(",");
            try {
                double lat = Double.parseDouble(locations[0]);
                double lng = Double.parseDouble(locations[1]);
                LatLng latlng = new LatLng(lat, lng);

                // COMPLETE_ADDRESS routes the geocoded result into mDestinationPlace in
                // onReceiveResult.
                AppResultReceiver appResultReceiver = new AppResultReceiver(new Handler(), COMPLETE_ADDRESS, SpotCabBooking.this);
                GeocoderUtility.getDataFromLocation(SpotCabBooking.this, latlng, false, true, appResultReceiver);
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                // Not a coordinate pair; no destination is preset.
            }
        }

    }

    /**
     * Reverse-geocodes the driver's last stored location into the pickup, answered with
     * SOURCE_ADDRESS, and zooms the map close to it; with no stored location nothing happens and
     * the pickup stays null.
     */
    private void setLocationOnMap() {

        Location lastKnownLocation = AppInstance.getDriverUpdatedLocation(this);
        if (lastKnownLocation != null) {

            AppResultReceiver appResultReceiver = new AppResultReceiver(new Handler(), SOURCE_ADDRESS, SpotCabBooking.this);

            GeocoderUtility.getDataFromLocation(SpotCabBooking.this, new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()), false, true, appResultReceiver);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()))
                    .tilt(20)
                    .zoom(18.5f)
                    .build();

            // The camera moves only if the map is already ready; the geocode request is sent
            // either way.
            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        }

    }

    /**
     * Refreshes the address bars from the current places and, when both are usable, requests
     * directions.
     */
    private void doConfigureSourceDestPlaces(boolean isReadyToDrawRoute) {
        if (mMap != null) {
            // Clearing first removes any earlier route before a new one is drawn.
            mMap.clear();

            if (mSourcePlace != null) {

                // A pickup without a name shows an error text in the bar, and the route step below
                // then shows a bottom sheet instead of requesting directions.
                if (mSourcePlace.getName() == null)
                    mSpotBookingDashboardBinding.sourceAddressBar.setText(getString(R.string.err_unable_to_featch_location));
                else
                    mSpotBookingDashboardBinding.sourceAddressBar.setText(mSourcePlace.getName());

            }

            if (mDestinationPlace != null)
                mSpotBookingDashboardBinding.destinationAddressBar.setText(mDestinationPlace.getName());

            if (mSourcePlace != null && mDestinationPlace != null) {

                if (mSourcePlace.getName() != null) {

                    // Names are compared case-insensitively, so "Mall" and "mall" count as the
                    // same place and no route is requested.
                    if (!mSourcePlace.getName().equalsIgnoreCase(mDestinationPlace.getName())) {

                        Driver driver = AppInstance.getAppDriverInstance(this);
                        String destLocationId = mDestinationPlace.getId();
                        // The drop place ID is saved before the request and also passed along with
                        // it.
                        AppPreferencesManager.putString(CAB_BOOKED_DEST_PLACE_ID, destLocationId, this);

                        // Turns the drop coordinates into an address string for the direction
                        // request.
                        String destinationAddress = Utility.getDataFromLocation(this, mDestinationPlace.getLatLng(), false);


                        mViewModel.fetchDirectionDataToDrawRoute(driver, mSourcePlace.getLatLng(),
                                mDestinationPlace.getLatLng(), destLocationId, destinationAddress, FETCH_DIRECTION_DATA);

                    } else {

                        Utility.showToast(this, getString(R.string.err_source_dest_same));
                    }

                } else {


                    // Both places exist but the pickup has no name, so the user is told the pickup
                    // is empty.
                    OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(null,
                            getString(R.string.app_name), getString(R.string.err_empty_source_location), getString(R.string.btn_ok), null, false, false, true);
                    ovMessageBottomSheet.show(getSupportFragmentManager(), ovMessageBottomSheet.getTag());

                }
            }
        }

    }

    /**
     * The up arrow closes the booking screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * In pin mode, the place under the centre pin replaces the pickup or the drop, chosen by
     * mPinLocationPointerFor, and its name is shown in the matching bar.
     */
    @Override
    public void onCameraIdle(Place place) {

        if (isUserSelectedLocationSetByPinOption) {

            if (mPinLocationPointerFor == PICK_SOURCE_LOCATION_DATA) {
                mSourcePlace = place;
                mSpotBookingDashboardBinding.sourceAddressBar.setText(mSourcePlace.getName());
            } else if (mPinLocationPointerFor == PICK_DESTINATION_LOCATION_DATA) {
                mDestinationPlace = place;
                mSpotBookingDashboardBinding.destinationAddressBar.setText(mDestinationPlace.getName());
            }
        }
    }

    /**
     * Builds the full Booking from the customer, the driver and cab stored in AppInstance, both
     * places, and the selected cab, then sends it for confirmation. It needs mSourcePlace,
     * mDestinationPlace and mBookingSelectedCab to be set.
     */
    private void doCreateBookingObject(String sourceAddress) {

        Customer customer = mCustomerInfo;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmssSSS", Locale.UK);
        // The ID is a 15-digit timestamp in yyMMddHHmmssSSS form, then the customer ID, "_", and
        // the spot-booking title lowercased with whitespace removed; a title "Spot Booking" would
        // end the ID with "_spotbooking".
        String bookingId = simpleDateFormat.format(new Date()) + mCustomerInfo.getCustomerId() + "_"
                + getString(R.string.text_spot_booking).toLowerCase().replaceAll("\\s+", "");

        Booking booking = new Booking();
        booking.setId(bookingId.trim());
        booking.setCustomerId(mUserID);
        booking.setCustomerReferralCode(mCustomerInfo.getReferralCode());

        Driver driver = AppInstance.getAppDriverInstance(this);
        CabDetails cabDetails = AppInstance.getCabDetailsInstance(this);
        booking.setDriverId(driver.getDriverId());

        BookedDriverData bookedDriverData = new BookedDriverData();
        bookedDriverData.setDriverId(driver.getDriverId());
        bookedDriverData.setFirstName(driver.getFirstName());
        bookedDriverData.setLastName(driver.getLastName());
        bookedDriverData.setMobileNumber(driver.getMobileNumber());
        bookedDriverData.setProfileUrl(driver.getProfileUrl());
        bookedDriverData.setRatingDetails(driver.getRatingDetails());
        bookedDriverData.setCabId(cabDetails.getCabId());
        bookedDriverData.setCabImageUrl(cabDetails.getCabImageUrl());
        bookedDriverData.setColor(cabDetails.getColor());
        bookedDriverData.setDriverVehicleNumber(cabDetails.getRegistrationNo());
        // The driver's position is recorded as the pickup point, since the trip starts where the
        // driver is.
        bookedDriverData.setDriverLatitude(mSourcePlace.getLatLng().latitude);
        bookedDriverData.setDriverLongitude(mSourcePlace.getLatLng().longitude);
        bookedDriverData.setModel(cabDetails.getModel());

        TripBasicInfo tripBasicInfo = new TripBasicInfo();
        tripBasicInfo.setCustomerName(customer.getFirstName() + " " + customer.getLastName());
        tripBasicInfo.setCustomerContactNumber(customer.getMobileNumber());
        tripBasicInfo.setCustomerProfile(customer.getProfileUrl());
        tripBasicInfo.setBookingType(SPOT_BOOKING);
        tripBasicInfo.setPickUpAddress(sourceAddress);
        tripBasicInfo.setPickUpLatitude(mSourcePlace.getLatLng().latitude);
        tripBasicInfo.setPickUpLongitude(mSourcePlace.getLatLng().longitude);
        // If the drop address equals its name, ignoring case, the address alone is used; otherwise
        // the name is prefixed: name "Central Station", address "Main St" gives "Central Station,
        // Main St".
        String dropLocationAddress = mDestinationPlace.getAddress().equalsIgnoreCase(mDestinationPlace.getName()) ? mDestinationPlace.getAddress() : mDestinationPlace.getName()
                + ", " + mDestinationPlace.getAddress();
        tripBasicInfo.setDropAddress(dropLocationAddress);
        tripBasicInfo.setDestinationLatitude(mDestinationPlace.getLatLng().latitude);
        tripBasicInfo.setDestinationLongitude(mDestinationPlace.getLatLng().longitude);

        PaymentDetails paymentDetails = new PaymentDetails();
        // Payment mode is fixed to the cash label.
        paymentDetails.setMode(getString(R.string.item_cash));
        tripBasicInfo.setPaymentDetails(paymentDetails);
        tripBasicInfo.setTripDistance(getDestinationDistanceInKM());

        TripStatusInfo tripStatusInfo = new TripStatusInfo();
        tripStatusInfo.setPickUpTime(null);
        // The trip is created directly in the spot-booked state, with empty timestamp and
        // driver-location maps.
        tripStatusInfo.setTripStatus(SPOT_BOOKED);
        tripStatusInfo.setTripDuration(getDestinationTotalDurationInMinutes());
        tripStatusInfo.setBookingFareCalculationStatus("IDEAL");
        tripStatusInfo.setPickUpTime("0 min");
        tripStatusInfo.setTripStatusTimeStampMap(new HashMap<>());
        tripStatusInfo.setTripStatusDriverLocationMap(new HashMap<>());

        TripFeedbackAndRatingInfo tripFeedbackAndRatingInfo = new TripFeedbackAndRatingInfo();
        tripFeedbackAndRatingInfo.setCustomerGivenRating(0.0);
        tripFeedbackAndRatingInfo.setDriverGivenRating(0.0);

        booking.setTripBasicInfo(tripBasicInfo);
        booking.setTripStatusInfo(tripStatusInfo);
        booking.setTripFeedbackAndRatingInfo(tripFeedbackAndRatingInfo);

        booking.setBookedDriverData(bookedDriverData);
        // Cab info and fare come from the first cab returned for this route.
        booking.setUserSelectedCabData(mBookingSelectedCab.getCabBasicInfo());
        booking.setFairCalculation(mBookingSelectedCab.getFairCalculationData());

        // The confirmation result returns with CONFIRM_SPOT_BOOKING_REQUEST to
        // onAPIResponseHandler.
        mViewModel.doCreateBooking(customer, booking, getDestinationTotalDurationInMinutes(),
                getDestinationDistanceInKM(), mSourcePlace.getLatLng(), mDestinationPlace.getLatLng(), CONFIRM_SPOT_BOOKING_REQUEST);

    }

    /**
     * Geocoder callback: the result code decides which place the returned Place fills, and either
     * one triggers route configuration. A null bundle is ignored.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        if (resultData != null) {

            Place place = resultData.getParcelable(APP_RESULT_RECEIVER_DATA_KEY);
            if (resultCode == COMPLETE_ADDRESS) {

                mDestinationPlace = place;
                doConfigureSourceDestPlaces(false);

            } else if (resultCode == SOURCE_ADDRESS) {

                mSourcePlace = place;
                doConfigureSourceDestPlaces(true);

            }

        }

    }

    /**
     * Dispatches taps on the pin buttons, destination bar, pin confirm, exit and submit.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Enters drop-pin mode. The camera starts on the current drop if there is one,
            // otherwise on the pickup if known, and stays where it is if neither is set.
            case R.id.setDropLocationPinImageView:

                if (mDestinationPlace != null) {

                    mMap.clear();

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(mDestinationPlace.getLatLng())
                            .tilt(20)
                            .zoom(18.5f)
                            .build();
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    mSpotBookingDashboardBinding.setLocationByPin.setVisibility(View.VISIBLE);
                    mSpotBookingDashboardBinding.locationPinImageView.setVisibility(View.VISIBLE);
                    mSpotBookingDashboardBinding.exitSpotBookingProcess.setVisibility(View.GONE);
                    mSpotBookingDashboardBinding.locationPinImageView.setImageResource(R.drawable.ov_map_pin_dest);

                    isUserSelectedLocationSetByPinOption = true;
                    mPinLocationPointerFor = PICK_DESTINATION_LOCATION_DATA;
                } else {
                    mMap.clear();

                    if (mSourcePlace != null) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(mSourcePlace.getLatLng())
                                .tilt(20)
                                .zoom(18.5f)
                                .build();
                        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                    mSpotBookingDashboardBinding.setLocationByPin.setVisibility(View.VISIBLE);
                    mSpotBookingDashboardBinding.locationPinImageView.setVisibility(View.VISIBLE);
                    mSpotBookingDashboardBinding.exitSpotBookingProcess.setVisibility(View.GONE);
                    mSpotBookingDashboardBinding.locationPinImageView.setImageResource(R.drawable.ov_map_pin_dest);

                    isUserSelectedLocationSetByPinOption = true;
                    mPinLocationPointerFor = PICK_DESTINATION_LOCATION_DATA;
                }

                break;
            // Place search opens only when GPS is on and a network was present at launch. With
            // network but no GPS the user is asked to turn GPS on, or to grant permissions first.
            // Without network a message is shown.
            case R.id.destinationAddressBar:

                if (isGPS && mIsNetworkConnectionAvailable) {

                    isUserSelectedLocationSetByPinOption = false;

                    mSpotBookingDashboardBinding.setLocationByPin.setVisibility(View.GONE);
                    mSpotBookingDashboardBinding.locationPinImageView.setVisibility(View.GONE);
                    mSpotBookingDashboardBinding.exitSpotBookingProcess.setVisibility(View.VISIBLE);

                    Intent intent = new Intent(SpotCabBooking.this, PlacesSearchActivity.class);
                    if (v.getId() == R.id.destinationAddressBar) {
                        // The pickup is passed to the search screen along with the drop-location
                        // title.
                        intent.putExtra(getString(R.string.head_places), mSourcePlace);
                        intent.putExtra(getString(R.string.title), getString(R.string.hint_enter_drop_location));

                        setResultLauncher.launch(intent);
                    }
                } else if (mIsNetworkConnectionAvailable && !isGPS) {
                    if (Utility.isAllPermissionAreGranted(SpotCabBooking.this)) {
                        Utility.doAskToTurnGPS(SpotCabBooking.this, SpotCabBooking.this);
                    } else {
                        PermissionDialog permissionDialog = PermissionDialog.newInstance(SpotCabBooking.this);
                        permissionDialog.show(getSupportFragmentManager(), permissionDialog.getTag());
                    }
                } else {
                    OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(null,
                            getString(R.string.app_name), getString(R.string.err_no_network_connection), getString(R.string.btn_ok), null, false, false, true);
                    ovMessageBottomSheet.show(getSupportFragmentManager(), ovMessageBottomSheet.getTag());
                }

                break;
            // Confirms the pin: the pointer is reset so later camera moves change nothing, the pin
            // UI is hidden, and the route is configured from the pinned places.
            case R.id.setLocationByPin:
                mPinLocationPointerFor = 0;

                mSpotBookingDashboardBinding.setLocationByPin.setVisibility(View.GONE);
                mSpotBookingDashboardBinding.locationPinImageView.setVisibility(View.GONE);
                mSpotBookingDashboardBinding.exitSpotBookingProcess.setVisibility(View.VISIBLE);

                doConfigureSourceDestPlaces(false);
                // Pin mode is cleared only after configuration; doConfigureSourceDestPlaces clears
                // the map, which can move the camera, and onCameraIdle ignores idle events once
                // the flag is false.
                isUserSelectedLocationSetByPinOption = false;
                break;
            case R.id.exitSpotBookingProcess:
                finish();
                break;
            // Submit is refused while the customer already has a current booking ID; otherwise the
            // pickup coordinates are turned into an address and the booking is built.
            case R.id.submitSpotBookingRequest:

                if (mCustomerInfo.getCustomerCurrentBookingId() == null) {

                    String sourceAddress = Utility.getDataFromLocation(this, mSourcePlace.getLatLng(), false);
                    doCreateBookingObject(sourceAddress);
                } else {
                    Utility.showToast(this, getString(R.string.msg_customer_on_another_booking));
                }

                break;
        }

    }

}
