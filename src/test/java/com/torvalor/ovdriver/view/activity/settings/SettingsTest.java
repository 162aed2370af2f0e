/*
 * Robolectric tests of the settings screen. Each test signs in through AccountScreens, opens
 * settings from the navigation drawer and taps a switch row. It then checks four things: the
 * toast, the switch state, the driver document in the in-memory FirestoreData, and the driver
 * object cached in AppInstance. The first test expects a change to be accepted. The other two
 * expect it to be refused and the switch to keep its old state.
 */
package com.torvalor.ovdriver.view.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.view.activity.dashboard.account.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
    }

    /**
     * Reads one field of the signed-in driver's document at global_drivers/<DriverDevice.DRIVER>
     * as the backend currently holds it.
     */
    private static Object stored(String field) {
        return FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get(field);
    }

    @Test
    public void rentalSwitchedOnWhileOffline() {
        AccountScreens.signIn(app, -1);
        SettingsActivity screen = AccountScreens.openFromDrawer(R.id.nav_settings, SettingsActivity.class);
        CompoundButton rental = screen.findViewById(R.id.rental_switch);
        assertFalse(rental.isChecked());
        // The tap goes to the whole row rather than to the switch. The switch only turns on once
        // the update is answered, so the test polls for it instead of checking at once.
        screen.findViewById(R.id.rental_switch_layout).performClick();
        AppTestSupport.waitFor(rental::isChecked);
        assertEquals("Your settings have been updated.", ShadowToast.getTextOfLatestToast());
        // The accepted change must show in both places: the stored backend field and the locally
        // cached driver.
        assertEquals(true, stored("isRental"));
        assertTrue(AppInstance.getAppDriverInstance(app).isRental());
    }

    @Test
    public void switchRefusedWhileOnline() {
        // Signs in with 0 instead of the -1 used by the other tests. Under this sign-in, tapping
        // the AC row is expected to be refused with the outstation message, leaving the switch
        // checked and the stored value true.
        AccountScreens.signIn(app, 0);
        SettingsActivity screen = AccountScreens.openFromDrawer(R.id.nav_settings, SettingsActivity.class);
        CompoundButton ac = screen.findViewById(R.id.ac_cab_switch);
        screen.findViewById(R.id.ac_cab_switch_layout).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.outstation_setting_change_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(ac.isChecked());
        assertEquals(true, stored("isACAvailable"));
    }
    @Test
    public void refusedChangeKeepsTheSwitchAndAutoCabsHaveNoOutstation() {
        AccountScreens.signIn(app, -1);
        CabDetails cab = AppInstance.getCabDetailsInstance(app);
        // With cab preference 99, the test expects the outstation row to be hidden. The changed
        // cab is written back so that the settings screen reads it.
        cab.setCabPreference(99);
        AppInstance.setCabDetailsInstance(cab, app);
        // With the driver document removed, the rental update cannot be stored. The test expects
        // the oops toast, the rental switch left off and the cached driver still not rental.
        FirestoreData.delete("global_drivers/" + DriverDevice.DRIVER);
        SettingsActivity screen = AccountScreens.openFromDrawer(R.id.nav_settings, SettingsActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.outstation_setting_layout).getVisibility());
        screen.findViewById(R.id.rental_switch_layout).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.oops_message), ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) screen.findViewById(R.id.rental_switch)).isChecked());
        assertFalse(AppInstance.getAppDriverInstance(app).isRental());
    }
}
