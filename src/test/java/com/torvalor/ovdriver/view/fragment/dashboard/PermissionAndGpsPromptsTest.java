/*
 * Taps the online switch on a freshly built dashboard in different permission and GPS states and
 * follows each prompt to its outcome. The shown helper idles the main looper, then finds a prompt
 * among the activity's fragments and their direct children. Before each tap, the tests set which
 * grants, which remembered tick and which GPS provider state are in place. Across the tests,
 * missing permissions bring the permission dialog, granted ones bring the permission check sheet,
 * and granted permissions with the tick but GPS off bring the GPS screen.
 */
package com.torvalor.ovdriver.view.fragment.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.AccountScreens;
import com.torvalor.ovdriver.view.activity.nointernet.TurnOffGpsActivity;
import com.torvalor.ovdriver.view.dialog.permission.PermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The prompts the home map opens when the driver taps the online switch: permissions, the permission check, GPS. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndGpsPromptsTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    private static <F extends Fragment> F shown(FragmentActivity screen, Class<F> type) {
        // Idles first, so fragment transactions posted by the tap are committed before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only one level of child fragments is searched; a prompt nested deeper is not found,
            // and null is returned.
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    @Test
    public void missingPermissionsAskedForUntilAllAreGranted() {
        // setup() takes the activity through create, start and resume so the switch is live, and
        // the controller is kept so the test can pause and resume it later.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity dashboard = controller.get();
        DriverDevice.tapOnlineSwitch(dashboard);
        PermissionDialog dialog = shown(dashboard, PermissionDialog.class);
        assertNotNull(dialog);
        TextView location = dialog.getView().findViewById(R.id.location_permission_btn);
        // The location button is enabled while that permission is missing.
        assertTrue(location.isEnabled());
        // The driver stays offline while the dialog is up.
        assertEquals(-1, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));

        DriverDevice.grantAll(app);
        // After grantAll, the test relies on a pause and resume of the dashboard for the dialog to
        // go away.
        controller.pause().resume();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void permissionCheckSheetRemembersTheTick() {
        // Granting first skips the permission dialog, so the tap leads to the permission check
        // sheet.
        DriverDevice.grantAll(app);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        DriverDevice.tapOnlineSwitch(dashboard);
        PermissionBottomsheetFragment sheet = shown(dashboard, PermissionBottomsheetFragment.class);
        assertNotNull(sheet);
        ((CheckBox) sheet.getView().findViewById(R.id.check_permission_grant)).setChecked(true);
        sheet.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ticking the box and tapping OK must both store the tick and dismiss the sheet.
        assertTrue(AppPreferencesManager.getBoolean("KEY_PERMISSION_GRANTED_CHECK", app));
        assertFalse(sheet.isAdded());
    }

    /** The dashboard is recreated (a rotation) while the permission check is up: its tick is still remembered. */
    @Test
    public void permissionCheckSheetKeptOverARecreatedDashboard() {
        DriverDevice.grantAll(app);
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DriverDevice.tapOnlineSwitch(controller.get());
        assertNotNull(shown(controller.get(), PermissionBottomsheetFragment.class));

        // recreate() destroys the dashboard and builds a new one; the sheet is looked up in the
        // new activity, where the fragment manager restored it.
        PermissionBottomsheetFragment sheet = shown(controller.recreate().get(), PermissionBottomsheetFragment.class);
        ((CheckBox) sheet.getView().findViewById(R.id.check_permission_grant)).setChecked(true);
        sheet.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tick given in the restored sheet is still saved to preferences.
        assertTrue(AppPreferencesManager.getBoolean("KEY_PERMISSION_GRANTED_CHECK", app));
    }

    @Test
    public void gpsOffScreenAsksForSettingsAndLeavesOnceGpsIsOn() {
        DriverDevice.grantAll(app);
        // Permissions and the tick are in place, so GPS is the only prompt left for the tap.
        AppPreferencesManager.putBoolean("KEY_PERMISSION_GRANTED_CHECK", true, app);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The provider and the app's cached GPS flag are both switched off.
        AppInstance.setIsGPS(false);
        DriverDevice.tapOnlineSwitch(Robolectric.buildActivity(DashBoardActivity.class).setup().get());
        // Passing the class to nextStarted selects the started intent for the GPS screen.
        Intent gpsIntent = AppTestSupport.nextStarted(TurnOffGpsActivity.class);
        TurnOffGpsActivity screen = AppTestSupport.launch(gpsIntent, TurnOffGpsActivity.class);

        // The turn-on button is found by its text among the screen's TextViews.
        AccountScreens.views(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> app.getString(R.string.btn_turn_on_gps).contentEquals(v.getText())).findFirst().get().performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // A cancelled return from location settings, with GPS still off, shows the GPS-off toast.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.err_gps_off), ShadowToast.getTextOfLatestToast());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Once GPS is on, focus returning to the screen is followed by the cached flag turning
        // true and the home screen being started.
        screen.onWindowFocusChanged(true);
        assertTrue(AppInstance.isIsGPS());
        Intent home = AppTestSupport.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), home.getComponent().getClassName());
        // The home intent clears the task, so the GPS screen is not left behind it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
