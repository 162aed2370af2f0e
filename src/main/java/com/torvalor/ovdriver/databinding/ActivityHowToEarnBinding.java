/*
 * Gives typed access to the two views of the activity_how_to_earn layout, a TextView and a
 * RecyclerView, and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so both routes reach the same
 * ViewDataBinding call with the same layout id. Because this class is abstract, the object handed
 * back is always a concrete subclass.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;

public abstract class ActivityHowToEarnBinding extends ViewDataBinding {

    @NonNull
    public final TextView noDataFoundMsg;

    @NonNull
    public final RecyclerView videoRecycler;

    /**
     * Takes the two views the subclass has already found and keeps them final for the binding's
     * lifetime; _localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityHowToEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView noDataFoundMsg, RecyclerView videoRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataFoundMsg = noDataFoundMsg;
        this.videoRecycler = videoRecycler;
    }

    @NonNull
    public static ActivityHowToEarnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHowToEarnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the new tree to a parent itself.
        return ViewDataBinding.<ActivityHowToEarnBinding>inflateInternal(inflater, R.layout.activity_how_to_earn, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHowToEarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHowToEarnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and no attach: the tree is built without a parent, so the caller places
        // getRoot() itself.
        return ViewDataBinding.<ActivityHowToEarnBinding>inflateInternal(inflater, R.layout.activity_how_to_earn, null, false, component);
    }

    public static ActivityHowToEarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHowToEarnBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for this view; the result is cast
        // back to this abstract type.
        return (ActivityHowToEarnBinding)bind(component, view, R.layout.activity_how_to_earn);
    }
}
