/*
 * Robolectric tests of the customer mobile sheet on the spot-booking screen. Each test starts the
 * app online, launches SpotCabBooking and types a number into the sheet with the
 * SpotBookingSupport helpers. The shadow geocoder is installed, so place lookups come from the
 * seed. A short number and an empty one are refused locally with a toast. A known number is
 * matched to its existing customer, and a blocked number is refused with a message shown as a
 * snackbar inside the sheet's own dialog. Customer counts taken before and after prove that
 * nothing new was written to global_customers.
 */
package com.torvalor.ovdriver.view.activity.spotbooking;

import static com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotBookingSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.dashboard.account.AccountScreens;
import com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotCabBooking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class MobileVerificationFragmentTest {

    private Application app;
    private SpotCabBooking screen;

    @Before
    public void setUp() {
        // toBackground in tearDown undoes this online start after each test.
        app = startOnline();
        screen = AppTestSupport.launch(new Intent(app, SpotCabBooking.class), SpotCabBooking.class);
    }

    @After
    public void tearDown() {
        toBackground();
    }

    @Test
    public void invalidMobileNumberIsRefused() {
        // Counts customers first, so the test can prove the refused number added none.
        int customers = FirestoreData.documentIds("global_customers").size();
        // Five digits are expected to fail the number check.
        enterMobile(screen, "98765");
        // Idling the main looper for 500 ms lets the check and its toast run before the
        // assertions.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(app.getString(R.string.err_valid_mobile_no), ShadowToast.getTextOfLatestToast());
        // The sheet stays open, so a corrected number can be typed again.
        assertTrue(sheet(screen).getDialog().isShowing());
        assertEquals(customers, FirestoreData.documentIds("global_customers").size());
    }

    // ---- rules of the number check ----

    @Test
    public void emptyMobileNumberAsksForOne() {
        enterMobile(screen, "");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(app.getString(R.string.err_empty_mobile_no), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet(screen).getDialog().isShowing());
    }

    @Test
    public void knownCustomerIsFoundAndNotRegisteredAgain() {
        int customers = FirestoreData.documentIds("global_customers").size();
        // A seeded number: exactly one customer has it afterwards, and the total is unchanged, so
        // no duplicate was registered.
        verifyCustomer(screen, "9123456780");

        assertEquals(1, customersWithMobile("9123456780").size());
        assertEquals(customers, FirestoreData.documentIds("global_customers").size());
    }

    @Test
    public void blockedCustomerIsRefusedWithTheServerMessage() {
        MobileVerificationFragment sheet = sheet(screen);
        // The refusal text comes from the server. It is shown as a snackbar attached to the
        // sheet's dialog window, not as a toast, hence the search under that window's decor view.
        enterMobile(screen, "9000011111");
        AppTestSupport.waitFor(() -> snackbarText(sheet.getDialog().getWindow().getDecorView()) != null);

        assertEquals("This customer is blocked and cannot be booked.", snackbarText(sheet.getDialog().getWindow().getDecorView()));
        assertNotNull(sheet(screen));
        assertTrue(sheet.getDialog().isShowing());
        // The pick-up bar stays empty because the booking did not go past the refused customer.
        assertEquals("", text(screen, R.id.sourceAddressBar));
    }

    /**
     * Walks every view under the given root through AccountScreens.views and takes the first one
     * with Material's snackbar_text id. It returns that view's text, or null while no snackbar is
     * shown, so waitFor can poll it.
     */
    private static String snackbarText(View view) {
        return AccountScreens.views(view, View.class).stream().filter(v -> v.getId() == com.google.android.material.R.id.snackbar_text)
                .findFirst().map(v -> ((TextView) v).getText().toString()).orElse(null);
    }
}
