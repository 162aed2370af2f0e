/*
 * Tests the About screen opened from the dashboard drawer, with the seed driver signed in through
 * AccountScreens.signIn at a chosen online status. While online (0), delete account is refused
 * with a toast; the driver document stays and nothing is started. While offline (-1), the screen
 * shows the version and opens the terms and privacy links as view intents with the resource URLs.
 * Delete then removes the global_drivers document, signs out, clears the cached driver and returns
 * to login.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
    }

    @Test
    public void deleteAccountRefusedWhileOnline() {
        AccountScreens.signIn(app, 0);
        AboutActivity screen = AccountScreens.openFromDrawer(R.id.nav_about, AboutActivity.class);
        screen.findViewById(R.id.delete_account).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal reuses the message the app shows for settings that cannot change while
        // online.
        assertEquals(app.getString(R.string.outstation_setting_change_msg), ShadowToast.getTextOfLatestToast());
        assertNotNull(FirestoreData.get("global_drivers/" + DriverDevice.DRIVER));
        assertNull(AppTestSupport.nextStarted());
    }
    @Test
    public void versionLinksAndDeleteWhileOffline() {
        AccountScreens.signIn(app, -1);
        AboutActivity screen = AccountScreens.openFromDrawer(R.id.nav_about, AboutActivity.class);
        // The version line is the text_version format filled with 2.25.
        assertEquals(app.getString(R.string.text_version, "2.25"),
                ((TextView) screen.findViewById(R.id.versionName)).getText().toString());
        screen.findViewById(R.id.tAndCView).performClick();
        assertEquals(app.getString(R.string.t_and_c_url), AppTestSupport.nextStarted().getDataString());
        screen.findViewById(R.id.privacyPolicyView).performClick();
        assertEquals(app.getString(R.string.privacy_policy__url), AppTestSupport.nextStarted().getDataString());

        screen.findViewById(R.id.delete_account).performClick();
        // Deletion and its toast arrive asynchronously, so the test waits for both before checking
        // navigation.
        AppTestSupport.waitFor(() -> FirestoreData.get("global_drivers/" + DriverDevice.DRIVER) == null
                && ShadowToast.getTextOfLatestToast() != null);
        // Idling runs the posted move to login so that nextStarted can see it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AppInstance.getAppDriverInstance(app));
    }
}
