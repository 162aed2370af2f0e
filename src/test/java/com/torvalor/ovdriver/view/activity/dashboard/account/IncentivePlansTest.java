/*
 * Robolectric test that taps the incentive card on the dashboard and checks that the tap starts
 * IncentivePlans. It then launches that same intent and checks the three tabs and the three daily
 * rows. Sign-in goes through EarningsTestSupport with no extra driver fields.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncentivePlansTest {

    @Test
    public void homeCardOpensIncentivePlansWithTheDailyRows() {
        EarningsTestSupport.signIn(null);
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        EarningsTestSupport.tap(activity.findViewById(R.id.incentive_time));
        Intent next = AppTestSupport.nextStarted();
        // Only the target class is compared, so extras on the intent do not affect this check.
        assertEquals(IncentivePlans.class.getName(), next.getComponent().getClassName());
        // The captured intent is launched as it was started, so its extras reach the screen
        // unchanged.
        IncentivePlans plans = AppTestSupport.launch(next, IncentivePlans.class);
        assertEquals(3, ((TabLayout) plans.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView rows = plans.findViewById(R.id.incentiveRecyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        TextView amount = EarningsTestSupport.row(rows, 1).findViewById(R.id.incentive_amount);
        // The second row (index 1) shows the Rs string, then a space, then 150.0.
        assertEquals(plans.getString(R.string.Rs) + " 150.0", amount.getText().toString());
    }
}
