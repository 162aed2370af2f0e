/*
 * Robolectric tests for the edit-profile screen opened from the drawer. texts gathers the text of
 * every TextView under the window's decor view, so a value can be found without knowing which view
 * shows it. The second test clears the cached driver so the profile has to come from the stored
 * driver document. It then deletes that document and checks that the failure toast is shown.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    /**
     * EditText extends TextView, so input contents are gathered along with labels; the list is
     * rebuilt on each call, which suits repeated polling.
     */
    static List<String> texts(EditProfileActivity screen) {
        List<String> out = new ArrayList<>();
        for (TextView v : AccountScreens.views(screen.getWindow().getDecorView(), TextView.class)) {
            out.add(v.getText().toString());
        }
        return out;
    }

    @Test
    public void profileShown() {
        EditProfileActivity screen = AccountScreens.openFromDrawer(R.id.nav_profile, EditProfileActivity.class);
        // Waits for the seeded phone number to appear before checking the name field and the
        // email.
        AppTestSupport.waitFor(() -> texts(screen).contains("9876543210"));
        assertEquals("Ravi Kumar", ((EditText) screen.findViewById(R.id.input_first_name)).getText().toString());
        assertTrue(texts(screen).contains("ravi.kumar@example.com"));
    }
    @Test
    public void profileFetchedWhenNotCachedAndRefusalToldToTheDriver() {
        // With the cached driver set to null, the name below can only come from the stored driver
        // document.
        AppInstance.setAppDriverInstance(null, app);
        EditProfileActivity screen = AccountScreens.openFromDrawer(R.id.nav_profile, EditProfileActivity.class);
        AppTestSupport.waitFor(() -> "Ravi Kumar".contentEquals(((EditText) screen.findViewById(R.id.input_first_name)).getText()));

        // With the driver document gone, a fresh launch has nothing to load and ends in the
        // failure toast.
        FirestoreData.delete("global_drivers/" + DriverDevice.DRIVER);
        AppTestSupport.launch(new Intent(app, EditProfileActivity.class), EditProfileActivity.class);
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.err_firestore_call_failure), ShadowToast.getTextOfLatestToast());
    }
}
