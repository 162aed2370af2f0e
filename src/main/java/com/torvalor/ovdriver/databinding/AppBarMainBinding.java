/*
 * Binding type for app_bar_main that exposes the Toolbar and a nested ContentMainBinding for the
 * included content layout. Static factories inflate the layout or wrap an existing view. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the ones with it,
 * which call ViewDataBinding with R.layout.app_bar_main.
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

import com.torvalor.ovdriver.R;

public abstract class AppBarMainBinding extends ViewDataBinding {

    /**
     * A nested binding object, not a View; it carries its own root and views.
     */
    @NonNull
    public final ContentMainBinding contentMain;

    @NonNull
    public final Toolbar toolbar;

    /**
     * contentMain and toolbar arrive already built and cast by the caller and are never
     * reassigned.
     */
    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentMainBinding contentMain, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root the view joins root; with false, root only
        // lends layout parameters.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the returned root is not attached anywhere.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
    }

    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, so view should be the root of app_bar_main.
        return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
    }
}
