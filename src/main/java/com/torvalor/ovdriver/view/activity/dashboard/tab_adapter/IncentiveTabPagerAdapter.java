package com.torvalor.ovdriver.view.activity.dashboard.tab_adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torvalor.ovdriver.view.fragment.incentive.DailyIncentiveFragment;

/**
 * One page per incentive tab (Daily, Weekly, Monthly). Every page shows the incentive list of
 * DailyIncentiveFragment, the only incentive list there is.
 */
public class IncentiveTabPagerAdapter extends FragmentStatePagerAdapter {

    private final int mNumOfTabs;

    public IncentiveTabPagerAdapter(FragmentManager fm, Context context, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mNumOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new DailyIncentiveFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
