/*
 * Abstract binding for the item_transaction_list layout. It holds the seven views that code
 * reaches by id, plus two bindable variables, position and transaction. A subclass implements
 * their setters and turns the transaction into text, colours and visibility. The static inflate
 * and bind methods are the entry points: each passes the layout resource to ViewDataBinding, which
 * builds the concrete binding, so callers never construct one directly.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.payment.pojo.Transaction;

public abstract class ItemTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRewardAmt;

  @NonNull
  public final LinearLayout layoutRewardPoint;

  @NonNull
  public final TextView payableAmt;

  @NonNull
  public final TextView rewardAmt;

  @NonNull
  public final TextView rewardType;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView totalAmount;

  /**
   * Holds the last value given to setPosition; the getter returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Read by the subclass during its binding pass to fill the views. Null is allowed and leaves the
   * id and status texts empty.
   */
  @Bindable
  protected Transaction mTransaction;

  /**
   * Receives view references that the subclass has already looked up and cast. _localFieldCount
   * tells the base class how many observable objects the subclass will track.
   */
  protected ItemTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRewardAmt, LinearLayout layoutRewardPoint, TextView payableAmt,
      TextView rewardAmt, TextView rewardType, TextView timestamp, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRewardAmt = layoutRewardAmt;
    this.layoutRewardPoint = layoutRewardPoint;
    this.payableAmt = payableAmt;
    this.rewardAmt = rewardAmt;
    this.rewardType = rewardType;
    this.timestamp = timestamp;
    this.totalAmount = totalAmount;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTransaction(@Nullable Transaction transaction);

  @Nullable
  public Transaction getTransaction() {
    return mTransaction;
  }

  /**
   * When attachToRoot is true, the inflated card is added to root; root also supplies its layout
   * parameters. The default binding component is passed on.
   */
  @NonNull
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionListBinding>inflateInternal(inflater, R.layout.item_transaction_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and takes no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionListBinding>inflateInternal(inflater, R.layout.item_transaction_list, null, false, component);
  }

  public static ItemTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that already carries this layout, keyed by
    // R.layout.item_transaction_list, and casts it to this type.
    return (ItemTransactionListBinding)bind(component, view, R.layout.item_transaction_list);
  }
}
