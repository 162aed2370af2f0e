/*
 * Drives the spot booking screen end to end under Robolectric, each test starting from the online
 * driver that startOnline prepares. The screen is opened from the dashboard card, from a geo link
 * routed through the splash screen, or from a direct intent. A walk-in customer is verified by
 * mobile number, and the destination is then set by place search, map pin or the link. Assertions
 * read both the screen's views and the Firestore documents the flow writes: the created customer,
 * the booking and the driver's booking-process record. The refusal tests check that an offline
 * driver, an unserved destination, identical pick-up and drop, and a customer already on a booking
 * never reach a written booking.
 */
package com.torvalor.ovdriver.view.activity.trip.spotbooking;

import static com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotBookingSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.spotbooking.ShadowPlaceGeocoder;
import com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete.PlacesSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every test runs with ShadowPlaceGeocoder installed; the place names asserted below are the ones
 * the screens get while it is in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class SpotCabBookingTest {

    /**
     * The application startOnline returned for the current test, used for intents, preferences and
     * string lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test starts from a fresh online driver at the MG Road location, so every flow waits
        // for the same pick-up name.
        app = startOnline();
    }

    @After
    public void tearDown() {
        // The process lifecycle outlives each test's application, so it is stepped back after
        // every test; otherwise the next test's start would find it still in the state this one
        // left.
        toBackground();
    }

    @Test
    public void walkInCustomerIsBookedFromMobileNumberToSubmittedBooking() {
        // The dashboard card is the normal way in, so the test first proves that it routes to the
        // booking screen.
        DashBoardActivity dashboard = AppTestSupport.launch(new Intent(app, DashBoardActivity.class), DashBoardActivity.class);
        dashboard.findViewById(R.id.spotBookingLayout).performClick();
        // Robolectric records the started intent instead of opening it, so the test launches the
        // booking screen itself from that intent.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SpotCabBooking.class.getName(), opened.getComponent().getClassName());
        SpotCabBooking screen = AppTestSupport.launch(opened, SpotCabBooking.class);

        // After verification exactly one customer document holds this mobile number; its
        // customerId is used later to find the booking.
        verifyCustomer(screen, "9988776655");
        List<Map<String, Object>> created = customersWithMobile("9988776655");
        assertEquals(1, created.size());

        // Destination searched by name on the search screen the booking screen opens.
        screen.findViewById(R.id.destinationAddressBar).performClick();
        // The booking screen opens the search screen for a result; the recorded request carries
        // the intent that the result must be matched to when it is fed back.
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        PlacesSearchActivity places = AppTestSupport.launch(search.intent, PlacesSearchActivity.class);
        AutoCompleteTextView field = places.findViewById(R.id.search_et);
        field.setText("forum");
        // Suggestions arrive asynchronously, so the row is picked only once the adapter holds the
        // single match for the query.
        AppTestSupport.waitFor(() -> field.getAdapter().getCount() == 1);
        pickRow(field, 0);
        // Picking a row makes the search screen set its result and finish, so waiting on
        // isFinishing ensures the result code and intent are in place.
        AppTestSupport.waitFor(places::isFinishing);
        // Robolectric does not pass results between activities on its own, so the search screen's
        // result is handed to the booking screen's onActivityResult here.
        shadowOf(screen).receiveResult(search.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());

        // Route and fare, then the booking.
        AppTestSupport.waitFor(() -> visible(screen, R.id.submitSpotBookingRequest));
        // The destination shows the picked place's name, and one polyline means a single route was
        // drawn to it.
        assertEquals("Forum Mall", text(screen, R.id.destinationAddressBar));
        assertEquals(1, map(screen).getPolylines().size());
        screen.findViewById(R.id.submitSpotBookingRequest).performClick();
        // Submission counts as done once the application reports a trip in progress; only then are
        // the booking documents read.
        AppTestSupport.waitFor(() -> OVApplication.getInstance().isOnTrip());

        // The customer document is read again by id, because the booking id is written to it
        // during submission.
        String customerId = (String) created.get(0).get("customerId");
        String bookingId = (String) FirestoreData.get("global_customers/" + customerId).get("customerCurrentBookingId");
        Map<String, Object> booking = FirestoreData.get("app_Bookings/" + bookingId);
        assertNotNull(booking);
        assertEquals(DriverDevice.DRIVER, booking.get("driverId"));
        // Long literals, because assertEquals compares boxed objects and these stored integers
        // come back as Long.
        assertEquals(201L, ((Map<?, ?>) booking.get("tripBasicInfo")).get("bookingType"));
        // What the trip screen shows for a spot booking: the fare of the chosen cab and the start OTP.
        assertTrue((Double) ((Map<?, ?>) booking.get("fairCalculation")).get("fareCostWithGst") > 60.0);
        // The start OTP must be exactly four digits.
        assertTrue(((String) ((Map<?, ?>) booking.get("otpDetails")).get("startTripOTP")).matches("[0-9]{4}"));
        Map<String, Object> process = FirestoreData.get("app_initiate_booking_process/" + DriverDevice.DRIVER);
        // The driver's booking-process document points at the same booking, which ties the driver
        // to it.
        assertEquals(bookingId, process.get("currentBookingIdIfAny"));
        assertEquals(4L, process.get("driverCurrentTripStatusUpdate"));
    }

    @Test
    public void destinationIsSetByTheMapPin() {
        // Launched straight from an intent, skipping the dashboard card that the first test
        // already covers.
        SpotCabBooking screen = AppTestSupport.launch(new Intent(app, SpotCabBooking.class), SpotCabBooking.class);
        verifyCustomer(screen, "9123456780");

        screen.findViewById(R.id.setDropLocationPinImageView).performClick();
        // Tapping the drop pin switches to pin mode, in which both the confirm button and the pin
        // image show.
        assertTrue(visible(screen, R.id.setLocationByPin) && visible(screen, R.id.locationPinImageView));
        // map() waits for getMapAsync, so the camera is moved only on a ready map.
        GoogleMap map = map(screen);
        // The driver drags the map until the pin is on Lalbagh.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(12.9507, 77.5848)));
        // Moving the camera renames the destination; confirm is tapped only once that name has
        // settled.
        AppTestSupport.waitFor(() -> text(screen, R.id.destinationAddressBar).equals("Lalbagh Botanical Garden"));
        screen.findViewById(R.id.setLocationByPin).performClick();

        AppTestSupport.waitFor(() -> visible(screen, R.id.submitSpotBookingRequest));
        // Confirming leaves pin mode, and the route to the pinned point is drawn as one polyline.
        assertFalse(visible(screen, R.id.locationPinImageView));
        assertEquals(1, map.getPolylines().size());
    }

    @Test
    public void geoLinkOpensSpotBookingWithTheDestinationPreset() {
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", DriverDevice.DRIVER, app);
        // A geo link with latitude, longitude and a zoom query, aimed at the splash screen;
        // splashRoute returns the intent the splash screen starts for it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:12.9987,77.5921?z=15"), app, SplashScreenActivity.class);
        Intent opened = AppTestSupport.splashRoute(link);
        // The link must lead to the booking screen, and the destination set from it shows once the
        // customer is verified.
        assertEquals(SpotCabBooking.class.getName(), opened.getComponent().getClassName());

        SpotCabBooking screen = AppTestSupport.launch(opened, SpotCabBooking.class);
        verifyCustomer(screen, "9123456780");
        AppTestSupport.waitFor(() -> visible(screen, R.id.submitSpotBookingRequest));
        assertEquals("Bangalore Palace", text(screen, R.id.destinationAddressBar));
    }

    @Test
    public void sameSourceAndDestinationIsRefused() {
        SpotCabBooking screen = AppTestSupport.launch(new Intent(app, SpotCabBooking.class), SpotCabBooking.class);
        verifyCustomer(screen, "9123456780");

        // The pin starts on the pick-up point; the driver confirms it without moving the map.
        screen.findViewById(R.id.setDropLocationPinImageView).performClick();
        // The pin starts on the pick-up point, so with no camera move the destination resolves to
        // the pick-up's own name.
        AppTestSupport.waitFor(() -> text(screen, R.id.destinationAddressBar).equals("MG Road Metro Station"));
        screen.findViewById(R.id.setLocationByPin).performClick();
        // Runs pending main-looper work and advances the clock half a second, so the refusal toast
        // is posted before the assertions.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(app.getString(R.string.err_source_dest_same), ShadowToast.getTextOfLatestToast());
        // A refused pair draws no route and never offers submission.
        assertTrue(map(screen).getPolylines().isEmpty());
        assertFalse(visible(screen, R.id.submitSpotBookingRequest));
    }

    // ---- rules of entry, route, fare and submission ----

    @Test
    public void spotBookingCardRefusesWhileOffline() {
        // Overrides the online value that startOnline stored, so the dashboard sees the driver as
        // offline.
        AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", -1, app);
        DashBoardActivity dashboard = AppTestSupport.launch(new Intent(app, DashBoardActivity.class), DashBoardActivity.class);
        // Drains any activity the dashboard started while launching, so the null check below
        // concerns only the card tap.
        shadowOf(dashboard).getNextStartedActivity();
        dashboard.findViewById(R.id.spotBookingLayout).performClick();

        assertEquals(app.getString(R.string.driver_is_offline), ShadowToast.getTextOfLatestToast());
        // No screen was started: the card stops at the toast.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void destinationOutsideTheServiceAreaGetsNoFareAndResetsThePlaces() {
        // The geo link sets a destination that the service does not cover.
        SpotCabBooking screen = AppTestSupport.launch(geoIntent("geo:12.3052,76.6552"), SpotCabBooking.class);
        // enterMobile is used instead of verifyCustomer: the places are reset here, so the pick-up
        // never shows MG Road and verifyCustomer's wait would not end.
        enterMobile(screen, "9123456780");

        AppTestSupport.waitFor(() -> messageSheet(screen) != null);
        assertEquals("Spot booking is not available for this location.", messageSheet(screen));
        // Both places are cleared to empty text along with the refusal.
        assertEquals("", text(screen, R.id.sourceAddressBar));
        assertEquals("", text(screen, R.id.destinationAddressBar));
        assertFalse(visible(screen, R.id.submitSpotBookingRequest));
    }

    @Test
    public void customerOnAnotherBookingCannotBeBookedAgain() {
        // Opened with a destination already set, so the flow reaches the submit button without a
        // search.
        SpotCabBooking screen = AppTestSupport.launch(geoIntent("geo:12.9346,77.6113"), SpotCabBooking.class);
        // The assertions below expect this number's customer to be refused as already being on
        // another booking.
        verifyCustomer(screen, "9000022222");
        AppTestSupport.waitFor(() -> visible(screen, R.id.submitSpotBookingRequest));
        // The booking ids taken before the tap, used afterwards to show that no booking document
        // was added.
        List<String> bookings = FirestoreData.documentIds("app_Bookings");

        screen.findViewById(R.id.submitSpotBookingRequest).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(app.getString(R.string.msg_customer_on_another_booking), ShadowToast.getTextOfLatestToast());
        // The list is unchanged, entry for entry and in order, so the refused submission wrote no
        // booking.
        assertEquals(bookings, FirestoreData.documentIds("app_Bookings"));
        assertFalse(OVApplication.getInstance().isOnTrip());
    }

    /**
     * Puts the geo URI straight on the booking screen's intent, without the splash route that the
     * link test goes through.
     */
    private Intent geoIntent(String uri) {
        return new Intent(app, SpotCabBooking.class).setData(Uri.parse(uri));
    }
}
