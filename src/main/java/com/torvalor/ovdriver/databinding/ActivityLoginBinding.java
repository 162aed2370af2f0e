/*
 * Exposes the six views of the activity_login layout: a bottom container, a button, a text input
 * layout with its edit field, and two text views. It also holds a bindable LoginViewModel slot.
 * The views are fixed when the binding is constructed, while the view model is replaced through
 * setViewModel, which is abstract and left to a concrete subclass. The static factories match the
 * other bindings: overloads without a component use DataBindingUtil.getDefaultComponent() and all
 * reach inflateInternal or bind with R.layout.activity_login.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final TextInputLayout inputLayoutMobile;

    @NonNull
    public final EditText inputMobile;

    @NonNull
    public final TextView mobileNumber;

    @NonNull
    public final TextView otpText;

    /**
     * Protected so a subclass's setViewModel can store into it; getViewModel returns null until a
     * model has been stored here.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The views arrive by position, so swapping two arguments of the same type, such as
     * mobileNumber and otpText, would still compile but fill the fields with the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomLayout, Button btnNext, TextInputLayout inputLayoutMobile,
        EditText inputMobile, TextView mobileNumber, TextView otpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnNext = btnNext;
        this.inputLayoutMobile = inputLayoutMobile;
        this.inputMobile = inputMobile;
        this.mobileNumber = mobileNumber;
        this.otpText = otpText;
    }

    /**
     * Each concrete subclass supplies this; the annotation allows null, so a caller may clear the
     * model.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout parameters and the caller attaches
        // the tree.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the result is a detached tree the caller must add to the screen.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding for this view; the result is cast back to this abstract
        // type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
