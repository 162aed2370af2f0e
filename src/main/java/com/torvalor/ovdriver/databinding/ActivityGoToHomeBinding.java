/*
 * Declares the binding type for the activity_go_to_home layout, which exposes no views and no
 * variables; the constructor passes its local field count straight to ViewDataBinding. The static
 * factories use DataBindingUtil.getDefaultComponent() when no component is passed and forward to
 * inflateInternal or bind with the layout id.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class ActivityGoToHomeBinding extends ViewDataBinding {

    protected ActivityGoToHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Adds the inflated layout to root when attachToRoot is true; root, when given, also supplies
     * layout params.
     */
    @NonNull
    public static ActivityGoToHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoToHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoToHomeBinding>inflateInternal(inflater, R.layout.activity_go_to_home, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the caller places binding.getRoot() itself.
     */
    @NonNull
    public static ActivityGoToHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoToHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGoToHomeBinding>inflateInternal(inflater, R.layout.activity_go_to_home, null, false, component);
    }

    /**
     * Expects a view inflated from activity_go_to_home, as the cast in the overload assumes.
     */
    public static ActivityGoToHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoToHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoToHomeBinding)bind(component, view, R.layout.activity_go_to_home);
    }
}
