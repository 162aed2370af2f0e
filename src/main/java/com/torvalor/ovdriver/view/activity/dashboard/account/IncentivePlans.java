/*
 * Shows incentive plans as three swipeable tabs, Daily, Weekly and Monthly. Tabs are added before
 * the pager adapter is built, so the adapter receives a tab count of three, and two listeners keep
 * the ViewPager and the TabLayout in step in both directions.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ActivityIncentiveBinding;
import com.torvalor.ovdriver.view.activity.dashboard.tab_adapter.IncentiveTabPagerAdapter;

public class IncentivePlans extends AppCompatActivity {

    private ActivityIncentiveBinding mActivityBinding;
    /**
     * Package-private reference to the bound TabLayout, set in onCreate before the tabs are added.
     */
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_incentive);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = mActivityBinding.tabLayout;
        addTabsInLayout();

        // getTabCount() is read after addTabsInLayout(), so the adapter is created with 3 pages;
        // building it before the tabs are added would pass 0.
        final IncentiveTabPagerAdapter adapter = new IncentiveTabPagerAdapter(getSupportFragmentManager(), IncentivePlans.this, tabLayout.getTabCount());
        mActivityBinding.tabViewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator; the tab listener below handles the opposite
        // direction.
        mActivityBinding.tabViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void addTabsInLayout() {
        tabLayout.addTab(tabLayout.newTab().setText("Daily"));
        tabLayout.addTab(tabLayout.newTab().setText("Weekly"));
        tabLayout.addTab(tabLayout.newTab().setText("Monthly"));
        // GRAVITY_FILL spreads the three tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map directly to the pager's pages in the same order.
                mActivityBinding.tabViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen, then returns whatever the default up handling reports.
        finish();
        return super.onSupportNavigateUp();
    }
}
