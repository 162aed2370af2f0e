package com.torvalor.ovdriver.view.fragment.dashboard;

import static org.junit.Assert.assertNotNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvalor.ovdriver.EarningsTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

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
    public void earningsTabOpens() {
        DashBoardActivity activity = EarningsTestSupport.dashboard().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_earnings);
        EarningFragment f = EarningsTestSupport.section(activity, EarningFragment.class);
        assertNotNull(f);
    }
}
