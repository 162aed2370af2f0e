/*
 * Holds typed references to the five text views and the OK button of the
 * bottomsheet_transaction_details layout, and offers static inflate and bind entry points. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. The concrete subclass then supplies all six fields
 * through the protected constructor. No binding variable is declared, so these fields are the only
 * access this type gives to the views.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class BottomsheetTransactionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView availableReward;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView costPerReward;

    @NonNull
    public final TextView minimumSavingRequired;

    @NonNull
    public final TextView requestedReward;

    @NonNull
    public final TextView rewardAmount;

    /**
     * Parameters follow field-name order, so availableReward comes first and rewardAmount comes
     * last. A subclass must match this sequence rather than the layout's order.
     */
    protected BottomsheetTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView availableReward, Button btnOk, TextView costPerReward,
        TextView minimumSavingRequired, TextView requestedReward, TextView rewardAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableReward = availableReward;
        this.btnOk = btnOk;
        this.costPerReward = costPerReward;
        this.minimumSavingRequired = minimumSavingRequired;
        this.requestedReward = requestedReward;
        this.rewardAmount = rewardAmount;
    }

    @NonNull
    public static BottomsheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and continues to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomsheetTransactionDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_transaction_details, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates with a null parent and attachToRoot
        // false, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BottomsheetTransactionDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_transaction_details, null, false, component);
    }

    public static BottomsheetTransactionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call is the inherited ViewDataBinding.bind keyed by this layout id,
        // and the cast narrows its result to this type.
        return (BottomsheetTransactionDetailsBinding)bind(component, view, R.layout.bottomsheet_transaction_details);
    }
}
