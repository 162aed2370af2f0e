/*
 * Abstract holder for dialog_cancel_booking that exposes the close and OK buttons and keeps a
 * CancelBookingDialogViewModel reference set by the subclass. The static inflate and bind
 * overloads delegate to inflateInternal or bind with R.layout.dialog_cancel_booking. They fill in
 * the default binding component when the caller passes none.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.trip.CancelBookingDialogViewModel;

public abstract class DialogCancelBookingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button dialogButtonOK;

    /**
     * Read through getViewModel and written only by the subclass's setViewModel. It is null before
     * the first set or after null is passed.
     */
    @Bindable
    protected CancelBookingDialogViewModel mViewModel;

    /**
     * The two buttons arrive already cast by the subclass from its bindings array.
     */
    protected DialogCancelBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClose, Button dialogButtonOK) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.dialogButtonOK = dialogButtonOK;
    }

    /**
     * Implemented by the subclass, which stores the model in mViewModel.
     */
    public abstract void setViewModel(@Nullable CancelBookingDialogViewModel viewModel);

    @Nullable
    public CancelBookingDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new root to the given parent. False uses the parent only for
        // layout params and returns the root unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCancelBookingBinding>inflateInternal(inflater, R.layout.dialog_cancel_booking, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root is inflated standalone and not attached.
        return ViewDataBinding.<DialogCancelBookingBinding>inflateInternal(inflater, R.layout.dialog_cancel_booking, null, false, component);
    }

    public static DialogCancelBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCancelBookingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_cancel_booking.
        return (DialogCancelBookingBinding)bind(component, view, R.layout.dialog_cancel_booking);
    }
}
