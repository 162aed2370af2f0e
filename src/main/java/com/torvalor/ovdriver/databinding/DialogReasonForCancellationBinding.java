/*
 * Gives typed access to the three views of the cancellation-reason dialog, two buttons and a list,
 * and holds an OnTripViewModel variable for it. Callers get an instance in one of two ways:
 * inflate builds the layout and its binding, and bind attaches to a view already inflated from the
 * same layout. Both paths end in ViewDataBinding with R.layout.dialog_reason_for_cancellation. The
 * concrete subclass finds the views, passes them to the protected constructor and defines
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

public abstract class DialogReasonForCancellationBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button dialogButtonOK;

    @NonNull
    public final RecyclerView reasonList;

    @Bindable
    protected OnTripViewModel mViewModel;

    /**
     * The subclass passes the views by position; btnClose and dialogButtonOK share a type, so
     * swapping them would compile but wire each name to the other button.
     */
    protected DialogReasonForCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClose, Button dialogButtonOK, RecyclerView reasonList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.dialogButtonOK = dialogButtonOK;
        this.reasonList = reasonList;
    }

    public abstract void setViewModel(@Nullable OnTripViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public OnTripViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set, and defers
        // to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReasonForCancellationBinding>inflateInternal(inflater, R.layout.dialog_reason_for_cancellation, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<DialogReasonForCancellationBinding>inflateInternal(inflater, R.layout.dialog_reason_for_cancellation, null, false, component);
    }

    public static DialogReasonForCancellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReasonForCancellationBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the views of an existing view tree instead of inflating new ones.
        return (DialogReasonForCancellationBinding)bind(component, view, R.layout.dialog_reason_for_cancellation);
    }
}
