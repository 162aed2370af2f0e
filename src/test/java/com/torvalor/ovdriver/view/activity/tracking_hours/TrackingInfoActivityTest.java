/*
 * Robolectric test of the tracked-hours screen opened from the dashboard drawer. It signs in,
 * starts the screen from the intent the menu action fires and waits for the default zero total. It
 * then picks a date range, taps Go and checks the list and both totals. Scrolling the list to the
 * end is expected to load a second page.
 */
package com.torvalor.ovdriver.view.activity.tracking_hours;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingInfoActivityTest {

    @Test
    public void onlineHoursOfADateRangeWithPages() {
        EarningsTestSupport.signIn(null);
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_tracked_hours, 0);
        // Performing the menu action only starts an intent; the test launches the screen from that
        // intent itself.
        Intent next = AppTestSupport.nextStarted();
        TrackingInfoActivity hours = AppTestSupport.launch(next, TrackingInfoActivity.class);
        TextView total = hours.findViewById(R.id.totalDuration);
        // Before a range is chosen, the total shows the default_hhmmss placeholder.
        AppTestSupport.waitFor(() -> hours.getString(R.string.default_hhmmss).equals(total.getText().toString()));

        EarningsTestSupport.pickDate(hours.findViewById(R.id.from_date), 2026, 11, 21);
        EarningsTestSupport.pickDate(hours.findViewById(R.id.to_date), 2026, 11, 24);
        EarningsTestSupport.tap(hours.findViewById(R.id.btn_go));
        RecyclerView list = hours.findViewById(R.id.trackingInfoRecycleVIew);
        // The first page holds three rows, although the range contains four sessions.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Four sessions: 4h30 + 3h + 4h15 + 1h30 online, 3h10 of it paid.
        assertEquals(Utility.convertSecondsToHms(47700, false), total.getText().toString());
        // The total above traces as 16200 + 10800 + 15300 + 5400 = 47700 s. The 11400 s here is
        // the 3h10 paid part, shown in the field named totalOnlineDuration.
        assertEquals(Utility.convertSecondsToHms(11400, false), ((TextView) hours.findViewById(R.id.totalOnlineDuration)).getText().toString());
        // Dragging to the end triggers loading of the next page, which adds the fourth row.
        EarningsTestSupport.dragToEnd(list);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }
}
