/*
 * Robolectric tests of the dashboard's payments tab, each signing in with a chosen dues amount
 * (paymentAmount) and opening the tab through openPayments. The tests cover history paging,
 * redeeming reward points, the pay sheet surviving a recreated activity, and checkout errors
 * reaching the tab. Results are read back from the fake Firestore data (FirestoreData), the driver
 * cached in AppInstance, the stored preferences and the latest toast. Loading is asynchronous, so
 * every check on loaded data goes through AppTestSupport.waitFor.
 */
package com.torvalor.ovdriver.view.fragment.dashboard.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.Gson;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.payment.AllTransactionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    /**
     * Selects the payments item of the bottom navigation as a tap would, then returns the
     * PaymentFragment the dashboard now shows; all four tests enter the tab this way.
     */
    static PaymentFragment openPayments(DashBoardActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_payments);
        return EarningsTestSupport.section(activity, PaymentFragment.class);
    }

    @Test
    public void historyRedeemWithPointsAndAllTransactions() {
        // Dues of Rs 100 against 120 points at Rs 2 a point.
        EarningsTestSupport.signIn(Map.of("paymentAmount", 100.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        View root = openPayments(activity).requireView();
        RecyclerView history = root.findViewById(R.id.booking_list);
        // The history first shows 6 rows; the sixth (index 5) is the one holding the load-more
        // button tapped below.
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 6);
        // The points' value comes with the account details, which may answer after the history.
        TextView amount = root.findViewById(R.id.payment_amount);
        // The expected 140 equals 120 points × Rs 2 = Rs 240 less the Rs 100 due.
        AppTestSupport.waitFor(() -> (activity.getString(R.string.Rs) + "140").contentEquals(amount.getText()));

        EarningsTestSupport.tap(EarningsTestSupport.row(history, 5).findViewById(R.id.loadMoreButton));
        // After loading more, the history grows from 6 to 11 rows.
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 11);

        // Redeeming spends 50 points (50 × Rs 2 = Rs 100), so 120 − 50 = 70 points remain and the
        // dues drop to 0.
        EarningsTestSupport.tap(root.findViewById(R.id.btn_redeem));
        AppTestSupport.waitFor(() -> "Payment successful.".equals(ShadowToast.getTextOfLatestToast()));
        // 50 points paid the Rs 100: the app's cached balance and the stored one agree.
        Map<String, Object> stored = FirestoreData.get("global_drivers/" + DriverDevice.DRIVER);
        assertEquals(70L, stored.get("rewardPoints"));
        // The cached driver is checked as well as the stored one, since the screen reads the
        // cached copy.
        assertEquals(70L, AppInstance.getAppDriverInstance(activity).getRewardPoints());
        assertEquals(0.0, (Double) stored.get("paymentAmount"), 0.001);

        EarningsTestSupport.tap(root.findViewById(R.id.txt_all_transaction));
        // Takes the intent the tap started and launches AllTransactionsActivity from it by hand,
        // since Robolectric does not start it.
        Intent next = AppTestSupport.nextStarted();
        AllTransactionsActivity all = AppTestSupport.launch(next, AllTransactionsActivity.class);
        RecyclerView transactions = all.findViewById(R.id.transaction_list);
        // The adapter is checked for null first because it is only set once the transactions have
        // loaded; otherwise the lambda would throw while waiting.
        AppTestSupport.waitFor(() -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 4);
    }

    @Test
    public void redeemAtACostPerPointBelowOneRupee() {
        // Dues of Rs 50 against 120 points at Rs 0.5 a point: 100 points pay them.
        EarningsTestSupport.signIn(Map.of("paymentAmount", 50.0));
        // The cost per point is changed before the dashboard is created, so the app reads Rs 0.5
        // on load; 120 − 100 = 20 points should then remain.
        FirestoreData.update("global_appSettings/revenueGeneration", Map.of("costPerRewardPoint", 0.5));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        View root = openPayments(activity).requireView();
        // Waits until the redeem button is shown before tapping it.
        AppTestSupport.waitFor(() -> root.findViewById(R.id.btn_redeem).getVisibility() == View.VISIBLE);
        EarningsTestSupport.tap(root.findViewById(R.id.btn_redeem));
        AppTestSupport.waitFor(() -> "Payment successful.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20L, FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("rewardPoints"));
    }

    /** The dashboard is recreated (a rotation) while the pay sheet is up: its Pay still orders the dues less the points. */
    @Test
    public void paySheetKeptOverARecreatedDashboard() {
        // Rs 300 due, 120 points at Rs 2: Rs 60 to pay.
        EarningsTestSupport.signIn(Map.of("paymentAmount", 300.0));
        ActivityController<DashBoardActivity> controller = EarningsTestSupport.dashboard();
        TextView pay = openPayments(controller.get()).requireView().findViewById(R.id.btn_pay);
        // Rs 300 due less 120 × Rs 2 = Rs 240 leaves Rs 60, which the pay button's text ends with.
        AppTestSupport.waitFor(() -> pay.getText().toString().endsWith("60"));
        EarningsTestSupport.tap(pay);
        EarningsTestSupport.shown(controller.get().getSupportFragmentManager(), TransactionDetailBottomSheet.class);

        // recreate() replaces the activity; everything after this uses the new instance, and the
        // sheet is looked up again in its fragment manager.
        DashBoardActivity activity = controller.recreate().get();
        Fragment sheet = EarningsTestSupport.shown(activity.getSupportFragmentManager(), TransactionDetailBottomSheet.class);
        EarningsTestSupport.tap(sheet.requireView().findViewById(R.id.btn_pay));
        String key = "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV";
        AppTestSupport.waitFor(() -> AppPreferencesManager.getString(key, activity) != null);
        // 6000 is Rs 60 × 100, the order amount in paise as stored for the checkout order.
        assertEquals(6000, new Gson().fromJson(AppPreferencesManager.getString(key, activity), OrderResponse.Data.class).getOrder().getAmount());
    }

    @Test
    public void checkoutErrorReachesThePaymentTab() {
        EarningsTestSupport.signIn(Map.of("paymentAmount", 300.0));
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        // The tab must be open so that the dashboard has a tab to pass the error to.
        openPayments(activity);
        // The checkout reports to the activity that opened it; the dashboard hands it to the tab.
        activity.onPaymentError(3, "invalid", null);
        assertEquals(activity.getString(R.string.err_payment_details_invalid), ShadowToast.getTextOfLatestToast());
    }
}
