/*
 * Typed holder for activity_add_complaint. It exposes only the topic EditText as a field and keeps
 * a @Bindable slot for the complaint view model, which the concrete subclass writes. Static
 * inflate and bind factories go through ViewDataBinding with the default component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.AddComplaintViewModel;

public abstract class ActivityAddComplaintBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputTopic;

    /**
     * Set through setViewModel in the subclass. getViewModel returns null before that.
     */
    @Bindable
    protected AddComplaintViewModel mViewModel;

    protected ActivityAddComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputTopic = inputTopic;
    }

    /**
     * Implementations store the model and schedule a rebind so that the topic and summary refresh.
     * Null empties both on the next pass.
     */
    public abstract void setViewModel(@Nullable AddComplaintViewModel viewModel);

    @Nullable
    public AddComplaintViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit component. The other inflate overloads pass the default one here.
     */
    @NonNull
    @Deprecated
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddComplaintBinding>inflateInternal(inflater, R.layout.activity_add_complaint, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddComplaintBinding>inflateInternal(inflater, R.layout.activity_add_complaint, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_add_complaint layout, because its layout
     * id is passed along for the lookup.
     */
    public static ActivityAddComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddComplaintBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddComplaintBinding)bind(component, view, R.layout.activity_add_complaint);
    }
}
