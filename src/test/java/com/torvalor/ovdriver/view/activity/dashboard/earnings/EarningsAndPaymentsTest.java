/*
 * Robolectric tests for the earnings and payments section of the dashboard; openLedger reaches it
 * through the drawer and waits for an expected row count. They cover the ledger rows, a trip row
 * opening its trip, and a payout request for a positive balance. They also cover paying toward a
 * negative balance: an order is made and stored in preferences under ORDER_KEY, the checkout
 * opens, and an unpaid order keeps the timer dialog polling. Once PaymentRoutes marks the order
 * paid, the balance and button update and the stored order is cleared. A further test recreates
 * the dashboard while the amount sheet is up.
 */
package com.torvalor.ovdriver.view.activity.dashboard.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.Gson;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.Status;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.fragment.dashboard.payment.PaymentTransactionDetailsBottomsheetFragment;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningAndPaymentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.PaymentRoutes;

@RunWith(RobolectricTestRunner.class)
public class EarningsAndPaymentsTest {

    /**
     * Preference key holding the created order as JSON; orderInPrefs reads its id from there, and
     * it must be null again after a successful payment.
     */
    static final String ORDER_KEY = "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV";

    /** Opens "Earnings and payments" from the dashboard's drawer and waits for the ledger. */
    static EarningsAndPayments openLedger(DashBoardActivity activity, int rows) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_earnings_and_payments, 0);
        // Expected to return the fragment that the drawer item shows.
        EarningsAndPayments ledger = EarningsTestSupport.section(activity, EarningsAndPayments.class);
        RecyclerView list = ledger.requireView().findViewById(R.id.earningRecycleVIew);
        // Each caller passes the expected count, which is 6 for the seeded ledger in every test
        // here.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return ledger;
    }

    /**
     * Reads the text of the view with that id under root; the cast requires the view to be a
     * TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ledgerTripDetailAndPayoutRequest() {
        EarningsTestSupport.signIn(Map.of("closingBalance", 750.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        EarningsAndPayments ledger = openLedger(activity, 6);
        View root = ledger.requireView();
        RecyclerView list = root.findViewById(R.id.earningRecycleVIew);
        // The seeded closing balance of 750.0 is shown with the Rs string and a space.
        assertEquals(activity.getString(R.string.Rs) + " 750.0", text(root, R.id.payment_amount));
        assertEquals("Paid", text(EarningsTestSupport.row(list, 0), R.id.status));

        // A trip row opens the trip fetched by its booking id.
        EarningsTestSupport.tap(EarningsTestSupport.row(list, 2));
        Intent trip = AppTestSupport.nextStarted();
        // The booking id extra names the trip the detail screen fetches.
        assertEquals("BKern7Hc3Ny5Jb8Fs2Gb", trip.getStringExtra("KEY_BOOKING_ID"));
        NewTripDetailAvtivity detail = AppTestSupport.launch(trip, NewTripDetailAvtivity.class);
        AppTestSupport.waitFor(() -> "MG Road, Bengaluru".equals(text(detail.getWindow().getDecorView(), R.id.pickupAddress)));

        EarningsTestSupport.tap(root.findViewById(R.id.btn_receive_payment));
        Fragment confirm = EarningsTestSupport.shown(ledger.getChildFragmentManager(), com.torvalor.ovdriver.common.utils.OVMessageBottomSheet.class);
        EarningsTestSupport.tap(confirm.requireView().findViewById(R.id.btn_positive));
        // Confirming the sheet adds one row to the ledger, 6 to 7, and the new first row reads
        // Requested.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("Your payout request of Rs 750.0 has been sent.", ShadowToast.getTextOfLatestToast());
        assertEquals("Requested", text(EarningsTestSupport.row(list, 0), R.id.status));
        // The payout button is left unclickable after the request.
        assertFalse(root.findViewById(R.id.btn_receive_payment).isClickable());
    }

    @Test
    public void paymentLeftUnpaidThenAPaymentMarkedPaid() {
        // A closing balance of -350.0 with paymentAmount 350.0 shows on the button as Pay -350.0.
        EarningsTestSupport.signIn(Map.of("closingBalance", -350.0, "paymentAmount", 350.0));
        ActivityController<DashBoardActivity> controller = EarningsTestSupport.dashboard();
        DashBoardActivity activity = controller.get();
        EarningsAndPayments ledger = openLedger(activity, 6);
        View root = ledger.requireView();
        assertEquals("Pay -350.0", text(root, R.id.btn_pay));

        // Pays 200 of the 350 owed; the returned id is the order that stays unpaid until it is
        // marked below.
        String unpaid = payInCheckout(activity, root, "200");
        // The pause and resume of the dashboard come before the order check read below.
        controller.pause().resume();
        // The order check answered "created": the timer dialog stays up and the check polls on.
        MutableLiveData<APIResponse> answers = new ViewModelProvider(ledger).get(EarningAndPaymentViewModel.class).apiResponseMutableLiveData;
        // The wait looks for the answer with request id 1010 and SUCCESS status in the section's
        // view model.
        AppTestSupport.waitFor(() -> answers.getValue().requestID == 1010 && answers.getValue().status == Status.SUCCESS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While unpaid, the order stays stored and the balance stays at -350.0.
        assertEquals(unpaid, orderInPrefs(activity));
        assertEquals(-350.0, (Double) FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("closingBalance"), 0.001);

        PaymentRoutes.markOrderPaid(unpaid);
        // Advancing the main looper by 10 seconds lets the polling check run again and see the
        // paid order.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> "Payment Successful".equals(ShadowToast.getTextOfLatestToast()));
        // -350 + 200 = -150, so the button then reads Pay -150.0.
        AppTestSupport.waitFor(() -> "Pay -150.0".equals(text(root, R.id.btn_pay)));
        // The stored order is removed once the payment succeeds.
        assertNull(AppPreferencesManager.getString(ORDER_KEY, activity));
    }

    /** The dashboard is recreated (a rotation) while the amount sheet is up: its Pay still makes the order. */
    @Test
    public void amountSheetKeptOverARecreatedDashboard() {
        EarningsTestSupport.signIn(Map.of("closingBalance", -350.0, "paymentAmount", 350.0));
        ActivityController<DashBoardActivity> controller = EarningsTestSupport.dashboard();
        EarningsTestSupport.tap(openLedger(controller.get(), 6).requireView().findViewById(R.id.btn_pay));
        EarningsTestSupport.shown(controller.get().getSupportFragmentManager(), PaymentTransactionDetailsBottomsheetFragment.class);

        // recreate gives a new dashboard instance, and the sheet must be found again through its
        // fragment manager.
        DashBoardActivity activity = controller.recreate().get();
        Fragment sheet = EarningsTestSupport.shown(activity.getSupportFragmentManager(), PaymentTransactionDetailsBottomsheetFragment.class);
        // The restored sheet still shows the full 350.0 owed.
        assertEquals("350.0", text(sheet.requireView(), R.id.total_amount));
        ((EditText) sheet.requireView().findViewById(R.id.total_amount)).setText("200");
        EarningsTestSupport.tap(sheet.requireView().findViewById(R.id.btn_pay));
        AppTestSupport.waitFor(() -> AppPreferencesManager.getString(ORDER_KEY, activity) != null);
        // The order amount is held in hundredths of the unit: 200 × 100 = 20000.
        assertEquals(20000, new Gson().fromJson(AppPreferencesManager.getString(ORDER_KEY, activity), OrderResponse.Data.class).getOrder().getAmount());
    }

    /** Pay, the amount in the sheet, Pay: the order is made and the payment checkout opens. Returns the order id. */
    static String payInCheckout(DashBoardActivity activity, View root, String amount) {
        // Expects a negative balance, so that the section shows the Pay button and the amount
        // sheet.
        EarningsTestSupport.tap(root.findViewById(R.id.btn_pay));
        Fragment sheet = EarningsTestSupport.shown(activity.getSupportFragmentManager(), PaymentTransactionDetailsBottomsheetFragment.class);
        ((EditText) sheet.requireView().findViewById(R.id.total_amount)).setText(amount);
        EarningsTestSupport.tap(sheet.requireView().findViewById(R.id.btn_pay));
        AppTestSupport.waitFor(() -> AppPreferencesManager.getString(ORDER_KEY, activity) != null);
        Intent checkout = AppTestSupport.nextStarted();
        // Only the package prefix of the started activity is checked, which shows that the payment
        // checkout screen opened.
        assertTrue(checkout.getComponent().getClassName().startsWith("com.razorpay."));
        return orderInPrefs(activity);
    }

    /**
     * Requires a stored order: with nothing stored, Gson yields null and getOrder cannot be
     * called. Otherwise it parses the JSON as OrderResponse.Data and returns the order id.
     */
    static String orderInPrefs(DashBoardActivity activity) {
        String stored = AppPreferencesManager.getString(ORDER_KEY, activity);
        return new Gson().fromJson(stored, OrderResponse.Data.class).getOrder().getId();
    }
}
