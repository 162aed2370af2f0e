/*
 * Gives typed access to the TabLayout and ViewPager of the activity_incentive layout, together
 * with static factories that inflate that layout or bind an existing view. The factories without a
 * component fall back to DataBindingUtil.getDefaultComponent() and hand over to the deprecated
 * overloads. Those reach inflateInternal or bind with R.layout.activity_incentive. The views are
 * fixed once the binding is built.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvalor.ovdriver.R;

public abstract class ActivityIncentiveBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager tabViewPager;

    /**
     * Both views come from the concrete subclass, which locates them in the inflated tree before
     * calling up; they cannot be replaced afterwards.
     */
    protected ActivityIncentiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager tabViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
    }

    @NonNull
    public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters even when attachToRoot is false; with true, the inflated
        // tree is added to root at once.
        return ViewDataBinding.<ActivityIncentiveBinding>inflateInternal(inflater, R.layout.activity_incentive, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Builds a detached tree with no parent, so the caller must place getRoot() somewhere
        // itself.
        return ViewDataBinding.<ActivityIncentiveBinding>inflateInternal(inflater, R.layout.activity_incentive, null, false, component);
    }

    public static ActivityIncentiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncentiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding built for this view's layout, cast to this type.
        return (ActivityIncentiveBinding)bind(component, view, R.layout.activity_incentive);
    }
}
