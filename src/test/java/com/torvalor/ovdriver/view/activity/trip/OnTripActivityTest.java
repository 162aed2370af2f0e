/*
 * Robolectric tests of the trip screen against the in-memory backend. setUp starts the device,
 * goes online, sets a location fix and waits for the booking listener. Each test then calls
 * openTrip, which has a customer book, accepts the request on the overlay and builds
 * OnTripActivity from the intent the app started. Each step is a click on the single submit button
 * followed by a wait for its next label. Progress is read from tripStatusInfo.tripStatus in the
 * booking document. The tests cover the regular path to rating, a wrong OTP, the cancellation
 * sheets, a customer cancelling while the app is away, a status changed elsewhere and outstation
 * km readings.
 */
package com.torvalor.ovdriver.view.activity.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.dialog.trip.BottomSheetReasonForCancellation;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.TripRoutes;

@RunWith(RobolectricTestRunner.class)
public class OnTripActivityTest {

    /**
     * Set by openTrip; booking() and status() read the document under it, so both need openTrip to
     * have run first.
     */
    private String bookingId;
    private ActivityController<OnTripActivity> controller;
    private OnTripActivity trip;

    @Before
    public void setUp() throws Exception {
        DriverDevice.start();
        DriverDevice.goOnline();
        DriverDevice.fix(12.9716, 77.5946, false);
        // Without the listener, the booking made in openTrip would not reach the overlay.
        DriverDevice.waitForRequestListener();
    }

    /** A customer's booking accepted on the overlay, and the trip screen the app opens for it. */
    private void openTrip(int bookingType) {
        // Returns the id of the booking just created.
        bookingId = DriverDevice.customerBooks(bookingType);
        AppTestSupport.waitFor(() -> DriverDevice.overlay() != null);
        DriverDevice.overlay().findViewById(R.id.btn_accepts).performClick();
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(OnTripActivity.class, AppTestSupport.started(OnTripActivity.class)).setup();
        controller.windowFocusChanged(true);
        trip = controller.get();
        // The screen counts as ready only once the button reads "Start For Pickup" and the
        // customer name has loaded.
        AppTestSupport.waitFor(() -> "Start For Pickup".contentEquals(button().getText()) && customerName().length() > 0);
    }

    @After
    public void tearDown() throws Exception {
        DriverDevice.stop();
    }

    private Button button() {
        return trip.findViewById(R.id.tripSubmitButton);
    }

    private CharSequence customerName() {
        return ((TextView) trip.findViewById(R.id.customerName)).getText();
    }

    private Map<?, ?> booking() {
        return FirestoreData.get("app_Bookings/" + bookingId);
    }

    /**
     * Unboxes a Long: it fails if the booking, its status map or the field is missing.
     */
    private long status() {
        return (Long) ((Map<?, ?>) booking().get("tripStatusInfo")).get("tripStatus");
    }

    /**
     * Clicks and then waits for the next label, because the backend answer arrives asynchronously.
     */
    private void submit(String expectedNextText) {
        button().performClick();
        AppTestSupport.waitFor(() -> expectedNextText.contentEquals(button().getText()));
    }

    private String startOtp() {
        return (String) ((Map<?, ?>) booking().get("otpDetails")).get("startTripOTP");
    }

    private void enterOtp(String otp) {
        ((EditText) trip.findViewById(R.id.enteredOTPToStartTrip)).setText(otp);
    }

