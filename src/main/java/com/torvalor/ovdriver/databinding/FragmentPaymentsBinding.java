/*
 * Provides the typed view holder for the fragment_payments layout. It exposes nine named views as
 * final fields and holds the PaymentsViewModel that the layout is bound to. The inflate overloads
 * build a new tree from R.layout.fragment_payments, and the bind overloads wrap a tree that is
 * already inflated. The short forms pass DataBindingUtil.getDefaultComponent() on to the forms
 * that take a component. setViewModel is left to the subclass, which stores the model and
 * schedules a rebind, and getViewModel returns that stored model, or null before one is set.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel;

public abstract class FragmentPaymentsBinding extends ViewDataBinding {
  @Bindable
  protected PaymentsViewModel mViewModel;

  public final RecyclerView bookingList;

  public final ProgressBar bottomProgress;

  public final TextView btnAccount;

  public final Button btnPay;

  public final Button btnReceivePayment;

  public final Button btnRedeem;

  public final TextView paymentAmount;

  public final TextView title;

  public final TextView txtAllTransaction;

  /**
   * Receives views already resolved from the inflated tree and only stores them. _localFieldCount
   * is how many observable fields the subclass watches.
   */
  protected FragmentPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookingList, ProgressBar bottomProgress, TextView btnAccount, Button btnPay,
      Button btnReceivePayment, Button btnRedeem, TextView paymentAmount, TextView title,
      TextView txtAllTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingList = bookingList;
    this.bottomProgress = bottomProgress;
    this.btnAccount = btnAccount;
    this.btnPay = btnPay;
    this.btnReceivePayment = btnReceivePayment;
    this.btnRedeem = btnRedeem;
    this.paymentAmount = paymentAmount;
    this.title = title;
    this.txtAllTransaction = txtAllTransaction;
  }

  /**
   * The subclass records the model and flags the bindings dirty, so the views refresh on the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_payments and returns the binding created for it.
    // component may be null.
    return ViewDataBinding.<FragmentPaymentsBinding>inflateInternal(inflater, R.layout.fragment_payments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentsBinding>inflateInternal(inflater, R.layout.fragment_payments, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new tree.
   */
  public static FragmentPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from fragment_payments, the layout id used for the lookup.
    return (FragmentPaymentsBinding)bind(component, view, R.layout.fragment_payments);
  }
}
