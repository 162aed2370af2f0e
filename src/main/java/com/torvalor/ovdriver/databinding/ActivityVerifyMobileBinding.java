/*
 * Holds typed references to five views of activity_verify_mobile, a Button, an EditText and three
 * TextViews, with no layout variables, plus factories that inflate the layout or bind an existing
 * view. Overloads without a component get DataBindingUtil's default component and forward to the
 * overload that takes one. Those reach ViewDataBinding with R.layout.activity_verify_mobile.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class ActivityVerifyMobileBinding extends ViewDataBinding {

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final EditText inputOtp;

    @NonNull
    public final TextView mobileNumber;

    @NonNull
    public final TextView resendOtpText;

    @NonNull
    public final TextView resendOtpVoice;

    /**
     * The three trailing TextView parameters share a type, so swapping mobileNumber, resendOtpText
     * and resendOtpVoice in the caller would compile yet bind the wrong views; the caller's order
     * must match this list.
     */
    protected ActivityVerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnVerify, EditText inputOtp, TextView mobileNumber, TextView resendOtpText,
        TextView resendOtpVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.inputOtp = inputOtp;
        this.mobileNumber = mobileNumber;
        this.resendOtpText = resendOtpText;
        this.resendOtpVoice = resendOtpVoice;
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root the view is added to root; with false, root
        // only lends layout parameters.
        return ViewDataBinding.<ActivityVerifyMobileBinding>inflateInternal(inflater, R.layout.activity_verify_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment: the returned root is outside any hierarchy until the caller
        // adds it.
        return ViewDataBinding.<ActivityVerifyMobileBinding>inflateInternal(inflater, R.layout.activity_verify_mobile, null, false, component);
    }

    public static ActivityVerifyMobileBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so view should be the root of
        // activity_verify_mobile.
        return (ActivityVerifyMobileBinding)bind(component, view, R.layout.activity_verify_mobile);
    }
}
