/*
 * Holds typed references to the pay button and amount field of the
 * bottomsheet_payment_transaction_details layout, and offers static inflate and bind entry points.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload ends in ViewDataBinding.bind. The concrete subclass supplies both fields through
 * the protected constructor. No binding variable is declared, so the two fields are the only
 * access this type gives to the views.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class BottomsheetPaymentTransactionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPay;

    @NonNull
    public final EditText totalAmount;

    /**
     * The button precedes the EditText, following field-name order, and subclasses must pass them
     * that way.
     */
    protected BottomsheetPaymentTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnPay, EditText totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.totalAmount = totalAmount;
    }

    @NonNull
    public static BottomsheetPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomsheetPaymentTransactionDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_payment_transaction_details, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false, so the caller attaches the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BottomsheetPaymentTransactionDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_payment_transaction_details, null, false, component);
    }

    public static BottomsheetPaymentTransactionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetPaymentTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to the inherited three-argument ViewDataBinding.bind for this layout id, and
        // the cast narrows the returned binding to this type.
        return (BottomsheetPaymentTransactionDetailsBinding)bind(component, view, R.layout.bottomsheet_payment_transaction_details);
    }
}
