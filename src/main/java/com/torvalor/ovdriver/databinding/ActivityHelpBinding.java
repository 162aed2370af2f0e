/*
 * Declares the binding type for the activity_help layout. Four views with ids (add-issue button,
 * issue list, previous-bookings text and time stamp) become public final fields, set once by the
 * constructor. A protected HelpViewModel field backs getViewModel and is written by the subclass's
 * setViewModel. The concrete subclass decides which binding slot each view comes from. The static
 * factories use DataBindingUtil.getDefaultComponent() when no component is given and pass the
 * activity_help layout id on.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel;

public abstract class ActivityHelpBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAddIssue;

    @NonNull
    public final RecyclerView issueList;

    @NonNull
    public final TextView previousBookings;

    @NonNull
    public final TextView timeStamp;

    /**
     * Null until setViewModel is called, and null again if it is called with null.
     */
    @Bindable
    protected HelpViewModel mViewModel;

    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnAddIssue, RecyclerView issueList, TextView previousBookings, TextView timeStamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddIssue = btnAddIssue;
        this.issueList = issueList;
        this.previousBookings = previousBookings;
        this.timeStamp = timeStamp;
    }

    public abstract void setViewModel(@Nullable HelpViewModel viewModel);

    @Nullable
    public HelpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adds the inflated layout to root when attachToRoot is true; root, when given, also supplies
     * layout params.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the caller places binding.getRoot() itself.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    /**
     * Expects a view inflated from activity_help, as the cast in the overload assumes.
     */
    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
    }
}
