/*
 * Checks the payment rules end to end on the dashboard under Robolectric. Each test signs a driver
 * in with account fields given as a map, opens the dashboard, then reaches the ledger or the
 * payments section. It taps through the UI and checks the latest toast, which pay or request
 * buttons are visible, the amount shown, or the order JSON left in app preferences. A refused
 * action is shown twice over: by its toast, and by the missing bottom sheet or stored order it
 * would have created.
 */
package com.torvalor.ovdriver.view.activity.dashboard.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.fragment.dashboard.payment.PaymentFragment;
import com.torvalor.ovdriver.view.fragment.dashboard.payment.PaymentTransactionDetailsBottomsheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the payment jobs rest on: the payout minimum, the pay minimum, the amount in paise, and dues less reward value. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    @Test
    public void payoutUnderTheMinimumIsRefused() {
        // A positive closing balance is money to receive, so the request button is the one tapped;
        // the refusal below shows 300 is under the payout minimum the ledger applies.
        EarningsTestSupport.signIn(Map.of("closingBalance", 300.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        EarningsAndPayments ledger = EarningsAndPaymentsTest.openLedger(activity, 6);
        EarningsTestSupport.tap(ledger.requireView().findViewById(R.id.btn_receive_payment));
        assertEquals(activity.getString(R.string.requesting_amount_alert_msg), ShadowToast.getTextOfLatestToast());
        // With no confirmation sheet among the ledger's child fragments, the request stopped at
        // the toast instead of going on to confirmation.
        assertFalse(ledger.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OVMessageBottomSheet));
    }

    @Test
    public void payAmountUnder100IsRefused() {
        // A negative closing balance means the driver owes, which makes pay the offered action;
        // 350 is the payment amount on the account.
        EarningsTestSupport.signIn(Map.of("closingBalance", -350.0, "paymentAmount", 350.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        EarningsAndPayments ledger = EarningsAndPaymentsTest.openLedger(activity, 6);
        EarningsTestSupport.tap(ledger.requireView().findViewById(R.id.btn_pay));
        // The pay sheet is looked up on the activity's fragment manager, not among the ledger's
        // children.
        Fragment sheet = EarningsTestSupport.shown(activity.getSupportFragmentManager(), PaymentTransactionDetailsBottomsheetFragment.class);
        ((EditText) sheet.requireView().findViewById(R.id.total_amount)).setText("50");
        EarningsTestSupport.tap(sheet.requireView().findViewById(R.id.btn_pay));
        assertEquals(activity.getString(R.string.less_amount_error), ShadowToast.getTextOfLatestToast());
        // With nothing saved under the order key, no payment order was created for the refused
        // amount.
        assertNull(AppPreferencesManager.getString(EarningsAndPaymentsTest.ORDER_KEY, activity));
    }

    @Test
    public void payAmountGoesToTheOrderInWholePaise() {
        // 128.14 * 100 is 12813.999... in a double; the order must be for 12814 paise.
        EarningsTestSupport.signIn(Map.of("closingBalance", -350.0, "paymentAmount", 350.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        EarningsAndPayments ledger = EarningsAndPaymentsTest.openLedger(activity, 6);
        EarningsAndPaymentsTest.payInCheckout(activity, ledger.requireView(), "128.14");
        String stored = AppPreferencesManager.getString(EarningsAndPaymentsTest.ORDER_KEY, activity);
        // The stored JSON is read back as OrderResponse.Data, and its order amount is compared as
        // a whole number of paise.
        assertEquals(12814, new Gson().fromJson(stored, OrderResponse.Data.class).getOrder().getAmount());
    }

    @Test
    public void duesLessTheRewardValueAreToPay() {
        // Rs 300 due, 120 points at Rs 2: Rs 60 to pay, nothing to request.
        EarningsTestSupport.signIn(Map.of("paymentAmount", 300.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_payments);
        View root = EarningsTestSupport.section(activity, PaymentFragment.class).requireView();
        TextView pay = root.findViewById(R.id.btn_pay);
        String rs = activity.getString(R.string.Rs);
        // The label is filled in after the account loads, so the test waits for the exact text
        // instead of reading it at once.
        AppTestSupport.waitFor(() -> ("Pay " + rs + "60").equals(pay.getText().toString()));
        assertEquals(View.VISIBLE, pay.getVisibility());
        // With dues left after rewards, request and redeem are both hidden, so pay is the only
        // action offered.
        assertEquals(View.GONE, root.findViewById(R.id.btn_receive_payment).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_redeem).getVisibility());
    }

    @Test
    public void zeroBalanceOffersNeitherPayNorRequest() {
        // Signing in with no account fields leaves the balance at zero.
        EarningsTestSupport.signIn(null);
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        View root = EarningsAndPaymentsTest.openLedger(activity, 6).requireView();
        // The amount reads as the currency string, a space and the double's default text, so zero
        // appears as 0.0.
        assertEquals(activity.getString(R.string.Rs) + " 0.0", ((TextView) root.findViewById(R.id.payment_amount)).getText().toString());
        // The whole buttons row is hidden, not one button, when nothing is owed in either
        // direction.
        assertEquals(View.GONE, root.findViewById(R.id.buttons_layout).getVisibility());
    }

    @Test
    public void vendorDriverOwingGetsNoPayButton() {
        // This is the same debt as in the pay tests, but the driver is flagged as registered by a
        // vendor.
        EarningsTestSupport.signIn(Map.of("closingBalance", -350.0, "isRegisterByVendor", true));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        View root = EarningsAndPaymentsTest.openLedger(activity, 6).requireView();
        assertEquals(activity.getString(R.string.Rs) + " -350.0", ((TextView) root.findViewById(R.id.payment_amount)).getText().toString());
        // The amount owed is still shown; only the pay button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.btn_pay).getVisibility());
    }
}
