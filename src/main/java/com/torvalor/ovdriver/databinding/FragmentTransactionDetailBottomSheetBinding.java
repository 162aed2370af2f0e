/*
 * Exposes the pay button and four amount text views of the
 * fragment_transaction_detail_bottom_sheet layout, with static factories that inflate that layout
 * or bind a view already inflated from it. Non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component. Those call ViewDataBinding.inflateInternal or bind with this layout id and cast the
 * result to this type. No bindable variables are declared, so the fields only reference views and
 * any amount text must be set by callers.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class FragmentTransactionDetailBottomSheetBinding extends ViewDataBinding {
    public final Button btnPay;
    public final TextView costPerReward;
    public final TextView payableAmount;
    public final TextView rewardAmount;
    public final TextView totalAmount;

    /**
     * Parameter order is button, then cost per reward, payable, reward and total. The subclass
     * passes its array slots in exactly this order, so reordering here would assign views to the
     * wrong fields.
     */
    protected FragmentTransactionDetailBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay, TextView costPerReward, TextView payableAmount, TextView rewardAmount, TextView totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.costPerReward = costPerReward;
        this.payableAmount = payableAmount;
        this.rewardAmount = rewardAmount;
        this.totalAmount = totalAmount;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the root is attached to
     * viewGroup right away.
     */
    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (FragmentTransactionDetailBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_transaction_detail_bottom_sheet, viewGroup, attachToRoot, component);
    }

    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent and attachToRoot false leave the returned root detached, for callers that
        // add it themselves.
        return (FragmentTransactionDetailBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_transaction_detail_bottom_sheet, null, false, component);
    }

    public static FragmentTransactionDetailBottomSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionDetailBottomSheetBinding bind(View view, Object component) {
        // The view must come from this layout, or the cast to this type can fail.
        return (FragmentTransactionDetailBottomSheetBinding) bind(component, view, R.layout.fragment_transaction_detail_bottom_sheet);
    }
}
