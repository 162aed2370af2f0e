/*
 * Declares the binding type for the earnings-and-payments layout. It exposes seven views as public
 * final fields and the EarningAndPaymentViewModel through getViewModel, and leaves setViewModel to
 * a subclass. Every inflate and bind overload resolves to inflating or binding
 * R.layout.fragment_earnings_and_payments; the shorter forms pass DataBindingUtil's default
 * component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningAndPaymentViewModel;

public abstract class FragmentEarningsAndPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnReceivePayment;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView earningRecycleVIew;

  @NonNull
  public final TextView payableOrReceivableLabel;

  @NonNull
  public final TextView paymentAmount;

  /**
   * Holds the bindable model property; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected EarningAndPaymentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentEarningsAndPaymentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, Button btnReceivePayment, Button btnRedeem,
      LinearLayout buttonsLayout, RecyclerView earningRecycleVIew,
      TextView payableOrReceivableLabel, TextView paymentAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.btnReceivePayment = btnReceivePayment;
    this.btnRedeem = btnRedeem;
    this.buttonsLayout = buttonsLayout;
    this.earningRecycleVIew = earningRecycleVIew;
    this.payableOrReceivableLabel = payableOrReceivableLabel;
    this.paymentAmount = paymentAmount;
  }

  /**
   * FragmentEarningsAndPaymentsBindingImpl implements this by storing the model, raising its dirty
   * bit and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable EarningAndPaymentViewModel viewModel);

  @Nullable
  public EarningAndPaymentViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentEarningsAndPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsAndPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningsAndPaymentsBinding>inflateInternal(inflater, R.layout.fragment_earnings_and_payments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningsAndPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsAndPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningsAndPaymentsBinding>inflateInternal(inflater, R.layout.fragment_earnings_and_payments, null, false, component);
  }

  @NonNull
  public static FragmentEarningsAndPaymentsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated and casts the result to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsAndPaymentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEarningsAndPaymentsBinding)bind(component, view, R.layout.fragment_earnings_and_payments);
  }
}
