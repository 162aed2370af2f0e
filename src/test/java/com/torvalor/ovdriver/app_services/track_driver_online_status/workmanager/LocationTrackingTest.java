/*
 * Robolectric tests of the driver's location tracking once online. Each test starts a signed-in
 * driver device, goes online through the dashboard and then checks what reaches the backend's data
 * and the app's preferences. The driver device is started fresh in setUp, and tearDown ends the
 * tracking work and its threads. A real GPS fix is written to the driver's available-cab entry. A
 * mock fix takes the driver offline instead. A keep-alive alarm restarts tracking that was stopped
 * while the app was in the background.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.firebase.firestore.FirestoreData;
import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.nointernet.NoInternetConnectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {

    private Application app;

    @Before
    public void setUp() {
        app = DriverDevice.start();
    }

    @After
    public void tearDown() throws Exception {
        DriverDevice.stop();
    }

    /**
     * Reads the "l" point of the driver's available-cab document straight from the backend data,
     * not through the app.
     */
    private GeoPoint serverLocation() {
        return (GeoPoint) FirestoreData.get("app_availableCabs/" + DriverDevice.DRIVER).get("l");
    }

    @Test
    public void fixWhileOnlineIsSentToTheServer() throws Exception {
        DriverDevice.goOnline();
        // Going online alone leaves the point at 0.0; a delta of 0 demands an exact match.
        assertEquals(0.0, serverLocation().getLatitude(), 0);

        DriverDevice.fix(12.9352, 77.6245, false);
        // The fix's exact double reaches the server unchanged, so equality ends the wait.
        AppTestSupport.waitFor(() -> serverLocation().getLatitude() == 12.9352);

        assertEquals(77.6245, serverLocation().getLongitude(), 0);
        Location stored = AppInstance.getDriverUpdatedLocation(app);
        assertEquals(12.9352, stored.getLatitude(), 0);
        assertEquals(0, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
    }

    @Test
    public void mockFixTakesTheDriverOfflineAndShowsTheWarning() throws Exception {
        DriverDevice.goOnline();

        DriverDevice.fix(12.9352, 77.6245, true);
        Intent warning = AppTestSupport.started(NoInternetConnectionActivity.class);

        assertTrue(warning.getBooleanExtra("IS_CALL_FROM_MOCK_LOCATION", false));
        // After the mock fix the stored status is -1, where a good fix left 0.
        assertEquals(-1, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
        // The latitude is still 0.0, so the mock fix was never sent.
        assertEquals(0.0, serverLocation().getLatitude(), 0);
    }

    @Test
    public void keepAliveCheckRestartsTrackingStoppedWhileTheAppIsAway() throws Exception {
        ActivityController<DashBoardActivity> dashboard = DriverDevice.goOnline();
        dashboard.pause().stop();
        // The idle second gives the app time to schedule the alarm whose pending intent is read
        // next.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        Intent check = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(CheckOVService.class.getName(), check.getComponent().getClassName());

        // The system stops the tracking work while the app is away; then the alarm goes off.
        OVApplication.getInstance().getAppWorkManager().cancelUniqueWork("DriverLocationUpdateInitiatorWorker").getResult().get();
        // Waiting for the flag to clear means the later wait proves that the service set it again.
        AppTestSupport.waitFor(() -> !DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);
        // The service is started with the alarm's intent, as its delivery would do.
        Robolectric.buildService(CheckOVService.class, check).create().startCommand(0, 1);

        AppTestSupport.waitFor(() -> DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
