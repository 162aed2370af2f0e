package com.torvalor.ovdriver.view.activity.trip.spotbooking;

import static com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotBookingSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.spotbooking.ShadowPlaceGeocoder;
import com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete.PlacesSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class SpotCabBookingTest {

    private Application app;

    @Before
    public void setUp() {
        app = startOnline();
    }

    @Test
    public void walkInCustomerIsBookedFromMobileNumberToSubmittedBooking() {
        DashBoardActivity dashboard = AppTestSupport.launch(new Intent(app, DashBoardActivity.class), DashBoardActivity.class);
        dashboard.findViewById(R.id.spotBookingLayout).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SpotCabBooking.class.getName(), opened.getComponent().getClassName());
        SpotCabBooking screen = AppTestSupport.launch(opened, SpotCabBooking.class);

        verifyCustomer(screen, "9988776655");
        List<Map<String, Object>> created = customersWithMobile("9988776655");
        assertEquals(1, created.size());

        // Destination searched by name on the search screen the booking screen opens.
        screen.findViewById(R.id.destinationAddressBar).performClick();
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        PlacesSearchActivity places = AppTestSupport.launch(search.intent, PlacesSearchActivity.class);
        AutoCompleteTextView field = places.findViewById(R.id.search_et);
        field.setText("forum");
        AppTestSupport.waitFor(() -> field.getAdapter().getCount() == 1);
        pickRow(field, 0);
        AppTestSupport.waitFor(places::isFinishing);
        shadowOf(screen).receiveResult(search.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());

        // Route and fare, then the booking.
        AppTestSupport.waitFor(() -> visible(screen, R.id.submitSpotBookingRequest));
        assertEquals("Forum Mall", text(screen, R.id.destinationAddressBar));
        assertEquals(1, map(screen).getPolylines().size());
        screen.findViewById(R.id.submitSpotBookingRequest).performClick();
        AppTestSupport.waitFor(() -> OVApplication.getInstance().isOnTrip());

        String customerId = (String) created.get(0).get("customerId");
        String bookingId = (String) FirestoreData.get("global_customers/" + customerId).get("customerCurrentBookingId");
        Map<String, Object> booking = FirestoreData.get("app_Bookings/" + bookingId);
        assertNotNull(booking);
        assertEquals(DRIVER_ID, booking.get("driverId"));
        assertEquals(201L, ((Map<?, ?>) booking.get("tripBasicInfo")).get("bookingType"));
        Map<String, Object> process = FirestoreData.get("app_initiate_booking_process/" + DRIVER_ID);
        assertEquals(bookingId, process.get("currentBookingIdIfAny"));
        assertEquals(4L, process.get("driverCurrentTripStatusUpdate"));
    }
}
