/*
 * Runs the driver's dashboard map screen. It draws the driver's last known location as a marker on
 * a Google map, shows today's trip count and earnings from preferences and an HTML offer message,
 * and holds an online/offline toggle. Tapping the switch layout runs changeOnlineOfflineStatus,
 * which checks permissions, GPS, block state, cab and documents, then asks HomeMapViewModel to go
 * online (request 1003) or offline (1007). Replies arrive through the view model's LiveData in
 * onAPIResponseHandler, which sets the switch, the tab colours and the DRIVER_ONLINE_STATUS
 * preference (0 online, -1 offline). Three local broadcast receivers, live only between onResume
 * and onPause, refresh earnings and the offer text, or force the driver offline.
 */
package com.torvalor.ovdriver.view.fragment.dashboard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.OVNewVersionUpdateService;
import com.torvalor.ovdriver.app_services.UpdateTodayEarningAndTripsService;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.SaveLocationOnFireBaseWorker;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.DualSimCall;
import com.torvalor.ovdriver.common.utils.GpsUtils;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettings;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.IncentivePlans;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;
import com.torvalor.ovdriver.view.activity.nointernet.TurnOffGpsActivity;
import com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete.PlacesSearchActivity;
import com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotCabBooking;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

import java.util.Objects;

/**
 * Serves four roles at once: map-ready callback, handler for view model API responses, click
 * listener for the screen's buttons and tabs, and receiver of the permission sheet's result.
 */
