package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.booking.pojo.BookingTripStatusUpdateReceiver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.trip.OnTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.TripRoutes;

@RunWith(RobolectricTestRunner.class)
public class PickupRequestFloatingWidgetTest {

    @Before
    public void setUp() throws Exception {
        DriverDevice.start();
        DriverDevice.goOnline();
        DriverDevice.fix(12.9716, 77.5946, false);
        DriverDevice.waitForRequestListener();
    }

    @After
    public void tearDown() throws Exception {
        DriverDevice.stop();
    }

    /** The pick-up request overlay on the screen, or null. */
    static View overlay() {
        WindowManager windowManager = (WindowManager) OVApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.btn_accepts) != null) {
                return view;
            }
        }
        return null;
    }

    static String customerBooks(int bookingType) {
        return TripRoutes.customerBooks(DriverDevice.CUSTOMER, DriverDevice.DRIVER, bookingType, "MG Road Metro Station, Bengaluru",
                12.9756, 77.6066, "Koramangala 5th Block, Bengaluru", 12.9352, 77.6245, "CASH");
    }

    private static Object requestStatus() {
        return FirestoreData.get("app_requestedDrivers/" + DriverDevice.DRIVER).get("requestStatus");
    }

    @Test
    public void acceptedRequestOpensTheTripScreen() {
        String bookingId = customerBooks(200);
        AppTestSupport.waitFor(() -> overlay() != null);
        View overlay = overlay();
        assertEquals("MG Road Metro Station, Bengaluru", ((TextView) overlay.findViewById(R.id.pickUpReqDialogDetailsLocation)).getText().toString());
        assertEquals("5 KM", ((TextView) overlay.findViewById(R.id.pickUpReqDialogTotalTripDistance)).getText().toString());

        overlay.findViewById(R.id.btn_accepts).performClick();
        Intent[] trip = new Intent[1];
        AppTestSupport.waitFor(() -> (trip[0] = AppTestSupport.nextStarted()) != null
                && trip[0].getComponent().getClassName().equals(OnTripActivity.class.getName()));

        BookingTripStatusUpdateReceiver received = trip[0].getParcelableExtra("TRIP_REQ_RECEIVED_DATA");
        assertEquals(bookingId, received.getCurrentBookingIdIfAny());
        assertNull(overlay());
        assertEquals(6L, requestStatus());
        Map<?, ?> booking = FirestoreData.get("app_Bookings/" + bookingId);
        assertEquals(DriverDevice.DRIVER, booking.get("driverId"));
        assertEquals(6L, ((Map<?, ?>) booking.get("tripStatusInfo")).get("tripStatus"));
    }

    @Test
    public void passedRequestIsRejected() {
        customerBooks(200);
        AppTestSupport.waitFor(() -> overlay() != null);

        overlay().findViewById(R.id.btn_pass).performClick();
        AppTestSupport.waitFor(() -> Long.valueOf(7).equals(requestStatus()));

        assertNull(overlay());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> FirestoreData.get("app_initiate_booking_process/" + DriverDevice.DRIVER).get("driverCurrentTripStatusUpdate").equals(0L));
        assertNull(AppTestSupport.nextStarted());
    }
}
