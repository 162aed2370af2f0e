package com.torvalor.ovdriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverLocationUpdateInitiatorWorker;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.nointernet.TurnOffGpsActivity;
import com.torvalor.ovdriver.view.fragment.dashboard.PermissionBottomsheetFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Method;

import backend.TripRoutes;
import java.util.concurrent.TimeUnit;

/**
 * The seed driver signed in on a phone with every permission the app asks for granted, GPS on and
 * sounds playable, in a fresh process; and what the phone does for the app: runs the jobs it schedules,
 * delivers location fixes, and ends the process's threads when the test is over.
 */
public final class DriverDevice {

    public static final String DRIVER = "Q9x2LmT7vKc4RbN8sWd1";
    /** The seed driver's cab. */
    public static final String CAB = "CAB7hT3kLp9QwZ2mXv5n";
    public static final String CUSTOMER = "CUS4vN8qLm2XpR7tKw3z";

    private DriverDevice() {
    }

    public static Application start() {
        Application app = AppTestSupport.start();
        grantAll(app);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
        signIn(app, DRIVER);
        return app;
    }

    /** Every permission the app asks for, the overlay one included. */
    public static void grantAll(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACTIVITY_RECOGNITION);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** What login leaves behind for a stored driver: the signed-in driver, the pref with its id, and the driver and cab kept. */
    public static void signIn(Application app, String uid) {
        FirebaseAuth.getInstance().signInWithCustomToken("custom:" + uid);
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", uid, app);
        DocumentSnapshot driver = read("global_drivers", uid);
        AppInstance.setAppDriverInstance(driver.toObject(Driver.class), app);
        AppInstance.setCabDetailsInstance(read("global_cabs", (String) driver.get("cabId")).toObject(CabDetails.class), app);
    }

    public static DocumentSnapshot read(String collection, String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        AppTestSupport.waitFor(task::isComplete);
        return task.getResult();
    }

    /** The job scheduler starts each JobIntentService the app enqueued and hands it its work on a worker thread. */
    public static void runJobs() throws Exception {
        Application app = OVApplication.getInstance();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> type = Class.forName(job.getService().getClassName());
            if (!JobIntentService.class.isAssignableFrom(type)) {
                continue;
            }
            scheduler.cancel(job.getId());
            @SuppressWarnings("unchecked")
            JobIntentService service = Robolectric.buildService((Class<JobIntentService>) type).create().get();
            Exception[] failure = new Exception[1];
            Thread worker = new Thread(() -> {
                try {
                    onHandleWork.invoke(service, new Intent());
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
            worker.start();
            AppTestSupport.waitFor(() -> !worker.isAlive());
            if (failure[0] != null) {
                throw failure[0];
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dashboard as the app opens it (after login or the splash), with the jobs it scheduled run. */
    public static ActivityController<DashBoardActivity> dashboard(Intent intent) throws Exception {
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class, intent).setup();
        runJobs();
        return controller;
    }

    public static void tapOnlineSwitch(DashBoardActivity dashboard) {
        dashboard.findViewById(R.id.switch_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes online as a driver does on a new install: the permission sheet is confirmed, the GPS screen
     * (GPS state unknown to a new process) returns to a new dashboard, and the switch is tapped there.
     */
    public static ActivityController<DashBoardActivity> goOnline() throws Exception {
        ActivityController<DashBoardActivity> first = dashboard(new Intent());
        tapOnlineSwitch(first.get());
        PermissionBottomsheetFragment sheet = find(first.get(), PermissionBottomsheetFragment.class);
        ((CheckBox) sheet.requireView().findViewById(R.id.check_permission_grant)).setChecked(true);
        sheet.requireView().findViewById(R.id.btn_ok).performClick();
        tapOnlineSwitch(first.get());
        Intent gps = AppTestSupport.nextStarted();
        assertEquals(TurnOffGpsActivity.class.getName(), gps.getComponent().getClassName());
        ActivityController<TurnOffGpsActivity> gpsScreen = Robolectric.buildActivity(TurnOffGpsActivity.class, gps).setup();
        gpsScreen.windowFocusChanged(true);
        Intent back = AppTestSupport.nextStarted();
        // The dashboard it starts clears the task.
        gpsScreen.pause().stop().destroy();
        first.pause().stop().destroy();
        ActivityController<DashBoardActivity> dashboard = dashboard(back);
        tapOnlineSwitch(dashboard.get());
        AppTestSupport.waitFor(() -> DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);
        return dashboard;
    }

    /** After going online: the 4 s delay before the app listens for pick-up requests. */
    public static void waitForRequestListener() {
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> DriverOnlineOfflineStatusManager.getInstance().listenerRegistration != null);
    }

    /** A fix from the GPS receiver. */
    public static void fix(double lat, double lng, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        location.setMock(mock);
        LocationManager manager = (LocationManager) OVApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /** The pick-up request overlay on the screen, or null. */
    public static View overlay() {
        WindowManager windowManager = (WindowManager) OVApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.btn_accepts) != null) {
                return view;
            }
        }
        return null;
    }

    public static String customerBooks(int bookingType) {
        return TripRoutes.customerBooks(CUSTOMER, DRIVER, bookingType, "MG Road Metro Station, Bengaluru",
                12.9756, 77.6066, "Koramangala 5th Block, Bengaluru", 12.9352, 77.6245, "CASH");
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The end of the test is the end of the process: tracking torn down and the workers' threads ended. */
    public static void stop() throws Exception {
        DriverOnlineOfflineStatusManager.getInstance().resetDriverLocationTrackStarted();
        OVApplication.getInstance().getAppWorkManager().cancelAllWork().getResult().get(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 5_000;
        boolean running = true;
        while (running && System.currentTimeMillis() < end) {
            running = false;
            for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : e.getValue()) {
                    if (frame.getClassName().equals(DriverLocationUpdateInitiatorWorker.class.getName())) {
                        e.getKey().interrupt();
                        running = true;
                    }
                }
            }
            Thread.sleep(20);
        }
        // Calls in flight wait for the main thread (the id token): it runs until they are done.
        end = System.currentTimeMillis() + 5_000;
        while (!AppTestSupport.waitingOnMainThread().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The app leaves the screen and its process ends: the process lifecycle, kept by a singleton across
        // tests, counts no screen any more and has no observer of this app left.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        process.removeObserver(OVApplication.getInstance());
        AppTestSupport.resetScreenCount();
    }
}
