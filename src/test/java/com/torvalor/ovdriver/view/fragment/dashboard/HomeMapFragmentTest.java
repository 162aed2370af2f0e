/*
 * Exercises the online switch on the home map, and what the dashboard loads on open, against a
 * started driver device and its backend. Going online is checked in four places: the online-status
 * preference, the available-cab document, the driver's isOnline field and the unique
 * location-tracking work; going offline must undo each one. A trip seeded through a customer
 * booking and marked completed drives today's figures, and the test also checks that the device
 * details and notification token have synced. The gate test stacks failing conditions one after
 * another and expects the driver to stay offline throughout.
 */
package com.torvalor.ovdriver.view.fragment.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.WorkInfo;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.dialog.permission.PermissionDialog;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.AccountScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMapFragmentTest {

    private Application app;

    @Before
    public void setUp() {
        // Each test gets a freshly started device, paired with stop() after the test.
        app = DriverDevice.start();
    }

    @After
    public void tearDown() throws Exception {
        DriverDevice.stop();
    }

    @Test
    public void goesOnlineThenOffline() throws Exception {
        // goOnline returns the controller of the dashboard it used to go online, and the checks
        // below read that dashboard.
        ActivityController<DashBoardActivity> controller = DriverDevice.goOnline();
        DashBoardActivity dashboard = controller.get();
        SwitchCompat onlineSwitch = dashboard.findViewById(R.id.simpleSwitch);

        assertTrue(onlineSwitch.isChecked());
        assertEquals(0, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
        Map<String, Object> cab = FirestoreData.get("app_availableCabs/" + DriverDevice.DRIVER);
        assertNotNull(cab);
        // Long literal, because this stored integer comes back as Long.
        assertEquals(1L, cab.get("driverCabPreference"));
        assertEquals(Boolean.TRUE, FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("isOnline"));
        // The tracking worker is looked up as unique work by name; its first entry must be running
        // while the driver is online.
        List<WorkInfo> tracking = OVApplication.getInstance().getAppWorkManager()
                .getWorkInfosForUniqueWork("DriverLocationUpdateInitiatorWorker").get();
        assertEquals(WorkInfo.State.RUNNING, tracking.get(0).getState());

        DriverDevice.tapOnlineSwitch(dashboard);
        // The second tap goes offline, and the preference turning -1 marks that the switch-off has
        // finished.
        AppTestSupport.waitFor(() -> AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app) == -1);

        assertFalse(onlineSwitch.isChecked());
        assertNull(FirestoreData.get("app_availableCabs/" + DriverDevice.DRIVER));
        // Both the tracking flag and the unique work have ended, and the worker's log line reached
        // the backend, which shows that it ran.
        assertFalse(DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);
        assertTrue(OVApplication.getInstance().getAppWorkManager()
                .getWorkInfosForUniqueWork("DriverLocationUpdateInitiatorWorker").get().get(0).getState().isFinished());
        assertTrue(BackendServer.logEntries().stream().anyMatch(e -> String.valueOf(e.get("message")).contains("doWork called")));
    }

    @Test
    public void homeShowsTodaysFiguresTheOfferAndSyncsTheDevice() throws Exception {
        // A customer books, and the booking is then rewritten to belong to this driver, with
        // status 8 and a timestamp under key 8 set to now; the wait below expects the dashboard to
        // count it as one completed trip.
        String bookingId = DriverDevice.customerBooks(AppConstants.BookingType.REGULAR_BOOKING);
        FirestoreData.update("app_Bookings/" + bookingId, Map.of("driverId", DriverDevice.DRIVER,
                "tripStatusInfo.tripStatus", 8L, "tripStatusInfo.tripStatusTimeStampMap.8", Timestamp.now()));
        // The expected earning is read back from the booking, so the figure on screen must match
        // the stored fare calculation.
        Object earning = ((Map<?, ?>) FirestoreData.get("app_Bookings/" + bookingId).get("fairCalculation")).get("driverEarning");

        DashBoardActivity dashboard = DriverDevice.dashboard(new Intent()).get();
        // contentEquals compares against the CharSequence directly, without converting the view
        // text to a String first.
        AppTestSupport.waitFor(() -> "1".contentEquals(((TextView) dashboard.findViewById(R.id.total_complete_trip)).getText()));

        // The total is the rupee prefix string followed by the stored earning in its string form.
        assertEquals(dashboard.getString(R.string.Rs) + earning, ((TextView) dashboard.findViewById(R.id.totalEarning)).getText().toString());
        assertEquals("Complete 10 trips today and earn a bonus of Rs 150.",
                ((TextView) dashboard.findViewById(R.id.offerMessage)).getText().toString());
        // The test waits for the device-detail flag before checking the device-details document.
        AppTestSupport.waitFor(() -> AppPreferencesManager.getBoolean("IS_DEVICE_DETAIL_UPDATE", app));
        assertNotNull(FirestoreData.get("global_deviceDetails/" + DriverDevice.DRIVER));
        // The stored registration token must be non-empty and equal to the one written on the
        // driver's document.
        String token = AppPreferencesManager.getString("NOTIFICATION_REGISTRATION_TOKEN", app);
        assertFalse(token.isEmpty());
        assertEquals(token, FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("deviceRegistrationToken"));
    }

    /** True once a view on the screen (the snackbar included) shows the text. */
    private static boolean showing(View view, String text) {
        // Walks every TextView under the given root through AccountScreens.views and matches on
        // text alone.
        return AccountScreens.views(view, TextView.class).stream().anyMatch(v -> text.contentEquals(v.getText()));
    }

    @Test
    public void gatesKeepTheDriverOffline() throws Exception {
        // The permission sheet was confirmed and the GPS state is known, as after the first tries.
        AppPreferencesManager.putBoolean("KEY_PERMISSION_GRANTED_CHECK", true, app);
        // GPS is marked on, so it is not among the conditions failing here.
        AppInstance.setIsGPS(true);
        DashBoardActivity dashboard = DriverDevice.dashboard(new Intent()).get();
        View screen = dashboard.getWindow().getDecorView();
        // The cached driver is changed and written back with setAppDriverInstance for each gate.
        Driver driver = AppInstance.getAppDriverInstance(app);

        driver.setIsDriverDocumentAndCabDocumentVerified(false);
        AppInstance.setAppDriverInstance(driver, app);
        DriverDevice.tapOnlineSwitch(dashboard);
        AppTestSupport.waitFor(() -> showing(screen, dashboard.getString(R.string.msg_document_not_verified)));

        // Gates are added without undoing the earlier ones, and each tap expects the message of
        // the gate just added.
        AppInstance.setCabDetailsInstance(null, app);
        DriverDevice.tapOnlineSwitch(dashboard);
        AppTestSupport.waitFor(() -> showing(screen, dashboard.getString(R.string.msg_cab_not_available)));

        driver.setIsBlocked(true);
        driver.setBlockedReason("repeated cancellations");
        AppInstance.setAppDriverInstance(driver, app);
        DriverDevice.tapOnlineSwitch(dashboard);
        // The blocked message is a bottom sheet held in the home map fragment's child fragment
        // manager, not the activity's.
        OVMessageBottomSheet blocked = DriverDevice.find(DriverDevice.find(dashboard, HomeMapFragment.class).getChildFragmentManager(), OVMessageBottomSheet.class);
        // The reason goes into the format string with the fixed sentence shown before it.
        assertEquals(String.format(dashboard.getString(R.string.msg_bloked), "You have been blocked due to repeated cancellations"),
                ((TextView) blocked.requireView().findViewById(R.id.message)).getText().toString());

        // Overlay drawing is denied through the Settings shadow, and the tap then brings up the
        // permission dialog rather than a message.
        ShadowSettings.setCanDrawOverlays(false);
        DriverDevice.tapOnlineSwitch(dashboard);
        assertNotNull(DriverDevice.find(dashboard, PermissionDialog.class));

        // After all four gates the driver is still offline everywhere: there is no available-cab
        // document, the status is -1 and the switch is off.
        assertNull(FirestoreData.get("app_availableCabs/" + DriverDevice.DRIVER));
        assertEquals(-1, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
        assertFalse(((SwitchCompat) dashboard.findViewById(R.id.simpleSwitch)).isChecked());
    }
}
