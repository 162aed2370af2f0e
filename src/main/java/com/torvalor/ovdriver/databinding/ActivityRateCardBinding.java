/*
 * Declares the typed handle to the rate card layout: four public text views and a bindable
 * RatecardViewModel reference. The subclass supplies the views through the protected constructor
 * and implements setViewModel. The inflate overloads end in inflateInternal with
 * R.layout.activity_rate_card, and the bind overloads wrap a view that already exists, using
 * DataBindingUtil's default component when none is given.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.RatecardViewModel;

public abstract class ActivityRateCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseFare;

  @NonNull
  public final TextView cabtype;

  @NonNull
  public final TextView farePerKilometer;

  @NonNull
  public final TextView farePerMinute;

  /**
   * The model stays null until setViewModel stores it, and getViewModel returns it as is.
   */
  @Bindable
  protected RatecardViewModel mViewModel;

  /**
   * The views must be passed in the order baseFare, cabtype, farePerKilometer, farePerMinute,
   * because the subclass supplies them positionally from its mapped slots.
   */
  protected ActivityRateCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseFare, TextView cabtype, TextView farePerKilometer, TextView farePerMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFare = baseFare;
    this.cabtype = cabtype;
    this.farePerKilometer = farePerKilometer;
    this.farePerMinute = farePerMinute;
  }

  public abstract void setViewModel(@Nullable RatecardViewModel viewModel);

  @Nullable
  public RatecardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the layout to root at once; with it false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the rate card layout id.
    return ViewDataBinding.<ActivityRateCardBinding>inflateInternal(inflater, R.layout.activity_rate_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<ActivityRateCardBinding>inflateInternal(inflater, R.layout.activity_rate_card, null, false, component);
  }

  public static ActivityRateCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_rate_card.
    return (ActivityRateCardBinding)bind(component, view, R.layout.activity_rate_card);
  }
}
