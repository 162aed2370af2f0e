/*
 * Takes one location fix passed in by WorkManager and reports it to the backend through
 * HomeRepository, or forces the driver offline when the overlay permission is missing. doWork
 * rebuilds a Location from the input data and stores it in a field, so the success callback can
 * persist exactly the coordinate that was sent. onHandleWork attaches booking details only during
 * a trip. The Result reports only whether a request was issued. The server's answer arrives later
 * through the APIResponseListener callbacks.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.maps.model.LatLng;
import com.torvalor.ovdriver.app_services.GeneralAppNotificationUpdate;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.HomeRepository;

import timber.log.Timber;

public class SaveLocationOnFireBaseWorker extends Worker implements APIResponseListener {
    public static final String TAG = "SaveLocationOnFireBaseWorker";
    Context mContext;
    private boolean mIsCalledFromLogout;
    private HomeRepository mHomeRepository;
    private Location updatedLocation;


    public SaveLocationOnFireBaseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        mHomeRepository = new HomeRepository();
        Data data = getInputData();
        // Missing keys default to 0.0, so work enqueued without coordinates reports latitude 0,
        // longitude 0; a missing timestamp becomes the time the work runs.
        double currentLatitude = data.getDouble("KEY_CURRENT_LATITUDE", 0.0);
        double currentLongitude = data.getDouble("KEY_CURRENT_LONGITUDE", 0.0);
        long locationTimestamp = data.getLong("KEY_CURRENT_LOCATION_TIMESTAMP", System.currentTimeMillis());
        updatedLocation = new Location(LocationManager.GPS_PROVIDER);
        updatedLocation.setLatitude(currentLatitude);
        updatedLocation.setLongitude(currentLongitude);
        updatedLocation.setTime(locationTimestamp);



        // Success means a request was sent, not that the server accepted it; failure means no
        // request was made.
        if (onHandleWork()) {
            return Result.success();
        } else {
            return Result.failure();
        }
    }

    private boolean onHandleWork() {
        Driver driver = AppInstance.getAppDriverInstance(mContext);
        Booking currentBooking = AppInstance.getUserCurrentBookingData();
        // Defaults sent when no trip is active: no booking id, and zero for status, type and
        // pickup coordinates.
        String bookingId = null;
        long tripStatus = 0;
        int bookingType = 0;
        double latitude = 0.0, longitude = 0.0;


        // Booking fields are read only when the application reports a trip and a booking is cached
        // in AppInstance.
        if (OVApplication.getInstance().isOnTrip() && currentBooking != null) {
            bookingId = currentBooking.getId();
            tripStatus = currentBooking.getTripStatusInfo().getTripStatus();
            bookingType = currentBooking.getTripBasicInfo().getBookingType();
            latitude = currentBooking.getTripBasicInfo().getPickUpLatitude();
            longitude = currentBooking.getTripBasicInfo().getPickUpLongitude();


        }

        Utility.printLogs("WORKMANAGER", "SaveLocationOnFireBaseService" + " : onHandleWork" + " :driver: ");
        Timber.log(Log.VERBOSE, TAG + " -> onHandleWork: isDriverLocationTrackStarted:" + DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);

        // Without a network the work fails before any request, so nothing is sent or saved.
        if (!Utility.isNetworkAvailable(mContext))
            return false;
        // Both a cached driver and the tracking flag are required; otherwise the work fails
        // without contacting the server.
        if (driver != null && DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted) {
            // An active trip keeps location updates going even without the overlay permission;
            // outside a trip, a missing permission leads to the OFFLINE branch.
            if (Settings.canDrawOverlays(mContext) || OVApplication.getInstance().isOnTrip()) {
                Timber.log(Log.VERBOSE, TAG + " -> onHandleWork -> api call called ");

                // This worker is the listener, and request id 1002 is handed back to onSuccess or
                // onFailure.
                mHomeRepository.doUpdateStatusOrLocation("UPDATE",
                        new LatLng(updatedLocation.getLatitude(), updatedLocation.getLongitude()),
                        driver, bookingId, tripStatus, bookingType, latitude, longitude, this, 1002);

            } else {
                Timber.log(Log.VERBOSE, TAG + " -> onHandleWork -> api call called to Make Driver Offline Because Of Permission Denied.");
                // The OFFLINE request carries no location or booking data, and it uses its own
                // listener, so the last saved location is not overwritten.
                mHomeRepository.doUpdateStatusOrLocation("OFFLINE",
                        null, driver, null, 0L, 0, 0.0, 0.0, new APIResponseListener() {
                            @Override
                            public void onSuccess(Object response, Integer apiRequestID) {
                                // The value -1 marks the driver offline; UserScreenStateReceiver
                                // checks for it before acting on screen-on.
                                AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", -1, mContext);
                                DriverOnlineOfflineStatusManager.getInstance().resetDriverLocationTrackStarted();
                                // Cancels every job tagged with TAG, so later location work queued
                                // under this tag is dropped too.
                                OVApplication.getInstance().getAppWorkManager().cancelAllWorkByTag(SaveLocationOnFireBaseWorker.TAG);
                                new GeneralAppNotificationUpdate(mContext).createNotification("You are now offline.", "Please Enable Required Permission!!", "", "NEW_BOOKING");
                            }

                            @Override
                            public void onFailure(Throwable error, Integer apiRequestID) {
                            }
                        }, 1002);
            }
            return true;
        } else {
            return false;
        }


    }


    @Override
    public void onSuccess(Object response, Integer apiRequestID) {
        // Saves the location only after the backend confirms it, so
        // AppInstance.getDriverUpdatedLocation returns the last location the server accepted.
        AppInstance.setDriverUpdatedLocation(mContext, updatedLocation);
        Timber.log(Log.VERBOSE, TAG + " -> onSuccess -> " + updatedLocation);
    }

    @Override
    public void onFailure(Throwable error, Integer apiRequestID) {
        Timber.log(Log.VERBOSE, TAG + " -> onfailuer -> " + error);
    }
}