    /**
     * The one-element array lets the lambda keep what it found. Waiting for a view means the test
     * can click inside the fragment straight away.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T[] found = (T[]) new Fragment[1];
        AppTestSupport.waitFor(() -> (found[0] = DriverDevice.find(activity, type)) != null && found[0].getView() != null);
        return found[0];
    }

    @Test
    public void tripFromPickupToRating() throws Exception {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        assertEquals("Anita Rao", customerName().toString());
        submit("Arrived");
        // After Arrived the stored status is expected to be 3; the OTP row appears at the next
        // step.
        assertEquals(3, status());
        submit("Start Trip");
        assertEquals(View.VISIBLE, trip.findViewById(R.id.enterOTPLayout).getVisibility());
        // The real start OTP is read from the booking document.
        enterOtp(startOtp());
        submit("Complete Trip");
        assertEquals(5, status());

        // Complete Trip opens cash collection, built from the intent the app started.
        button().performClick();
        ActivityController<CollectCashActivity> cash = Robolectric.buildActivity(CollectCashActivity.class, AppTestSupport.started(CollectCashActivity.class)).setup();
        assertEquals("Koramangala 5th Block, Bengaluru", ((TextView) cash.get().findViewById(R.id.dropAddress)).getText().toString());
        assertEquals(8, status());
        cash.get().findViewById(R.id.btn_cash_collected).performClick();

        ActivityController<ReviewYourTripActivity> review = Robolectric.buildActivity(ReviewYourTripActivity.class, AppTestSupport.started(ReviewYourTripActivity.class)).setup();
        ((RatingBar) review.get().findViewById(R.id.driverGivenRating)).setRating(4);
        ((EditText) review.get().findViewById(R.id.input_write_your_comment)).setText("Polite and on time");
        review.get().findViewById(R.id.btn_rate_now).performClick();
        // Rating returns to the dashboard.
        assertNotNull(AppTestSupport.started(DashBoardActivity.class));

        Map<?, ?> saved = booking();
        assertEquals("COMPLETED", ((Map<?, ?>) ((Map<?, ?>) saved.get("tripBasicInfo")).get("paymentDetails")).get("status"));
        assertEquals(4.0, ((Number) ((Map<?, ?>) saved.get("tripFeedbackAndRatingInfo")).get("driverGivenRating")).doubleValue(), 0);
        assertEquals("Polite and on time", ((Map<?, ?>) saved.get("tripFeedbackAndRatingInfo")).get("driverGivenFeedback"));
        Map<?, ?> rating = (Map<?, ?>) FirestoreData.get("global_customers/" + DriverDevice.CUSTOMER).get("ratingDetails");
        // After this rating, the customer's count of 4-star ratings is expected to be 3.
        assertEquals(3L, ((Map<?, ?>) rating.get("ratingRecordMap")).get("4"));
    }

    @Test
    public void wrongOtpKeepsTheTripWaiting() {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        submit("Arrived");
        submit("Start Trip");

        // Five digits are refused locally with the valid-OTP toast.
        enterOtp("12345");
        button().performClick();
        assertEquals(trip.getString(R.string.err_valid_otp), ShadowToast.getTextOfLatestToast());

        // Picks a six-digit code that is certain to differ from the real one, so the server must
        // refuse it.
        String wrong = startOtp().equals("000000") ? "111111" : "000000";
        enterOtp(wrong);
        button().performClick();
        AppTestSupport.waitFor(() -> "The OTP is not correct. Please ask the customer again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Start Trip", button().getText().toString());
        // The button and the stored status of 4 both stay at the start step.
        assertEquals(4, status());
    }

    @Test
    public void cancellationWithAReasonEndsInTheReview() {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        trip.findViewById(R.id.cancelBookingButton).performClick();
        // Cancelling asks for confirmation first; only then does the reason sheet open.
        shown(trip, OVMessageBottomSheet.class).requireView().findViewById(R.id.btn_positive).performClick();
        BottomSheetReasonForCancellation reasons = shown(trip, BottomSheetReasonForCancellation.class);
        androidx.recyclerview.widget.RecyclerView list = reasons.requireView().findViewById(R.id.reason_list);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // OK with no reason chosen only raises a toast.
        reasons.requireView().findViewById(R.id.dialogButtonOK).performClick();
        assertEquals(trip.getString(R.string.err_select_cancel_reason), ShadowToast.getTextOfLatestToast());
        // A manual measure and layout give the list a size, so its rows exist as children that can
        // be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        list.getChildAt(1).performClick();
        reasons.requireView().findViewById(R.id.dialogButtonOK).performClick();
        AppTestSupport.waitFor(() -> status() == 9);

        // More than one message sheet may be attached, so the sheet is found by its
        // booking-cancelled text.
        OVMessageBottomSheet cancelled = null;
        for (Fragment f : trip.getSupportFragmentManager().getFragments()) {
            if (f instanceof OVMessageBottomSheet && f.getView() != null && trip.getString(R.string.msg_booking_cancelled)
                    .contentEquals(((TextView) f.getView().findViewById(R.id.message)).getText())) {
                cancelled = (OVMessageBottomSheet) f;
            }
        }
        cancelled.requireView().findViewById(R.id.btn_positive).performClick();
        assertNotNull(AppTestSupport.started(ReviewYourTripActivity.class));
        Map<?, ?> status = (Map<?, ?>) booking().get("tripStatusInfo");
        assertEquals("Driver", status.get("bookingCancelledBy"));
        // The issue id is the one expected for the second reason, the one picked above.
        assertEquals("ISSd2CancelDriverA02", status.get("cancellationIssueId"));
    }

    /** A reason picked, the sheet closed and opened again: Done still asks for a reason. */
    @Test
    public void reasonPickedThenClosedIsNotCountedOnReopen() {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        // First pass: pick a reason, then close the sheet. Second pass: tap OK without picking.
        // The toast proves the earlier pick was dropped.
        for (int open = 0; open < 2; open++) {
            trip.findViewById(R.id.cancelBookingButton).performClick();
            shown(trip, OVMessageBottomSheet.class).requireView().findViewById(R.id.btn_positive).performClick();
            BottomSheetReasonForCancellation reasons = shown(trip, BottomSheetReasonForCancellation.class);
            androidx.recyclerview.widget.RecyclerView list = reasons.requireView().findViewById(R.id.reason_list);
            AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
            if (open == 0) {
                list.measure(0, 0);
                list.layout(0, 0, 800, 800);
                list.getChildAt(1).performClick();
                reasons.requireView().findViewById(R.id.btn_close).performClick();
                // Idling lets the close finish before the sheet is opened again.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                reasons.requireView().findViewById(R.id.dialogButtonOK).performClick();
            }
        }
        assertEquals(trip.getString(R.string.err_select_cancel_reason), ShadowToast.getTextOfLatestToast());
    }

