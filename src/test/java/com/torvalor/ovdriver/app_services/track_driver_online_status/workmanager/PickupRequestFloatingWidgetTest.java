/*
 * Robolectric tests for the pickup request overlay that a customer booking raises on an online
 * driver's device. Before each test the simulated device is started, put online at a set location,
 * and held until its request listener is in place. Each test then answers the overlay in one way:
 * it accepts, passes, does not answer, or passes on a spot booking. It checks the requestStatus
 * the app writes to the driver's app_requestedDrivers document and what the app starts next.
 * requestStatus re-reads Firestore on every call, so polling it inside waitFor picks up the app's
 * asynchronous writes.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.model.booking.pojo.BookingTripStatusUpdateReceiver;
import com.torvalor.ovdriver.view.activity.trip.OnTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PickupRequestFloatingWidgetTest {

    @Before
    public void setUp() throws Exception {
        DriverDevice.start();
        DriverDevice.goOnline();
        DriverDevice.fix(12.9716, 77.5946, false);
        // Each test books straight after setup, so setup blocks here until the listener exists and
        // the booking can reach the device.
        DriverDevice.waitForRequestListener();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the device after each test means the next test starts from a fresh device.
        DriverDevice.stop();
    }

    private static Object requestStatus() {
        return FirestoreData.get("app_requestedDrivers/" + DriverDevice.DRIVER).get("requestStatus");
    }

    @Test
    public void acceptedRequestOpensTheTripScreen() {
        String bookingId = DriverDevice.customerBooks(AppConstants.BookingType.REGULAR_BOOKING);
        AppTestSupport.waitFor(() -> DriverDevice.overlay() != null);
        View overlay = DriverDevice.overlay();
        // The overlay must show the booking's pickup address and distance before the accept tap.
        assertEquals("MG Road Metro Station, Bengaluru", ((TextView) overlay.findViewById(R.id.pickUpReqDialogDetailsLocation)).getText().toString());
        assertEquals("5 KM", ((TextView) overlay.findViewById(R.id.pickUpReqDialogTotalTripDistance)).getText().toString());

        overlay.findViewById(R.id.btn_accepts).performClick();
        // Accepting must start OnTripActivity; started returns the intent that launched it, and
        // its extras carry the received trip data.
        Intent trip = AppTestSupport.started(OnTripActivity.class);

        BookingTripStatusUpdateReceiver received = trip.getParcelableExtra("TRIP_REQ_RECEIVED_DATA");
        assertEquals(bookingId, received.getCurrentBookingIdIfAny());
        assertNull(DriverDevice.overlay());
        // Firestore numbers come back as Long, so the expected values are written 6L; a plain 6
        // would box to Integer and never equal them. Accept sets status 6 on both the request and
        // the booking's trip status, and it assigns the driver to the booking.
        assertEquals(6L, requestStatus());
        Map<?, ?> booking = FirestoreData.get("app_Bookings/" + bookingId);
        assertEquals(DriverDevice.DRIVER, booking.get("driverId"));
        assertEquals(6L, ((Map<?, ?>) booking.get("tripStatusInfo")).get("tripStatus"));
    }

    @Test
    public void passedRequestIsRejected() {
        DriverDevice.customerBooks(AppConstants.BookingType.REGULAR_BOOKING);
        AppTestSupport.waitFor(() -> DriverDevice.overlay() != null);

        DriverDevice.overlay().findViewById(R.id.btn_pass).performClick();
        // The pass is written asynchronously, so the test polls until the status reads 7.
        AppTestSupport.waitFor(() -> Long.valueOf(7).equals(requestStatus()));

        assertNull(DriverDevice.overlay());
        // Advancing the main looper one second lets the app's delayed follow-up work run before
        // the booking-process document is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> FirestoreData.get("app_initiate_booking_process/" + DriverDevice.DRIVER).get("driverCurrentTripStatusUpdate").equals(0L));
        // After a pass no further screen may be started.
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void unansweredRequestTimesOut() {
        DriverDevice.customerBooks(AppConstants.BookingType.REGULAR_BOOKING);
        AppTestSupport.waitFor(() -> DriverDevice.overlay() != null);

        // Fifteen seconds of looper time runs past the overlay's wait with no tap, so the app
        // writes its timeout status, 701.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> Long.valueOf(701).equals(requestStatus()));

        assertNull(DriverDevice.overlay());
    }

    @Test
    public void requestOfATypeWithoutRingtoneCanBeAnswered() {
        // A spot booking must raise the same overlay and take a pass just like a regular booking.
        DriverDevice.customerBooks(AppConstants.BookingType.SPOT_BOOKING);
        AppTestSupport.waitFor(() -> DriverDevice.overlay() != null);

        DriverDevice.overlay().findViewById(R.id.btn_pass).performClick();
        AppTestSupport.waitFor(() -> Long.valueOf(7).equals(requestStatus()));

        assertNull(DriverDevice.overlay());
    }
}
