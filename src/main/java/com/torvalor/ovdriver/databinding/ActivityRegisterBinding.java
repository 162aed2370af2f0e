/*
 * Holds typed references to the views of the activity_register layout and one nullable
 * LoginViewModel layout variable, and offers static factories that either inflate that layout or
 * wrap a view already inflated from it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload that takes
 * one. Those overloads reach ViewDataBinding with R.layout.activity_register. Views are fixed once
 * in the constructor. setViewModel is abstract, so a concrete subclass must write mViewModel for
 * getViewModel to return anything.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.login.LoginViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final Spinner cities;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputFirstName;

    @NonNull
    public final EditText inputLastName;

    @NonNull
    public final TextInputLayout inputLayoutEmail;

    @NonNull
    public final TextInputLayout inputLayoutFirstName;

    @NonNull
    public final TextInputLayout inputLayoutLastName;

    @NonNull
    public final TextInputLayout inputLayoutPhoneNo;

    @NonNull
    public final TextInputLayout inputLayoutReferralCode;

    @NonNull
    public final EditText inputPhoneNo;

    @NonNull
    public final EditText inputReferralCode;

    @NonNull
    public final TextView linkTextTermsAndConditions;

    @NonNull
    public final TextView privacyPolicyView;

    @NonNull
    public final TextView tAndCView;

    @NonNull
    public final CheckBox termsAndCondition;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Receives every view already found and cast by the caller and copies each into its final
     * field. Several parameters share a type (five EditText, five TextInputLayout, three
     * TextView), so two neighbours swapped in the caller would still compile but point fields at
     * the wrong views; the caller's order must match this list. _localFieldCount tells the base
     * class how many observable fields it must track.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnRegister, Spinner cities, EditText inputEmail, EditText inputFirstName,
        EditText inputLastName, TextInputLayout inputLayoutEmail,
        TextInputLayout inputLayoutFirstName, TextInputLayout inputLayoutLastName,
        TextInputLayout inputLayoutPhoneNo, TextInputLayout inputLayoutReferralCode,
        EditText inputPhoneNo, EditText inputReferralCode, TextView linkTextTermsAndConditions,
        TextView privacyPolicyView, TextView tAndCView, CheckBox termsAndCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cities = cities;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputLastName = inputLastName;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutLastName = inputLayoutLastName;
        this.inputLayoutPhoneNo = inputLayoutPhoneNo;
        this.inputLayoutReferralCode = inputLayoutReferralCode;
        this.inputPhoneNo = inputPhoneNo;
        this.inputReferralCode = inputReferralCode;
        this.linkTextTermsAndConditions = linkTextTermsAndConditions;
        this.privacyPolicyView = privacyPolicyView;
        this.tAndCView = tAndCView;
        this.termsAndCondition = termsAndCondition;
    }

    /**
     * Abstract: how the model is stored in mViewModel is left to the concrete binding.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Returns null until a view model has been set, or after null was passed to setViewModel.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_register; when attachToRoot is true and root
        // is non-null the new view is added to root, otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root view gets no parent layout
        // parameters and is not attached to any hierarchy yet.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating one; the base result is cast to
        // this type, so view should be the root of activity_register.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
