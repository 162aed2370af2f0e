/*
 * Checks the earnings tab of the dashboard against the backend's trip data. It opens the tab and
 * reads the fragment's view model for the empty state, then for the totals of a picked date range.
 * It then taps a trip row and checks the detail screen that the tap starts. Each step waits on the
 * list or the model before asserting, because the loads finish asynchronously.
 */
package com.torvalor.ovdriver.view.fragment.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.earnings.TripDetailsActivity;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarningFragmentTest {

    @Before
    public void setUp() {
        EarningsTestSupport.signIn(null);
    }

    @Test
    public void earningsOfADateRangeAndATripsDetail() {
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_earnings);
        EarningFragment fragment = EarningsTestSupport.section(activity, EarningFragment.class);
        View root = fragment.requireView();
        // With the same owner and class, the provider hands back the instance already stored for
        // the fragment, if the fragment obtained its model the same way.
        EarningViewModel model = new ViewModelProvider(fragment).get(EarningViewModel.class);
        RecyclerView list = root.findViewById(R.id.earningRecycleVIew);
        // Today has no trips: the server's message is shown.
        AppTestSupport.waitFor(() -> model.showEmptyListVisbility.get() == View.VISIBLE);
        assertEquals("No trips found for these dates.", model.errorMessage.get());

        // The month argument is the calendar month as it later appears in the list title; both
        // ends are set before Go is tapped.
        EarningsTestSupport.pickDate(root.findViewById(R.id.from_date), 2026, 11, 21);
        EarningsTestSupport.pickDate(root.findViewById(R.id.to_date), 2026, 11, 25);
        EarningsTestSupport.tap(root.findViewById(R.id.btn_go));
        // The wait is on three list rows, which is not the trip count of two asserted next.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals(2, model.totalTrip.get());
        // Totals are compared as the strings the model holds.
        assertEquals("460", model.totalEarning.get());
        assertEquals("110", model.totalServiceCharge.get());
        assertEquals("21-Nov-2026 - 25-Nov-2026 TRIPS", model.listTitle.get());

        // Row index 2 is the last of the three rows; tapping its item layout starts the trip
        // detail screen.
        EarningsTestSupport.tap(EarningsTestSupport.row(list, 2).findViewById(R.id.item_layout));
        Intent detail = AppTestSupport.nextStarted();
        assertEquals(TripDetailsActivity.class.getName(), detail.getComponent().getClassName());
        TripDetailsActivity trip = AppTestSupport.launch(detail, TripDetailsActivity.class);
        assertEquals("Indiranagar, Bengaluru", ((TextView) trip.findViewById(R.id.pickupAddress)).getText().toString());
        // For this trip, the receivable header must show the pay-to-company text.
        assertEquals(trip.getString(R.string.text_amount_pay_to_company),
                ((TextView) trip.findViewById(R.id.receivableAmountHeader)).getText().toString());
    }
}