public class HomeMapFragment extends Fragment
        implements OnMapReadyCallback, APIResponseHandler, View.OnClickListener,
        PermissionBottomsheetFragment.PermissionCheckResult {

    private static final String TAG = HomeMapFragment.class.getSimpleName();
    private static final int REQUEST_CODE_GO_TO_HOME_ACTIVITY = 5001;

    private static final int SYSTEM_ALERT_WINDOW_PERMISSION = 2048;
    /**
     * A successful go-online reply (request 1003) whose common response code equals this value is
     * treated as a temporary booking block, and that check runs before the status flag is read.
     */
    private static final int DRIVER_TEMPORARY_BOCK_RESPONSE_CODE = 207;
    LinearLayout alertMsgLayout;
    /**
     * Null until onMapReady runs and again after onDestroyView, so every marker update checks it
     * first.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private HomeMapViewModel mViewModel;

    private DriverOnlineOfflineStatusManager driverOnlineOfflineStatusManager;
    private AlertDialog mProgressDialog;
    private BroadcastReceiver mUpdateTripAndEarningShorInfoReceiver;
    private BroadcastReceiver mAppSettingDataChangesReceiver;
    private BroadcastReceiver doCheckPermissionStatusReceiver;

    /**
     * Kept as fields so the block sheet's own positive callback can dismiss it.
     */
    private OVMessageBottomSheet ovMessageBottomsheet, ovBlockMessageBottomsheet;

    /**
     * Refreshed from the DRIVER_ONLINE_STATUS preference on each toggle tap, so it mirrors the
     * stored value rather than the switch.
     */
    private boolean mDriverOnlineStatus = false;
    private double costPerRewardPoint;

    private RelativeLayout mOnlineSwitchLayout;
    private SwitchCompat mOnlineSwitch;

    private TextView mTotalCompletedTripView;
    private TextView mTotalEarningView;
    private TextView mOnlineTab;
    private TextView mOfflineTab;
    private TextView mGoToHomeTab;
    private TextView offerMessage;
    private CardView paymentAlertLayout;
    private TextView alertMsgPayment;

    private Place mGoToHomePlace;

    /**
     * Set by casting the host activity in initialize, so this fragment must be hosted by
     * DashBoardActivity or the cast throws.
     */
    private DashBoardActivity mParentActivity;

    /**
     * Builds the fragment with the given number stored in its arguments under section_number.
     */
    public static HomeMapFragment newInstance(int sectionNumber) {
        HomeMapFragment fragment = new HomeMapFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds all views and receivers through initialize, then requests the map from the child map
     * fragment declared in the inflated layout; if that fragment is absent the map is never set up
     * and mMap stays null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_map, container, false);
        initialize(root);
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        return root;
    }

    /**
     * mParentActivity was assigned during onCreateView, so it is available here for setting the
     * toolbar title.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mParentActivity.mToolbar != null)
            mParentActivity.mToolbar.setTitle(getString(R.string.app_name));
    }

    /**
     * Wires views, listeners, the view model observer and the three receivers. mParentActivity is
     * assigned first because startVersionUpdateService and the receivers use it.
     */
    private void initialize(View view) {

        mParentActivity = (DashBoardActivity) getActivity();
        driverOnlineOfflineStatusManager = DriverOnlineOfflineStatusManager.getInstance();
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();

        // The view model is scoped to this fragment; init runs on every view creation, before the
        // LiveData observer below is attached.
        mViewModel = new ViewModelProvider(this).get(HomeMapViewModel.class);
        mViewModel.init();

        mOnlineSwitchLayout = view.findViewById(R.id.switch_layout);
        mOnlineSwitch = (SwitchCompat) view.findViewById(R.id.simpleSwitch);

        View spotBookingButton = view.findViewById(R.id.spotBookingLayout);
        spotBookingButton.setOnClickListener(this);

        View offerButton = view.findViewById(R.id.offerLayout);
        offerButton.setOnClickListener(this);
        offerMessage = (TextView) view.findViewById(R.id.offerMessage);
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offerMessage.setText(Html.fromHtml(AppInstance.getAppInstance().getAppSetting().getOfferMessage(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            offerMessage.setText(Html.fromHtml(AppInstance.getAppInstance().getAppSetting().getOfferMessage()));
        }
        View gpsButton = view.findViewById(R.id.currentGPSLocation);
        gpsButton.setOnClickListener(this);

        View incentiveTime = view.findViewById(R.id.incentive_time);
        incentiveTime.setOnClickListener(this);
        Animation blinkAnim = AnimationUtils.loadAnimation(getContext(), R.anim.blink_anim);
        View doubleArrowForIncentive = view.findViewById(R.id.double_arrow);
        doubleArrowForIncentive.setAnimation(blinkAnim);

        mTotalCompletedTripView = (TextView) view.findViewById(R.id.total_complete_trip);
        mTotalEarningView = (TextView) view.findViewById(R.id.totalEarning);

        mOnlineTab = (TextView) view.findViewById(R.id.online_tab);
        mOfflineTab = (TextView) view.findViewById(R.id.offline_tab);
        mGoToHomeTab = (TextView) view.findViewById(R.id.go_to_home_tab);

        paymentAlertLayout = (CardView) view.findViewById(R.id.payment_alert_layout);
        alertMsgPayment = (TextView) view.findViewById(R.id.payment_alert_message);

        View homePayBtn = view.findViewById(R.id.home_pay_btn);
        homePayBtn.setOnClickListener(this);

        mOnlineTab.setOnClickListener(this);
        mOfflineTab.setOnClickListener(this);
        mGoToHomeTab.setOnClickListener(this);

        // Starts the version and settings check once per view creation; its settings updates come
        // back through mAppSettingDataChangesReceiver.
        startVersionUpdateService();
        // Taps land on the surrounding layout, not on the switch itself; the switch's checked
        // state is only set by code after the checks and server replies.
        mOnlineSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeOnlineOfflineStatus();
            }
        });

        // Every response the view model publishes goes to onAPIResponseHandler; tying the observer
        // to the view lifecycle stops delivery once the view is destroyed.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mUpdateTripAndEarningShorInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is compared ignoring case, although the filter registered in onResume
                // already matches this exact action.
                if (UpdateTodayEarningAndTripsService.UPDATE_TODAY_TRIP_AND_EARNING_SHOR_INFO.equalsIgnoreCase(intent.getAction()))
                    setTripAndEarningShorInfo();
            }
        };

        mAppSettingDataChangesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-reads the offer message from the shared app settings so the banner follows
                // changed settings without recreating the view.
                if (OVNewVersionUpdateService.APP_SETTING_DATA_CHANGE_RECEIVER.equalsIgnoreCase(intent.getAction())) {
                    AppSettings appSettings = AppInstance.getAppInstance().getAppSetting();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        offerMessage.setText(Html.fromHtml(appSettings.getOfferMessage(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        offerMessage.setText(Html.fromHtml(appSettings.getOfferMessage()));
                    }
                }
            }
        };
        // When permissions are reported denied, stops the location-saving work and requests
        // offline with ID 1007, so the reply goes through the same 1007 branch as a manual
        // switch-off.
        doCheckPermissionStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), "PERMISSION_CHECK_RECEIVER")) {
                    Driver driver = AppInstance.getAppDriverInstance(mParentActivity.getApplicationContext());
                    OVApplication.getInstance().getAppWorkManager().cancelAllWorkByTag(SaveLocationOnFireBaseWorker.TAG);
                    mViewModel.doMakeDriverOffline(driver, 1007);
                    Utility.showToast(mParentActivity, "Some Permissions Are Denied!!");
                }
            }
        };
    }

    /**
     * Keeps the map and reads whether the GPS provider is on, warning by toast if it is off. Even
     * with fine location granted, the built-in my-location layer is disabled; the driver's
     * position is drawn as a marker by onLocationReceiveBroadCast instead.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        isGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGPS) {
            Utility.showToast(getContext(), getString(R.string.msg_turn_on_gps));
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(false);
        }
    }

    /**
     * Written here and by the checkForGpsPermission callback; the online toggle reads
     * AppInstance.isIsGPS() instead of this field.
     */
    private boolean isGPS = false;

    /**
     * Each receiver registered here is unregistered in onPause, so broadcasts only reach the
     * fragment while it is resumed. It then syncs the switch with the tracking service, refreshes
     * trips and earnings, and picks the offer badge: NOTIFICATION_READ false gives the new-offer
     * image.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mUpdateTripAndEarningShorInfoReceiver,
                new IntentFilter(UpdateTodayEarningAndTripsService.UPDATE_TODAY_TRIP_AND_EARNING_SHOR_INFO));

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mAppSettingDataChangesReceiver,
                new IntentFilter(OVNewVersionUpdateService.APP_SETTING_DATA_CHANGE_RECEIVER));

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(doCheckPermissionStatusReceiver,
                new IntentFilter("PERMISSION_CHECK_RECEIVER"));
        doCheckDriverOnlineStatus();

        setTripAndEarningShorInfo();
        boolean isNotifyRead = AppPreferencesManager.getBoolean("NOTIFICATION_READ", getContext());
        if (!isNotifyRead) {
            badgeUIUpdate(View.VISIBLE);
        } else {
            badgeUIUpdate(View.GONE);
        }

    }

    /**
     * A null credit limit counts as 0. Example: limit null and closing balance -50 gives -50 < 0,
     * so the blinking payment alert shows unless the driver was registered by a vendor. When the
     * balance is at or above the limit, the alert's visibility is left as it was.
     */
    private void checkDriverBalanceAndUpdateUi() {
        final Driver driver = AppInstance.getAppDriverInstance(mParentActivity.getApplicationContext());
        if (driver != null) {
            double creditLimit = (driver.getCreditLimit() != null ? driver.getCreditLimit() : 0);
            if (driver.getClosingBalance() < creditLimit) {
                if (!driver.getIsRegisterByVendor()) {
                    paymentAlertLayout.setVisibility(View.VISIBLE);
                    Animation blinkAnim = AnimationUtils.loadAnimation(mParentActivity.getApplicationContext(), R.anim.blink_anim);
                    alertMsgPayment.setAnimation(blinkAnim);
                } else {
                    paymentAlertLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows online only when the stored status is 0 and the tracking service runs; either alone
     * shows offline. Example: status 0 with the service stopped unchecks the switch but leaves the
     * stored 0 unchanged.
     */
    public void doCheckDriverOnlineStatus() {
        //check Service Status
        boolean serviceStatus = driverOnlineOfflineStatusManager.isServiceRunning();
        if (AppPreferencesManager
                .getInt("DRIVER_ONLINE_STATUS", getContext()) == 0
                && serviceStatus) {

            mOnlineSwitch.setChecked(true);
            configureOnlineOfflineSwitch(true, false);

            // The no-argument Handler binds to the calling thread's looper. The marker is drawn
            // 1200 ms later, and that call does nothing if the map or location is still null.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onLocationReceiveBroadCast();
                }
            }, 1200);
        } else {
            mOnlineSwitch.setChecked(false);
            configureOnlineOfflineSwitch(false, false);
        }
    }

    /**
     * Colours the online, offline and go-to-home tabs from the two flags. Go-to-home turns orange
     * only when both flags are true, and every call in this class passes false for isGotoHome. The
     * fragment must be attached, since getContext() is used for every colour.
     */
    private void configureOnlineOfflineSwitch(boolean isOnline, boolean isGotoHome) {

        mOfflineTab.setBackgroundTintList(isOnline ? getContext().getResources()
                .getColorStateList(R.color.white, null)
                : getContext().getResources().getColorStateList(R.color.dark_gray, null));
        mOnlineTab.setBackgroundColor(isOnline ? getContext().getColor(R.color.colorPrimary) : getContext().getColor(R.color.white));
        mOnlineTab.setBackgroundTintList(isOnline ? getContext().getResources()
                .getColorStateList(R.color.button_color_green, null)
                : getContext().getResources().getColorStateList(R.color.white, null));
        mGoToHomeTab.setBackgroundTintList((isOnline && isGotoHome)
                ? getContext().getResources().getColorStateList(R.color.quantum_orange, null)
                : getContext().getResources().getColorStateList(R.color.white, null));
        mOfflineTab.setTextColor(isOnline ? getContext().getColor(R.color.colorPrimary) : getContext().getColor(R.color.white));
        mGoToHomeTab.setTextColor((isOnline && isGotoHome) ? getContext().getColor(R.color.white) : getContext().getColor(R.color.colorPrimary));
        mOnlineTab.setTextColor((isOnline) ? getContext().getColor(R.color.white) : getContext().getColor(R.color.colorPrimary));
    }

    /**
     * Mirrors the three registrations in onResume; the receivers must be registered before this
     * runs.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mUpdateTripAndEarningShorInfoReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mAppSettingDataChangesReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(doCheckPermissionStatusReceiver);
    }

    /**
     * Shows a non-cancelable sheet with the server's block message; both button callbacks do
     * nothing here.
     */
    public void onDriverBookingBlockForCancelBookings(String msg) {
        ovMessageBottomsheet = OVMessageBottomSheet
                .newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {

                    }

                    @Override
                    public void callConfirmationDialogNegative() {

                    }
                }, getString(R.string.app_name), msg, getString(R.string.btn_ok), getString(R.string.btn_no), false, false, true);
        ovMessageBottomsheet.show(mParentActivity.getSupportFragmentManager(), ovMessageBottomsheet.getTag());
        ovMessageBottomsheet.setCancelable(false);
    }

    /**
     * LOADING shows the progress dialog, and SUCCESS and ERROR dismiss it before dispatching on
     * the request ID: 1003 is go-online, 1007 is go-offline, and 1002 only matters on error. Other
     * IDs only dismiss the dialog.
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {

        String msg = "";
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    // The braces scope this commonResponse so the 1007 case can declare a variable
                    // of the same name.
                    case 1003: {

                        CommonResponse commonResponse = (CommonResponse) apiResponse.data;
                        if (commonResponse.getCommon().getResponseCode() == DRIVER_TEMPORARY_BOCK_RESPONSE_CODE) {
                            // On a temporary block only the sheet is shown; the switch, tabs and
                            // stored status are left untouched.
                            onDriverBookingBlockForCancelBookings(commonResponse.getCommon().getMessage());
                        } else if (commonResponse.getCommon().getStatus()) {
                            // Going online checks the switch, colours the tabs, stores status 0,
                            // plays the online sound, starts location updates and redraws the
                            // marker, so later doCheckDriverOnlineStatus calls see status 0.
                            mOnlineSwitch.setChecked(true);
                            configureOnlineOfflineSwitch(true, false);
                            AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", 0, mParentActivity);
                            Utility.playSound(getContext(), R.raw.ov_online);
                            driverOnlineOfflineStatusManager.requestLocationUpdates(false);
                            onLocationReceiveBroadCast();

                        } else {
                            // The server refused: the switch reverts to off and the server message
                            // is shown, while the stored status is not changed.
                            mOnlineSwitch.setChecked(false);
                            msg = commonResponse.getCommon().getMessage();
                            Utility.showErrorSnackBar(getView(), msg, 0).show();
                        }
                        break;
                    }
                    case 1007:
                        CommonResponse commonResponse = (CommonResponse) apiResponse.data;
                        // Going offline stores -1 and resets the tracking state. On refusal the
                        // switch goes back to checked because the driver is still online.
                        if (commonResponse.getCommon().getStatus()) {
                            configureOnlineOfflineSwitch(false, false);
                            mOnlineSwitch.setChecked(false);
                            AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", -1, mParentActivity);
                            Utility.playSound(getContext(), R.raw.ov_offline);
                            driverOnlineOfflineStatusManager.resetDriverLocationTrackStarted();
                        } else {
                            mOnlineSwitch.setChecked(true);
                            msg = commonResponse.getCommon().getMessage();
                            Utility.showErrorSnackBar(getView(), msg, 0).show();
                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1002:
                        // A failed 1002 request only prompts re-login when the response carries no
                        // error object.
                        if (apiResponse.error == null) {
                            showReloginBottomsheet();
                        }
                        break;
                    case 1003:
                        // A failed go-online call reverts the switch to off; the failed go-offline
                        // call below reverts it to on.
                        mOnlineSwitch.setChecked(false);
                        msg = getString(R.string.err_firestore_call_failure);
                        Utility.showErrorSnackBar(getView(), msg, 0).show();
                        break;
                    case 1007:
                        mOnlineSwitch.setChecked(true);
                        msg = getString(R.string.err_firestore_call_failure);
                        Utility.showErrorSnackBar(getView(), msg, 0).show();
                        break;
                }

                break;
        }
    }

    /**
     * Synchronized on the fragment. Clearing the map removes every earlier overlay, so at most one
     * marker is shown; the camera jumps to the point and then animates to zoom 14. Does nothing
     * when the stored location or the map is null.
     */
    public synchronized void onLocationReceiveBroadCast() {
        Location mlocation = AppInstance.getDriverUpdatedLocation(mParentActivity);

        if (mlocation != null) {
            if (mMap != null) {
                mMap.clear();
                LatLng cLatLng = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(cLatLng);
                markerOptions.title("You are here.");
                markerOptions.snippet("");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(cLatLng));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cLatLng, 14.0f));
            }
        }
    }

    /**
     * Runs only with a network connection; without a known location the service gets latitude and
     * longitude 0.0.
     */
    private void startVersionUpdateService() {
        if (Utility.isNetworkAvailable(mParentActivity)) {
            Location currentLocation = AppInstance.getDriverUpdatedLocation(mParentActivity);
            Intent serviceIntent = new Intent(mParentActivity, OVNewVersionUpdateService.class);
            serviceIntent.putExtra("KEY_CURRENT_LATITUDE", currentLocation != null ?
                    currentLocation.getLatitude() : 0d);
            serviceIntent.putExtra("KEY_CURRENT_LONGITUDE", currentLocation != null ?
                    currentLocation.getLongitude() : 0d);
            OVNewVersionUpdateService.startService(mParentActivity, serviceIntent);
        }
    }

    /**
     * Stores the permission sheet's result; changeOnlineOfflineStatus reads
     * KEY_PERMISSION_GRANTED_CHECK before allowing any status change.
     */
    @Override
    public void isPermissionGrantCheck(boolean isGrantCheck) {
        AppPreferencesManager.putBoolean("KEY_PERMISSION_GRANTED_CHECK", isGrantCheck, getContext());

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches by view id; ids with no case here are ignored.
        switch (v.getId()) {

            case R.id.currentGPSLocation:
                onLocationReceiveBroadCast();
                break;

            case R.id.home_pay_btn:
                mParentActivity.navigateToPayment();
                break;

            case R.id.incentive_time:
                intent = new Intent(getContext(), IncentivePlans.class);
                startActivity(intent);
                break;

            case R.id.offerLayout:
                ((DashBoardActivity) getActivity()).navigateToOfferTab();
                break;
            case R.id.spotBookingLayout:
                // Spot booking opens only while the stored status is 0 (online); otherwise a toast
                // reports the driver is offline.
                if (AppPreferencesManager
                        .getInt("DRIVER_ONLINE_STATUS", getActivity()) == 0) {
                    intent = new Intent(getContext(), SpotCabBooking.class);
                    startActivity(intent);
                } else {
                    Utility.showToast(getActivity(), getString(R.string.driver_is_offline));
                }
                break;
        }
    }

    /**
     * Decides whether a tap turns the driver online or offline, or only asks for permissions, GPS
     * or fixes first. Online requests go out as 1003 and offline as 1007, and onAPIResponseHandler
     * completes the switch from the reply.
     */
    private void changeOnlineOfflineStatus() {

        boolean isPermissionsAreGranted = false;
        final Location driverLocation;

        View layoutView = getView();
        isPermissionsAreGranted = Utility.isAllPermissionAreGranted(mParentActivity);
        // Missing permissions block only while the switch is unchecked; a checked switch falls
        // through to the else branch, so an online driver can still go offline.
        if (!isPermissionsAreGranted && !mOnlineSwitch.isChecked()) {
            mParentActivity.checkPermissionGrantedOrNot("", true);
            configureOnlineOfflineSwitch(false, false);
            mOnlineSwitch.setChecked(false);
            // The switch was unchecked just above, so this always stores -1.
            AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", (mOnlineSwitch.isChecked() ? 0 : -1), mParentActivity);
        } else {
            Driver driver = AppInstance.getAppDriverInstance(mParentActivity.getApplicationContext());
            // Without a stored positive permission check, nothing is sent and the permission sheet
            // is shown instead.
            if (AppPreferencesManager.getBoolean("KEY_PERMISSION_GRANTED_CHECK", getContext())) {
                mDriverOnlineStatus =
                        (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", getContext()) == 0);
                if (!mDriverOnlineStatus) {

                    // Going online requires GPS, an unblocked driver, cab details and verified
                    // documents, checked in that order; each failure resets the tabs and switch to
                    // offline.
                    if (AppInstance.isIsGPS()) {
                        CabDetails cabDetails = AppInstance.getCabDetailsInstance(mParentActivity.getApplicationContext());
                        if (!driver.getIsBlocked()) {
                            if (cabDetails != null) {
                                if (!driver.getIsDriverDocumentAndCabDocumentVerified()) {
                                    configureOnlineOfflineSwitch(false, false);
                                    mOnlineSwitch.setChecked(false);
                                    String msg = getString(R.string.msg_document_not_verified);
                                    Utility.showErrorSnackBar(layoutView, msg, 0).show();
                                } else {
                                    driverLocation = AppInstance.getDriverUpdatedLocation(mParentActivity);
                                    // Without a known location the request is sent with latitude
                                    // and longitude 0,0.
                                    LatLng latLng = (driverLocation != null) ?
                                            new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()) : new LatLng(0, 0);
                                    mViewModel.doUpdateOnlineStatus("ONLINE", latLng,
                                            driver, 1003);
                                }

                            } else {
                                configureOnlineOfflineSwitch(false, false);
                                mOnlineSwitch.setChecked(false);
                                String msg = getString(R.string.msg_cab_not_available);
                                Utility.showErrorSnackBar(layoutView, msg, 0).show();
                            }
                        } else {
                            configureOnlineOfflineSwitch(false, false);
                            mOnlineSwitch.setChecked(false);
                            showDriverBlockDialog(driver.getBlockedReason());
                        }

                    } else {
                        // With GPS off, the GPS screen opens and the switch is left as it was.
                        Intent intent = new Intent(getContext(), TurnOffGpsActivity.class);
                        intent.putExtra("IS_CALL_FOR", "IS_CALL_FOR_GPS");
                        requireActivity().startActivity(intent);
                    }
                } else {
                    // Location-saving work is cancelled before the offline request, whatever its
                    // reply turns out to be.
                    OVApplication.getInstance().getAppWorkManager().cancelAllWorkByTag(SaveLocationOnFireBaseWorker.TAG);
                    mViewModel.doMakeDriverOffline(driver, 1007);
                }
            } else {
                configureOnlineOfflineSwitch(false, false);
                mOnlineSwitch.setChecked(false);
                PermissionBottomsheetFragment permissionBottomsheet = new PermissionBottomsheetFragment(HomeMapFragment.this);
                permissionBottomsheet.show(getParentFragmentManager(), permissionBottomsheet.getTag());

            }
        }
    }

    /**
     * An empty reason gives the plain blocked text, otherwise the reason follows "due to"; either
     * text is formatted into msg_bloked. "Later" dismisses the sheet and "call now" dials the
     * service number.
     */
    private void showDriverBlockDialog(String msg) {

        String message = msg.isEmpty()
                ? String.format(getString(R.string.msg_bloked), "You have been blocked")
                : String.format(getString(R.string.msg_bloked), "You have been blocked due to " + msg);

        ovBlockMessageBottomsheet = OVMessageBottomSheet
                .newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {
                        ovBlockMessageBottomsheet.dismiss();
                    }

                    @Override
                    public void callConfirmationDialogNegative() {
                        DualSimCall.doCallToMobileNumber(requireActivity(), getString(R.string.ov_service_number));
                    }
                }, getString(R.string.app_name), message, getString(R.string.btn_later),
                        getString(R.string.btn_call_now), true, false, true);
        ovBlockMessageBottomsheet.show(getChildFragmentManager(), ovBlockMessageBottomsheet.getTag());
    }

    /**
     * Confirming signs out of Firebase Auth, clears preferences, drops the stored driver and opens
     * login in a new cleared task, so the back stack cannot return here.
     */
    private void showReloginBottomsheet() {
        OVMessageBottomSheet ovMessageBottomsheet = OVMessageBottomSheet
                .newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {
                        OVApplication.getInstance().getFirebaseAuth().signOut();
                        AppPreferencesManager.clearSharedPref(getContext());
                        AppInstance.setAppDriverInstance(null, getContext());
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void callConfirmationDialogNegative() {

                    }
                }, getString(R.string.app_name), getString(R.string.msg_relogin), getString(R.string.btn_ok), "", false, false, true);
        ovMessageBottomsheet.show(getFragmentManager(), ovMessageBottomsheet.getTag());
    }

    /**
     * The positive button opens the place search for a home address, using the home-address
     * autocomplete request code.
     */
    private void showGoToHomeBottomSheet() {
        OVMessageBottomSheet ovMessageBottomsheet = OVMessageBottomSheet
                .newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {
                        Intent intent = new Intent(getContext(), PlacesSearchActivity.class);
                        intent.putExtra(getString(R.string.title), getString(R.string.hint_enter_home_address));
                        startActivityForResult(intent, AppConstants.SpotBooking.AUTOCOMPLETE_REQUEST_CODE_FOR_HOME_ADDRESS);
                    }

                    @Override
                    public void callConfirmationDialogNegative() {

                    }
                }, getString(R.string.app_name), getString(R.string.msg_not_added_home_address), getString(R.string.btn_add_home_address), "", false, true, true);
        ovMessageBottomsheet.show(getFragmentManager(), ovMessageBottomsheet.getTag());
    }


    /**
     * Runs only with location permission; the GpsUtils callback updates both the local isGPS and
     * the shared flag that the online toggle reads.
     */
    private void checkForGpsPermission() {
        if (Utility.checkLocationPermission(getActivity())) {
            GpsUtils gpsUtils = new GpsUtils(requireContext());
            gpsUtils.turnGPSOn(new GpsUtils.onGpsListener() {
                @Override
                public void gpsStatus(boolean isGPSEnable) {
                    isGPS = isGPSEnable;
                    AppInstance.setIsGPS(isGPSEnable);

                }
            });
        }
    }


    //set Trips & Earnings
    private void setTripAndEarningShorInfo() {
        // Missing values show as "0", and earnings are prefixed with the Rs string, so "250"
        // displays as that prefix followed by 250. Needs an attached activity.
        String earningData = AppPreferencesManager
                .getString("KEY_EARNING_DATA", getActivity());
        String bookingData = AppPreferencesManager
                .getString("KEY_BOOKING_DATA", getActivity());

        mTotalEarningView.setText(new StringBuilder()
                .append(getActivity().getString(R.string.Rs))
                .append((earningData != null ? earningData : "0")));
        mTotalCompletedTripView.setText(bookingData != null ? bookingData : "0");
    }

    /**
     * Only swaps the badge image: VISIBLE picks offer_new and any other value offer_original; the
     * view's visibility is never changed. Needs a live view, since getView() is used directly.
     */
    public void badgeUIUpdate(int visibility) {
        ImageView offerIcon;
        offerIcon = getView().findViewById(R.id.offerBadge);
        Drawable drawable = null;
        if (visibility == View.VISIBLE) {
            drawable = AppCompatResources.getDrawable(mParentActivity, R.drawable.offer_new);
        } else {
            drawable = AppCompatResources.getDrawable(mParentActivity, R.drawable.offer_original);
        }
        offerIcon.setImageDrawable(drawable);
    }

    /**
     * Removing the map child with commitAllowingStateLoss avoids an exception if state was already
     * saved; clearing mMap makes later marker calls no-ops.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mapFragment).commitAllowingStateLoss();
            mapFragment = null;
        }
        mMap = null;
    }

    /**
     * Dismisses the progress dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
