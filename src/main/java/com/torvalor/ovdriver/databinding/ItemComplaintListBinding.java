/*
 * Declares the data-binding contract for the item_complaint_list layout: position, complaint and
 * HelpViewModel variables with getters, plus abstract setters that a concrete subclass fills in.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_complaint_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel;

public abstract class ItemComplaintListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Complaint mComplaint;
    @Bindable
    protected HelpViewModel mViewModel;

    // constructor
    protected ItemComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The subclass picks the local field count, which is the number of observable objects it
        // can register.
        super(_bindingComponent, _root, _localFieldCount);
    }

    // variable getters
    @Nullable
    public java.lang.Integer getPosition() {
        // Returns whatever a setter last stored, and null until one has been called.
        return mPosition;
    }

    @Nullable
    public com.torvalor.ovdriver.model.help.pojo.Complaint getComplaint() {
        return mComplaint;
    }

    @Nullable
    public com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel getViewModel() {
        return mViewModel;
    }

    // variable setters
    public abstract void setPosition(@Nullable java.lang.Integer Position);

    public abstract void setComplaint(@Nullable com.torvalor.ovdriver.model.help.pojo.Complaint Complaint);

    public abstract void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel ViewModel);


    // inflate/bind methods
    @NonNull
    public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and the caller must add it to a
        // container.
        return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, null, false, component);
    }

    @NonNull
    public static ItemComplaintListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_complaint_list layout, and the result is cast to
        // this type.
        return (ItemComplaintListBinding) bind(component, view, R.layout.item_complaint_list);
    }
}
