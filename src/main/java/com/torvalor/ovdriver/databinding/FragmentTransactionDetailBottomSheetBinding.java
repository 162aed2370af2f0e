package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binding for fragment_transaction_detail_bottom_sheet: a pay button and four amount labels. No
 * data variables are declared.
 */
public abstract class FragmentTransactionDetailBottomSheetBinding extends ViewDataBinding {
    public final Button btnPay;
    public final TextView costPerReward;
    public final TextView payableAmount;
    public final TextView rewardAmount;
    public final TextView totalAmount;

    /**
     * costPerReward, payableAmount, rewardAmount and totalAmount are all TextViews. A swapped
     * argument still compiles but puts each amount in the wrong label, so callers must keep this
     * order.
     */
    protected FragmentTransactionDetailBottomSheetBinding(Object obj, View view, int i, Button btnPay, TextView costPerReward, TextView payableAmount, TextView rewardAmount, TextView totalAmount) {
        super(obj, view, i);
        this.btnPay = btnPay;
        this.costPerReward = costPerReward;
        this.payableAmount = payableAmount;
        this.rewardAmount = rewardAmount;
        this.totalAmount = totalAmount;
    }

    /**
     * Uses the default DataBindingComponent. With z true the root is attached to viewGroup right
     * away.
     */
    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentTransactionDetailBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_transaction_detail_bottom_sheet, viewGroup, z, obj);
    }

    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionDetailBottomSheetBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root's layout params are dropped until the caller adds it to a
        // container.
        return (FragmentTransactionDetailBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_transaction_detail_bottom_sheet, null, false, obj);
    }

    public static FragmentTransactionDetailBottomSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionDetailBottomSheetBinding bind(View view, Object obj) {
        // The view must be the root of fragment_transaction_detail_bottom_sheet, or the cast
        // fails.
        return (FragmentTransactionDetailBottomSheetBinding) bind(obj, view, R.layout.fragment_transaction_detail_bottom_sheet);
    }
}