    /** The server answers the cancellation with 453 (the trip is already over) and no fare: the sheet still closes it. */
    @Test
    public void cancellationAnsweredWithoutAFareEndsTheTrip() {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        trip.findViewById(R.id.cancelBookingButton).performClick();
        shown(trip, OVMessageBottomSheet.class).requireView().findViewById(R.id.btn_positive).performClick();
        shown(trip, BottomSheetReasonForCancellation.class);

        // A hand-built reply with response code 453 and no fare is fed straight to the view
        // model's onSuccess with the code 1019, so no server call is made.
        Common over = new Common();
        over.setResponseCode(AppConstants.RESPONSE_CODE.RESPONSE_453);
        CabFareWithRateCardBaseModel reply = new CabFareWithRateCardBaseModel();
        reply.setCommon(over);
        new ViewModelProvider(trip).get(OnTripViewModel.class).onSuccess(reply, 1019);
        shadowOf(Looper.getMainLooper()).idle();
        // The reason sheet is gone and the app no longer counts as on a trip.
        assertNull(DriverDevice.find(trip, BottomSheetReasonForCancellation.class));
        assertFalse(OVApplication.getInstance().isOnTrip());
    }

    @Test
    public void bookingCancelledByTheCustomerShowsOnReturn() {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        submit("Arrived");
        // The backend cancels while the screen is still open. The lifecycle cycle below is what
        // makes the screen notice.
        TripRoutes.customerCancels(bookingId);
        // The driver comes back from the navigation app the trip screen opened.
        controller.pause().stop().restart().start().resume();
        OVMessageBottomSheet sheet = shown(trip, OVMessageBottomSheet.class);
        assertEquals(trip.getString(R.string.title_booking_cancelled), ((TextView) sheet.requireView().findViewById(R.id.title)).getText().toString());

        sheet.requireView().findViewById(R.id.btn_positive).performClick();
        ActivityController<ReviewYourTripActivity> review = Robolectric.buildActivity(ReviewYourTripActivity.class, AppTestSupport.started(ReviewYourTripActivity.class)).setup();
        // The trip never started, so the review shows 0 km.
        assertEquals("0 " + trip.getString(R.string.km), ((TextView) review.get().findViewById(R.id.totalDistance)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tripCompletedElsewhereGoesToCollectingTheCash() {
        openTrip(AppConstants.BookingType.REGULAR_BOOKING);
        // A dotted field path sets only the nested status to 8. The next click follows the stored
        // status to cash collection, whatever the button label says.
        FirestoreData.update("app_Bookings/" + bookingId, Map.of("tripStatusInfo.tripStatus", 8L));

        button().performClick();

        assertNotNull(AppTestSupport.started(CollectCashActivity.class));
    }

    /**
     * One field and one button serve both the km reading and its OTP. When the button does not
     * read "Verify OTP", the input is a km reading, and the confirmation sheet that follows is
     * accepted. The wait then reads the main button for "Complete Trip" and the send button
     * otherwise.
     */
    private void kmOrOtp(String value, String expectedNextText) {
        Button send = trip.findViewById(R.id.doSendKMAndVerifyOTP);
        EditText field = trip.findViewById(R.id.OTPForOutstationStartEndKMReading);
        assertTrue("the KM/OTP field is on screen", field.isShown());
        assertTrue("its submit button is on screen", send.isShown());
        field.setText(value);
        send.performClick();
        if (!"Verify OTP".contentEquals(send.getText())) {
            shown(trip, OVMessageBottomSheet.class).requireView().findViewById(R.id.btn_positive).performClick();
        }
        AppTestSupport.waitFor(() -> expectedNextText.contentEquals(expectedNextText.equals("Complete Trip") ? button().getText() : send.getText()));
    }

    @Test
    public void outstationTripTakesTheKmReadingsWithTheirOtps() {
        openTrip(AppConstants.BookingType.OUTSTATION_BOOKING);
        submit("Arrived");
        button().performClick();
        // For an outstation booking, the step after Arrived opens the km layout instead of the OTP
        // row. The status is still 4.
        AppTestSupport.waitFor(() -> trip.findViewById(R.id.enterOutstationStartEndKMReadingLayout).getVisibility() == View.VISIBLE);
        assertEquals(4, status());

        kmOrOtp("1200", "Verify OTP");
        Map<?, ?> otp = (Map<?, ?>) booking().get("otpDetails");
        // The km reading is stored as a number (1200L), not as text.
        assertEquals(1200L, otp.get("startTripKM"));
        kmOrOtp((String) otp.get("startTripOTP"), "Complete Trip");
        assertEquals(5, status());

        button().performClick();
        // The end reading of 1320 gives 1320 − 1200 = 120 km for this trip.
        kmOrOtp("1320", "Verify OTP");
        otp = (Map<?, ?>) booking().get("otpDetails");
        assertEquals(1320L, otp.get("completeTripKM"));
        ((EditText) trip.findViewById(R.id.OTPForOutstationStartEndKMReading)).setText((String) otp.get("completeTripOTP"));
        // The final OTP leaves for cash collection, so it is sent directly and not through
        // kmOrOtp, which waits for a label on this screen.
        trip.findViewById(R.id.doSendKMAndVerifyOTP).performClick();
        assertNotNull(AppTestSupport.started(CollectCashActivity.class));
        assertEquals(8, status());
    }
}
