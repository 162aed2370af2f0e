/*
 * Exposes the views of item_payment_earnign, one list row, and carries a single AccountingData
 * variable. The subclass constructor supplies all eighteen views once, in the parameter order
 * below, and they stay fixed for the binding's life. A caller sets the record through the abstract
 * setAccountData, which a subclass implements, and reads it back through getAccountData. The
 * static inflate and bind methods create the binding or attach it to an existing row view.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.payment.pojo.accounting.AccountingData;

/**
 * Binding for item_payment_earnign, one accounting record in the earning and payment list. Its one
 * variable is the AccountingData shown.
 */
public abstract class ItemPaymentEarnignBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final ImageView arrowIn;

  @NonNull
  public final ImageView arrowOut;

  @NonNull
  public final TextView cashLable;

  @NonNull
  public final LinearLayout earningDetailLl;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final LinearLayout invoiceNumber;

  @NonNull
  public final LinearLayout layoutEarningAmount;

  @NonNull
  public final LinearLayout layoutRewardAmt;

  @NonNull
  public final TextView payableAmt;

  @NonNull
  public final LinearLayout paymentAmountLayout;

  @NonNull
  public final TextView rewardAmt;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public final TextView transactionType;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  @Bindable
  protected AccountingData mAccountData;

  /**
   * The argument order must match the order of the casts in the subclass constructor; swapping two
   * views of the same type would compile but wire up the wrong widget.
   */
  protected ItemPaymentEarnignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTitle, ImageView arrowIn, ImageView arrowOut, TextView cashLable,
      LinearLayout earningDetailLl, ImageView forwardIcon, LinearLayout invoiceNumber,
      LinearLayout layoutEarningAmount, LinearLayout layoutRewardAmt, TextView payableAmt,
      LinearLayout paymentAmountLayout, TextView rewardAmt, TextView status, TextView timestamp,
      TextView totalAmount, LinearLayout transactionLayout, TextView transactionType, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTitle = amountTitle;
    this.arrowIn = arrowIn;
    this.arrowOut = arrowOut;
    this.cashLable = cashLable;
    this.earningDetailLl = earningDetailLl;
    this.forwardIcon = forwardIcon;
    this.invoiceNumber = invoiceNumber;
    this.layoutEarningAmount = layoutEarningAmount;
    this.layoutRewardAmt = layoutRewardAmt;
    this.payableAmt = payableAmt;
    this.paymentAmountLayout = paymentAmountLayout;
    this.rewardAmt = rewardAmt;
    this.status = status;
    this.timestamp = timestamp;
    this.totalAmount = totalAmount;
    this.transactionLayout = transactionLayout;
    this.transactionType = transactionType;
    this.view = view;
  }

  public abstract void setAccountData(@Nullable AccountingData accountData);

  @Nullable
  public AccountingData getAccountData() {
    // Returns the last value held in mAccountData, or null if none has been set.
    return mAccountData;
  }

  @NonNull
  public static ItemPaymentEarnignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params, and attachToRoot decides whether
    // the row is added to it now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentEarnignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentEarnignBinding>inflateInternal(inflater, R.layout.item_payment_earnign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentEarnignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout params are not resolved, so the caller must provide
    // params when adding it to a list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentEarnignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentEarnignBinding>inflateInternal(inflater, R.layout.item_payment_earnign, null, false, component);
  }

  public static ItemPaymentEarnignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentEarnignBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated item_payment_earnign; DataBindingUtil returns a binding
    // already attached to that view rather than making another.
    return (ItemPaymentEarnignBinding)bind(component, view, R.layout.item_payment_earnign);
  }
}
