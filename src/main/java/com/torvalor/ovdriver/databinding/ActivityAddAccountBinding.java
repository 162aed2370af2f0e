/*
 * Typed holder for activity_add_account. It has final fields for the submit button, the header,
 * the two link TextViews and the terms CheckBox, plus a @Bindable view model slot that the
 * concrete subclass writes in setViewModel. Static inflate and bind factories go through
 * ViewDataBinding with the default component, so callers get the subclass that also drives the
 * account fields. The three EditTexts have no fields here and are reached only through the data
 * binding.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel;

public abstract class ActivityAddAccountBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView privacyPolicyView;

    @NonNull
    public final TextView tAndCView;

    @NonNull
    public final CheckBox termsAndCondition;

    @Bindable
    protected AddAccountViewModel mViewModel;

    protected ActivityAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, TextView header, TextView privacyPolicyView, TextView tAndCView,
        CheckBox termsAndCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.header = header;
        this.privacyPolicyView = privacyPolicyView;
        this.tAndCView = tAndCView;
        this.termsAndCondition = termsAndCondition;
    }

    /**
     * Implementations must store the model and schedule a rebind so the account fields pick it up.
     * Null is accepted and empties the fields on the next pass.
     */
    public abstract void setViewModel(@Nullable AddAccountViewModel viewModel);

    @Nullable
    public AddAccountViewModel getViewModel() {
        // Returns null until setViewModel has run.
        return mViewModel;
    }

    /**
     * Default-component variant. attachToRoot behaves as in LayoutInflater.
     */
    @NonNull
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, null, false, component);
    }

    /**
     * The view must come from activity_add_account, whose layout id is passed along for the
     * lookup.
     */
    public static ActivityAddAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddAccountBinding)bind(component, view, R.layout.activity_add_account);
    }
}
