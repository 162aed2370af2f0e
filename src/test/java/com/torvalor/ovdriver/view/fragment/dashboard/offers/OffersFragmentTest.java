/*
 * Signs a driver in, opens the dashboard and taps the offer card on the home map, then checks the
 * offers section it opens. The NOTIFICATION_READ preference must be false before the tap and true
 * once the offers list has loaded. The list first holds 3 offers, and dragging it to the end
 * raises the count to 4.
 */
package com.torvalor.ovdriver.view.fragment.dashboard.offers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersFragmentTest {

    @Test
    public void offerCardOpensOffersAndMarksThemRead() {
        EarningsTestSupport.signIn(null);
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        // This precondition matters: without it, the later true check would not prove that opening
        // the offers is what set the flag.
        assertFalse(AppPreferencesManager.getBoolean("NOTIFICATION_READ", activity));
        // The offer card on the home map.
        EarningsTestSupport.tap(activity.findViewById(R.id.offerLayout));
        OffersFragment offers = EarningsTestSupport.section(activity, OffersFragment.class);
        RecyclerView list = offers.requireView().findViewById(R.id.offersRecycleVIew);
        // Active offers, three a page; the inactive one is not listed.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The flag is only checked once the list has filled, so it is read after the offers have
        // loaded.
        assertTrue(AppPreferencesManager.getBoolean("NOTIFICATION_READ", activity));
        // Dragging to the end pulls the next page: 3 offers on the first page plus 1 more gives
        // the 4 waited for below.
        EarningsTestSupport.dragToEnd(list);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }
}
