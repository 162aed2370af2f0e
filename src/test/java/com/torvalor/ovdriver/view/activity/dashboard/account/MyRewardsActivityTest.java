package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ActivityMyRewardsBinding;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRewardsActivityTest {

    @Test
    public void rewardHistoryPagesAndTheBankEntry() {
        EarningsTestSupport.signIn(null);
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_rewards, 0);
        Intent next = AppTestSupport.nextStarted();
        MyRewardsActivity rewards = AppTestSupport.launch(next, MyRewardsActivity.class);
        assertEquals("120", ((TextView) rewards.findViewById(R.id.text_reward_point)).getText().toString());
        RecyclerView history = rewards.findViewById(R.id.reward_history);
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 5);
        // Every page loads, not only the second.
        EarningsTestSupport.dragToEnd(history);
        AppTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 7);

        ActivityMyRewardsBinding binding = DataBindingUtil.findBinding(history);
        AppTestSupport.waitFor(() -> rewards.getString(R.string.btn_add_account).equals(binding.btnAccount.getText().toString()));
        EarningsTestSupport.tap(binding.btnAccount);
        Intent account = AppTestSupport.nextStarted();
        assertEquals(AddAccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(rewards.getString(R.string.btn_add_account), account.getStringExtra("KEY_ACCOUNT_ACTION"));
    }
}
