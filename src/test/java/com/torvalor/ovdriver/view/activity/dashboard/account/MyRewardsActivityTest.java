/*
 * Robolectric tests for the rewards screen: history paging, the bank account button, and redeeming
 * points above the minimum, including after the activity is recreated. The redeem tests first
 * write account details into the global_referrals/RAVI4821 document, so the button reads the
 * change-account text that accountShown waits for. A redemption goes through the transaction
 * details sheet and then a message sheet. It is checked against both the points shown on screen
 * and the driver's stored rewardPoints field.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.databinding.ActivityMyRewardsBinding;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.fragment.dashboard.account.rewards.TransactionDetailsBottomsheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyRewardsActivityTest {

    @Test
    public void rewardHistoryPagesAndTheBankEntry() {
        EarningsTestSupport.signIn(null);
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_rewards, 0);
        Intent next = AppTestSupport.nextStarted();
        MyRewardsActivity rewards = AppTestSupport.launch(next, MyRewardsActivity.class);
        // 120 is the seeded point balance, and the redeem tests start from it too.
        assertEquals("120", ((TextView) rewards.findViewById(R.id.text_reward_point)).getText().toString());
        RecyclerView history = rewards.findViewById(R.id.reward_history);
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 5);
        // Every page loads, not only the second.
        EarningsTestSupport.dragToEnd(history);
        // Dragging to the end grows the history from 5 items to 7.
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 7);

        // findBinding on a view inside the layout returns the activity's binding, which gives
        // direct access to btnAccount.
        ActivityMyRewardsBinding binding = DataBindingUtil.findBinding(history);
        // No account details are seeded here, so the button reads the add-account text, and that
        // same text is passed on to AddAccountActivity.
        AppTestSupport.waitFor(() -> rewards.getString(R.string.btn_add_account).equals(binding.btnAccount.getText().toString()));
        EarningsTestSupport.tap(binding.btnAccount);
        Intent account = AppTestSupport.nextStarted();
        assertEquals(AddAccountActivity.class.getName(), account.getComponent().getClassName());
        // The screen tells AddAccountActivity which action it was opened for through the
        // KEY_ACCOUNT_ACTION extra.
        assertEquals(rewards.getString(R.string.btn_add_account), account.getStringExtra("KEY_ACCOUNT_ACTION"));
    }

    @Test
    public void redeemPointsAboveTheMinimumToTheBank() {
        EarningsTestSupport.signIn(null);
        // Storing account details switches the button to the change-account text that the wait
        // below depends on; the first test, without them, sees add-account.
        FirestoreData.update("global_referrals/RAVI4821", Map.of("accountDetails", Map.of("accountNo", "50100234567890", "ifscCode", "HDFC0001234")));
        // Launched directly with an empty intent instead of through the drawer.
        MyRewardsActivity rewards = AppTestSupport.launch(new Intent(), MyRewardsActivity.class);
        RecyclerView history = rewards.findViewById(R.id.reward_history);
        ActivityMyRewardsBinding binding = DataBindingUtil.findBinding(history);
        AppTestSupport.waitFor(() -> rewards.getString(R.string.btn_change_account).equals(binding.btnAccount.getText().toString()));

        EarningsTestSupport.tap(rewards.findViewById(R.id.btn_redeem));
        Fragment sheet = EarningsTestSupport.shown(rewards.getSupportFragmentManager(), TransactionDetailsBottomsheetFragment.class);
        // 120 points less the minimum of 100: 20 points at Rs 2.
        assertEquals(rewards.getString(R.string.Rs) + "40.0", ((TextView) sheet.requireView().findViewById(R.id.reward_amount)).getText().toString());
        EarningsTestSupport.tap(sheet.requireView().findViewById(R.id.btn_ok));
        EarningsTestSupport.shown(rewards.getSupportFragmentManager(), OVMessageBottomSheet.class);
        // 120 points less the 20 redeemed leaves 100, both on screen and in the driver document.
        assertEquals("100", ((TextView) rewards.findViewById(R.id.text_reward_point)).getText().toString());
        assertEquals(100L, FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("rewardPoints"));
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 5);
    }

    /** The screen is recreated (a rotation) while the redeem sheet is up: it still values the points and redeems them. */
    @Test
    public void redeemSheetKeptOverARecreatedScreen() {
        EarningsTestSupport.signIn(null);
        FirestoreData.update("global_referrals/RAVI4821", Map.of("accountDetails", Map.of("accountNo", "50100234567890", "ifscCode", "HDFC0001234")));
        // Built with a controller rather than launch so that this same activity can be recreated
        // further down.
        ActivityController<MyRewardsActivity> controller = Robolectric.buildActivity(MyRewardsActivity.class, new Intent()).setup();
        accountShown(controller.get());
        EarningsTestSupport.tap(controller.get().findViewById(R.id.btn_redeem));
        EarningsTestSupport.shown(controller.get().getSupportFragmentManager(), TransactionDetailsBottomsheetFragment.class);

        // recreate yields a new activity instance, so the sheet and views must be looked up again
        // through it.
        MyRewardsActivity rewards = controller.recreate().get();
        // The new instance must load the account again before its restored sheet is used.
        accountShown(rewards);
        Fragment sheet = EarningsTestSupport.shown(rewards.getSupportFragmentManager(), TransactionDetailsBottomsheetFragment.class);
        // The restored sheet still values the points at the same 40.0 as before recreation.
        assertEquals(rewards.getString(R.string.Rs) + "40.0", ((TextView) sheet.requireView().findViewById(R.id.reward_amount)).getText().toString());
        EarningsTestSupport.tap(sheet.requireView().findViewById(R.id.btn_ok));
        EarningsTestSupport.shown(rewards.getSupportFragmentManager(), OVMessageBottomSheet.class);
        assertEquals(100L, FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("rewardPoints"));
    }

    /**
     * Waits until the given screen's account button reads the change-account text; contentEquals
     * compares the CharSequence without converting it to a String.
     */
    private static void accountShown(MyRewardsActivity rewards) {
        ActivityMyRewardsBinding binding = DataBindingUtil.findBinding(rewards.findViewById(R.id.reward_history));
        AppTestSupport.waitFor(() -> rewards.getString(R.string.btn_change_account).contentEquals(binding.btnAccount.getText()));
    }
}
