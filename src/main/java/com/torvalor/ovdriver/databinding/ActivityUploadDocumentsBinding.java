/*
 * Exposes the tab items, tab layout, toolbar and view pager of R.layout.activity_upload_documents
 * as public fields and provides static ways to obtain them. It declares no bindable variables, so
 * once created the binding only gives direct access to those views. The inflate overloads without
 * a component pass DataBindingUtil's default component, and bind wraps a view that is already
 * inflated.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.torvalor.ovdriver.R;

public abstract class ActivityUploadDocumentsBinding extends ViewDataBinding {

    public final TabItem tabItem1;

    public final TabItem tabItem2;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    /**
     * A subclass passes the views found in the inflated layout; the fields are final and stay
     * fixed once constructed.
     */
    protected ActivityUploadDocumentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabItem tabItem1, TabItem tabItem2, TabLayout tabs, Toolbar toolbar,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabItem1 = tabItem1;
        this.tabItem2 = tabItem2;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root as it is inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadDocumentsBinding>inflateInternal(inflater, R.layout.activity_upload_documents, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // view.
        return ViewDataBinding.<ActivityUploadDocumentsBinding>inflateInternal(inflater, R.layout.activity_upload_documents, null, false, component);
    }

    public static ActivityUploadDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_upload_documents.
        return (ActivityUploadDocumentsBinding)bind(component, view, R.layout.activity_upload_documents);
    }
}
