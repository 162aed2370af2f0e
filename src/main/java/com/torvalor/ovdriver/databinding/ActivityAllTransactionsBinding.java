/*
 * Binds the all-transactions layout to a PaymentsViewModel and exposes its progress bar, top
 * container, transaction RecyclerView and empty-message text as final fields. The static inflate
 * and bind helpers pass R.layout.activity_all_transactions to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The object they return is the concrete subclass, which implements
 * setViewModel and updates the views.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ActivityAllTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView txtEmptyMsg;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected PaymentsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for. The view arguments arrive already looked up in the inflated tree.
   */
  protected ActivityAllTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgress, LinearLayout topLayout, RecyclerView transactionList,
      TextView txtEmptyMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgress = bottomProgress;
    this.topLayout = topLayout;
    this.transactionList = transactionList;
    this.txtEmptyMsg = txtEmptyMsg;
  }

  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllTransactionsBinding>inflateInternal(inflater, R.layout.activity_all_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place getRoot() into a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityAllTransactionsBinding>inflateInternal(inflater, R.layout.activity_all_transactions, null, false, component);
  }

  public static ActivityAllTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for view, and the cast
    // assumes that lookup yields this type.
    return (ActivityAllTransactionsBinding)bind(component, view, R.layout.activity_all_transactions);
  }
}
