/*
 * Holds the process-wide objects for the driver app and reacts to the app moving between
 * foreground and background. onCreate stores the instance, creates the cached Firestore and
 * WorkManager handles, builds the receivers, and registers as both a process lifecycle observer
 * and an activity lifecycle callback. Two local broadcasts, session expiry and logout, lead into
 * logoutCurrentDriver, which signs the driver out and restarts at the login screen. ON_START
 * registers the network and GPS receivers and ON_STOP unregisters them, so the two events must
 * alternate. The static listener setters hand one listener at a time to each receiver class.
 */
package com.torvalor.ovdriver.view.activity.application;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.ServerLogTree;
import com.torvalor.ovdriver.app_services.receivers.GPSEnableReceiver;
import com.torvalor.ovdriver.app_services.receivers.NetworkConnectivityReceiver;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.UserScreenStateReceiver;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.GeofenceBroadcastReceiver;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;

import timber.log.Timber;

@SuppressWarnings("deprecation")
public class OVApplication extends Application
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks, Configuration.Provider {

    /**
     * Log tag used by the lifecycle log lines in this class.
     */
    public final String TAG = OVApplication.class.getSimpleName();

    /**
     * OV App instance variable
     */
    private static OVApplication mOVApplication;

    /**
     * Static cache filled on the first call to getFireStoreDatabaseRef, so every caller shares one
     * configured instance.
     */
    private static FirebaseFirestore mDatabaseRef;

    /**
     * Static cache filled lazily by getFirebaseAuth and reused by logoutCurrentDriver.
     */
    private static FirebaseAuth mFirebaseAuth;

    /**
     * Set true by ON_START and ON_RESUME and false by ON_STOP. Being static, it is shared by every
     * reader through isAppInForeground.
     */
    private static boolean isAppInForeground;

    /**
     * Registered only between ON_START and ON_STOP, so GPS changes reach its listener only while
     * the app is in the foreground.
     */
    GPSEnableReceiver gpsEnableReceiver;

    private boolean isNoInternetActivityVisible;

    /**
     * Both receivers are registered with LocalBroadcastManager in onCreate and unregistered in
     * onAppDestroyed.
     */
    private BroadcastReceiver mReceiverUserSession,mReceiverDriverLogout;

    NetworkConnectivityReceiver networkConnectivityReceiver;

    /**
     * Captured in onCreate; getAppWorkManager returns null if it is called before that.
     */
    private WorkManager appWorkManager;

    private boolean onTrip;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns this reference, so it stays null until onCreate has run.
        mOVApplication = this;
        appWorkManager = WorkManager.getInstance(getApplicationContext());

        // Requests the latest Maps renderer before any map is shown. The callback is empty, so the
        // renderer that is actually granted is not used.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, new OnMapsSdkInitializedCallback() {
            @Override
            public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {

            }
        });

        // Observes the whole process rather than one activity: ON_START and ON_STOP fire when the
        // first activity becomes visible and after the last one stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The activity callbacks below only write logs; they do not change any state.
        registerActivityLifecycleCallbacks(this); // Register to become notified of lifecycle events.

        /**
         * Timber Logging for debugging
         */
        plantTimberTree();

        // Called for its side effect, so the Firestore settings are applied before any other code
        // touches Firestore. Firestore rejects settings changes once the instance has been used.
        getFireStoreDatabaseRef();

        /**
         * BroadcastReceiver to monitor network connectivity changes
         */
        networkConnectivityReceiver = new NetworkConnectivityReceiver();

        /**
         * BroadcastReceiver to monitor GPS On/Off
         */
        gpsEnableReceiver = new GPSEnableReceiver();

        /**
         * Logs the current driver out when the session has expired
         */
        mReceiverUserSession = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clears the location-tracking flag before logging out, so tracking can start
                // again after the next login.
                DriverOnlineOfflineStatusManager.getInstance().resetDriverLocationTrackStarted();
                logoutCurrentDriver(context);
            }
        };

        mReceiverDriverLogout = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A missing extra returns null, and equalsIgnoreCase(null) is false, so a
                // broadcast without the value "true" only shows the error toast.
                if ("true".equalsIgnoreCase(intent.getStringExtra("REMOVE_LOCATION_UPDATES_CALLED_FROM_LOGOUT"))) {
                    logoutCurrentDriver(context);
                } else {
                    Utility.showToast(OVApplication.this, getString(R.string.oops_message));
                }
            }
        };

        // Local broadcasts stay inside this process, so only the app's own code can trigger these
        // logouts.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverUserSession,
                new IntentFilter("DRIVER_SESSION_EXPIRED"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverDriverLogout,
                new IntentFilter("REMOVE_LOCATION_UPDATES_CALLED_FROM_LOGOUT"));

        // Registered against the application and never unregistered in this class, so it listens
        // to screen on and off for the life of the process.
        UserScreenStateReceiver screenStateListener = new UserScreenStateReceiver();

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off are system broadcasts, which still reach a receiver that is not
        // exported to other apps.
        ContextCompat.registerReceiver(this, screenStateListener, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * WorkManager is initialised on demand with this configuration (WorkManager.getInstance in
     * onCreate).
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Because this class implements Configuration.Provider, WorkManager.getInstance in
        // onCreate initialises WorkManager on demand with this default configuration.
        return new Configuration.Builder().build();
    }

    /**
     * to initialize Timber Tree
     */
    private void plantTimberTree() {
        // Every later Timber.log call in the app goes through ServerLogTree.
        Timber.plant(new ServerLogTree());
    }

    /**
     * Get instance of firestore database
     *
     * @return firestore database instance
     */
    public FirebaseFirestore getFireStoreDatabaseRef() {
        if (mDatabaseRef == null) {
            mDatabaseRef = FirebaseFirestore.getInstance();

            // With persistence off there is no on-disk cache, so reads depend on the network being
            // available.
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build();

            mDatabaseRef.setFirestoreSettings(settings);
        }
        return mDatabaseRef;
    }

    /**
     * Get instance of Firebase auth
     *
     * @return Firebase auth instance
     */
    public FirebaseAuth getFirebaseAuth() {
        if (mFirebaseAuth == null) {
            mFirebaseAuth = FirebaseAuth.getInstance();
        }
        return mFirebaseAuth;
    }

    public WorkManager getAppWorkManager() {
        return appWorkManager;
    }

    /**
     * Get the application instance
     */
    public static OVApplication getInstance() {
        return mOVApplication;
    }

    /**
     * @param connectivityReceiverListener the listener on which we register to receive
     *                                     notification for network connectivity.
     */
    public void setConnectivityListener(NetworkConnectivityReceiver.ConnectivityReceiverListener connectivityReceiverListener) {
        // Overwrites a static field, so only the most recent listener is notified, and a later
        // call replaces an earlier one.
        NetworkConnectivityReceiver.connectivityReceiverListener = connectivityReceiverListener;
    }

    /**
     * @param gpsEnableReceiverListener the listener on which we register to receive
     *                                  notification for gps tun on/off state.
     */
    public void setGpsEnableReceiver(GPSEnableReceiver.GPSEnableReceiverListener gpsEnableReceiverListener) {
        // Same single-listener rule as setConnectivityListener: each call replaces the previous
        // GPS listener.
        GPSEnableReceiver.gpsEnableReceiverListener = gpsEnableReceiverListener;
    }

    /**
     * @param geofenceTriggerReceiverListener the listener on which we register to receive
     *                                        notification for for geofence trigger event.
     */
    public void setGeoFenceTriggerReceiver(GeofenceBroadcastReceiver.GeoFenceTriggerReceiverListener geofenceTriggerReceiverListener) {
        // Same single-listener rule: each call replaces the previous geofence listener.
        GeofenceBroadcastReceiver.geofenceTriggerReceiverListener = geofenceTriggerReceiverListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Utility.printLogs(TAG, "Lifecycle.Event.ON_STOP");
        isAppInForeground = false;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onAppForegrounded having run first.
        unregisterReceiver(networkConnectivityReceiver);
        unregisterReceiver(gpsEnableReceiver);

        Timber.log(Log.VERBOSE, "OVApplication -> ON_STOP (onAppBackgrounded) called");

        // Hands background tracking over to the status manager's alarm while no activity is
        // visible.
        DriverOnlineOfflineStatusManager.getInstance().startOVServiceAlarmManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResume() {
        Utility.printLogs(TAG, "Lifecycle.Event.ON_RESUME");

        isAppInForeground = true;

        // The preference flag is checked on every resume, so a session-expiry notice received
        // while in the background logs the driver out on return.
        boolean isSessionExpired = AppPreferencesManager.getBoolean("SESSION_EXPIRED_NOTIFICATION_RECEIVED",
                OVApplication.this);

        if (isSessionExpired) {
            DriverOnlineOfflineStatusManager.getInstance().resetDriverLocationTrackStarted();
            logoutCurrentDriver(OVApplication.this);
        }

        Timber.log(Log.VERBOSE, "OVApplication -> ON_RESUME (onAppResume) called");

        Driver mDriver = AppInstance.getAppDriverInstance(this);
        if (mDriver != null) {
            // Tags later crash reports with the cached driver's ID. This is skipped when no driver
            // is stored, for example before login.
            FirebaseCrashlytics.getInstance().setUserId(mDriver.getDriverId());
        }
    }

    /**
     * ON_ANY fires alongside every lifecycle event, so the permission check runs at each
     * transition.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAppAny() {
        Utility.printLogs(TAG, "Lifecycle.Event.ON_ANY");

        // The service is stopped only when both fine and coarse location are denied; either grant
        // keeps it running.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // SystemForegroundService is WorkManager's own foreground service, so stopping it ends
            // the foreground work it is hosting.
            stopService(new Intent(getApplicationContext(), SystemForegroundService.class));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Utility.printLogs(TAG, "Lifecycle.Event.ON_START");

        // The connectivity and GPS broadcasts are received only while the app is visible;
        // onAppBackgrounded removes them.
        registerReceiver(networkConnectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        registerReceiver(gpsEnableReceiver,
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));


        isAppInForeground = true;

        Timber.log(Log.VERBOSE, "OVApplication -> ON_START (onAppForegrounded) called");
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {

        Utility.printLogs(TAG, "Lifecycle.Event.ON_DESTROY");

        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverUserSession);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverDriverLogout);

        Timber.log(Log.VERBOSE, "OVApplication -> ON_DESTROY (onAppDestroyed) called");
    }


    public boolean isAppInForeground() {
        return isAppInForeground;
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Timber.log(Log.VERBOSE, "OVApplication -> onLowMemory called");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Utility.printLogs("ACTIVITY", "onActivityStarted " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Utility.printLogs("ACTIVITY", "onActivityResumed : " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Utility.printLogs("ACTIVITY", "onActivityStopped : " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Utility.printLogs("ACTIVITY", "onActivityDestroyed : " + activity);
    }

    /**
     * Runs in a fixed order: sign out, wipe preferences, clear the cached driver and cab, then
     * open a fresh login task.
     */
    private void logoutCurrentDriver(Context context) {
        getFirebaseAuth().signOut();
        AppPreferencesManager.clearSharedPref(OVApplication.this);
        AppInstance.setAppDriverInstance(null,OVApplication.this);
        AppInstance.setCabDetailsInstance(null,OVApplication.this);

        Intent intent = new Intent(OVApplication.this, LoginActivity.class);
        // NEW_TASK is required when starting an activity from the Application context. CLEAR_TASK
        // removes the old activities, so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The toast uses the receiver's context, while the intent and preferences use the
        // application.
        Utility.showToast(context, getString(R.string.msg_session_end));

        Timber.log(Log.VERBOSE, "OVApplication -> logoutCurrentDriver called");
    }

    public boolean isOnTrip() {
        return onTrip;
    }

    public void setOnTrip(boolean onTrip) {
        this.onTrip = onTrip;
    }

    public boolean isNoInternetActivityVisible() {
        return isNoInternetActivityVisible;
    }

    public void setNoInternetActivityVisible(boolean noInternetActivityVisible) {
        isNoInternetActivityVisible = noInternetActivityVisible;
    }
}
