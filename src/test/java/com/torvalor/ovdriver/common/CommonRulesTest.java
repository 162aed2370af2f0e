/*
 * Checks shared helpers against a fresh app from AppTestSupport.start(). The preference manager
 * must return null for an absent string and -1 for an absent int. The splash must route a geo view
 * intent by stored driver and online status. The distance helper must return kilometres, and the
 * duration helper must render whole days. Each test writes only the preferences it needs on top of
 * that fresh start.
 */
package com.torvalor.ovdriver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.GeoQueryUtility;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotCabBooking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the shared classes that the jobs rest on: preference defaults read by the routing,
 * the distance between two points, and durations in days, hours and minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
    }

    @Test
    public void absentPreferencesReadAsNothingStoredAndOffline() {
        assertNull(AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", app));
        // -1 is the value the routing reads as offline when nothing is stored.
        assertEquals(-1, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
        AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", 0, app);
        // Removing the key restores the -1 default rather than leaving the last stored 0.
        AppPreferencesManager.removeSharedPrefKey(app, "DRIVER_ONLINE_STATUS");
        assertEquals(-1, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
    }

    @Test
    public void aGeoLinkOpensSpotBookingOnlyForADriverWhoIsOnline() {
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", DriverDevice.DRIVER, app);
        // A stored driver with no online status stays on the dashboard for a geo link; once status
        // 0 is stored, the same link opens spot booking.
        assertEquals(DashBoardActivity.class.getName(), splashRouteFor("geo:12.97,77.59"));
        AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", 0, app);
        assertEquals(SpotCabBooking.class.getName(), splashRouteFor("geo:12.97,77.59"));
    }

    @Test
    public void distanceIsInKilometres() {
        // Bengaluru to Chennai, about 290 km in a straight line.
        double km = GeoQueryUtility.calculateDistanceBetweenTwoLocation(new GeoPoint(12.9716, 77.5946), new GeoPoint(13.0827, 80.2707));
        // The tolerance is 5 km, so any great-circle result between 285 and 295 passes.
        assertEquals(290, km, 5);
        // Identical points must give exactly zero, within floating-point noise.
        assertEquals(0, GeoQueryUtility.calculateDistanceBetweenTwoLocation(new GeoPoint(12.97, 77.59), new GeoPoint(12.97, 77.59)), 1e-9);
    }

    @Test
    public void aWholeNumberOfDaysKeepsItsDays() {
        // 1440 minutes: no hours or minutes left over, but still a day.
        assertEquals("1 day 0 hrs 0 min", Utility.timeConvert(1440));
    }

    private String splashRouteFor(String data) {
        // splashRoute returns the intent the splash screen started, and its component names the
        // next activity.
        return AppTestSupport.splashRoute(new Intent(Intent.ACTION_VIEW, Uri.parse(data))).getComponent().getClassName();
    }
}
