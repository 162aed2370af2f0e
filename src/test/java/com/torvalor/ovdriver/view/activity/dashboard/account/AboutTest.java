package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;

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
        assertEquals(app.getString(R.string.outstation_setting_change_msg), ShadowToast.getTextOfLatestToast());
        assertNotNull(FirestoreData.get("global_drivers/" + AccountScreens.DRIVER_ID));
        assertNull(AppTestSupport.nextStarted());
    }
}
