/*
 * Requests periodic high-accuracy fused location updates and passes each fix to
 * InitiateLocationUpdateRequestToServer. requestLocationUpdates records the current trip state in
 * a static flag. On Android 11 and above it then registers a callback on a shared executor; on
 * older versions it registers a broadcast PendingIntent aimed at UserLocationReceiver. Fixes from
 * the callback and from getLastKnownLocation go through onNewLocationReceived. When the trip state
 * there differs from the recorded flag, the manager's instance is stopped and re-requested two
 * seconds later, so the interval follows the new state. The static fields are shared by every
 * instance.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.torvalor.ovdriver.app_services.receivers.UserLocationReceiver;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ManualLocationUpdateRequest {

    public static final String TAG = ManualLocationUpdateRequest.class.getSimpleName();
    private final FusedLocationProviderClient mFusedLocationClientProvider;
    private final Context mContext;
    /**
     * Replaced on every requestLocationUpdates call, so removeLocationUpdates removes only the
     * callback from the most recent request.
     */
    private LocationCallback mLocationChangeCallback;
    /**
     * Assigned only on the pre-Android 11 path, and static so any instance's removeLocationUpdates
     * cancels it.
     */
    private static PendingIntent locationPendingIntent;
    /**
     * Trip state at the time of the last request that found GPS enabled; onNewLocationReceived
     * compares against it to detect a trip start or end.
     */
    private static boolean previousIsOnTrip;
    /**
     * Single-thread executor shared by all requests on Android 11+, so restarts reuse one thread.
     */
    private static final ExecutorService LOCATION_CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

    public ManualLocationUpdateRequest(Context context){
        this.mContext = context;
        mFusedLocationClientProvider = LocationServices.getFusedLocationProviderClient(this.mContext);
    }

    //request location updates: executor callback on Android 11+, broadcast pending intent below
    public void requestLocationUpdates() {
        mLocationChangeCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A result can hold several fixes; only the newest, getLastLocation, is logged and
                // forwarded.
                Timber.log(Log.VERBOSE , TAG + " -> onLocationResult -> callback called-> " + locationResult.getLastLocation());
                Utility.printLogs(TAG , "Location: | Time: " + System.currentTimeMillis());
                onNewLocationReceived(mContext , locationResult.getLastLocation());
            }
        };

        LocationManager locationManager = (LocationManager) this.mContext.getSystemService(Context.LOCATION_SERVICE);
        // When the GPS provider is off, nothing is registered and previousIsOnTrip keeps its old
        // value, though a fresh callback was still built above.
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(isGPSEnabled) {
            try {
                // Captured before registering, so the first fix compares against the state the
                // interval was chosen for.
                previousIsOnTrip = OVApplication.getInstance().isOnTrip();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Every call reuses the shared single-thread executor, and the callback runs on it
                    // rather than the main thread.
                    mFusedLocationClientProvider.requestLocationUpdates(
                            doConfigureLocationRequest(),
                            LOCATION_CALLBACK_EXECUTOR,
                            mLocationChangeCallback);
                }else{
                    Intent locationIntent = new Intent(OVApplication.getInstance(), UserLocationReceiver.class);
                    // Request code 0 with the same intent matches any earlier PendingIntent, so
                    // repeat calls target the same broadcast. FLAG_MUTABLE lets location services
                    // attach the result extras.
                    locationPendingIntent = PendingIntent.getBroadcast(OVApplication.getInstance(), 0, locationIntent,
                            PendingIntent.FLAG_MUTABLE);
                    mFusedLocationClientProvider.requestLocationUpdates(
                            doConfigureLocationRequest() , locationPendingIntent);
                }
            }catch (SecurityException exp){
                // The fused client throws SecurityException without location permission; it is
                // only logged, and the caller gets no signal that updates are off.
                Timber.e(exp, TAG + " -> requestLocationUpdates -> location permission missing, updates not requested");
                Utility.printLogs(TAG, TAG + " -> requestLocationUpdates -> location permission missing, updates not requested");
            }
        }
    }

    //get last know location and process
    public void getLastKnownLocation(){
        Task<Location> task = mFusedLocationClientProvider.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // getLastLocation yields null when no fix is cached; in that case nothing is sent
                // to the server.
                if (location != null) {
                    onNewLocationReceived(mContext , location);
                    Utility.printLogs(String.valueOf(Log.VERBOSE) , TAG + " -> UpdateFromLastLocationONDetection");
                }
            }
        });
    }

    //location configuration
    public LocationRequest doConfigureLocationRequest(){
        // The setting is treated as seconds and multiplied by 1000L in long arithmetic, e.g. 10
        // becomes 10000 ms.
        long interval = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateIntervalWhenIdle() * 1000L;

        // The on-trip interval replaces the idle one. It is read only when a request is built, so
        // a later trip change needs the restart in onNewLocationReceived.
        if (OVApplication.getInstance().isOnTrip()) {
            interval = AppInstance.getAppInstance().getAppSetting().getDriverLocationUpdateIntervalOnTrip() * 1000L;
        }

        // The interval and the minimum interval are both the setting, so updates come at that pace.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(interval)
                .build();
        Timber.log(Log.VERBOSE  , TAG + " -> doConfigureLocationRequest: -> interval: "  + interval);
        Utility.printLogs(TAG  , TAG + " -> doConfigureLocationRequest: -> interval: "  + interval);
        return locationRequest;
    }

    //location update received and processing
    public void onNewLocationReceived(Context context, Location location){
        // A new sender is built for every fix; no instance is kept between locations.
        InitiateLocationUpdateRequestToServer initiateLocationUpdateRequestToServer
                = new InitiateLocationUpdateRequestToServer(context);
        initiateLocationUpdateRequestToServer.onNewLocation(location);

        // Example: request made while idle records false, a trip starts, and isOnTrip() turns
        // true, so updates restart. The restarted request records true, so later fixes don't
        // trigger it again.
        if (previousIsOnTrip != OVApplication.getInstance().isOnTrip()) {
            // The restart acts on the manager's stored instance, which may differ from this one;
            // when none is stored, the state change is ignored.
            ManualLocationUpdateRequest locationUpdateRequest = DriverOnlineOfflineStatusManager.getInstance().getManualLocationUpdateRequest();
            if(locationUpdateRequest != null) {
                try {
                    locationUpdateRequest.removeLocationUpdates();
                    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
                    executor.schedule(() -> {
                        locationUpdateRequest.requestLocationUpdates();
                        Timber.log(Log.VERBOSE, TAG + " -> onNewLocationReceived -> location restarted");
                        Utility.printLogs(TAG, TAG + " -> onNewLocationReceived -> location restarted");
                    }, 2, TimeUnit.SECONDS);
                    if(executor != null){
                        // Shutdown still lets the already scheduled delayed task run by default,
                        // and the pool's thread ends after it.
                        executor.shutdown();
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    //remove location update callback
    public void removeLocationUpdates() {
        // Cancelling the PendingIntent stops broadcasts to UserLocationReceiver from the
        // pre-Android 11 path.
        if (locationPendingIntent != null) {
            Timber.log(Log.VERBOSE, TAG + " -> removeLocationUpdates -> remove locationPendingIntent");
            Utility.printLogs(TAG, " -> removeLocationUpdates -> remove locationPendingIntent");
            locationPendingIntent.cancel();
        }
        if (mFusedLocationClientProvider != null) {
            Timber.log(Log.VERBOSE, TAG + " -> removeLocationUpdates -> remove mFusedLocationClientProvider");
            Utility.printLogs(TAG, " -> removeLocationUpdates -> remove mFusedLocationClientProvider");
            // Unregisters the Android 11+ callback set by the latest requestLocationUpdates call.
            mFusedLocationClientProvider.removeLocationUpdates(mLocationChangeCallback);
        }
    }
}
