/*
 * Feeds a ViewPager the fragments it is given, one page each, and supplies tab titles for
 * TabLayout.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvalor.ovdriver.R;

import java.util.ArrayList;

/**
 * Pages of the document upload screen: [0] driver documents, [1] cab documents. The titles label
 * the tabs of TabLayout.setupWithViewPager.
 */
public class DocumentSelectionPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final ArrayList<Fragment> mFragmentList;

    public DocumentSelectionPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList) {
        // Only the visible page's fragment is resumed; the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The caller's list order must match the titles: index 0 is driver documents and index 1
        // is cab documents.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the cab documents title.
        return mContext.getString(position == 0 ? R.string.tab_driver_documents : R.string.tab_cab_documents);
    }
}
