/*
 * Wraps the fragment_daily_incentive layout and gives typed access to its list and its empty-state
 * text. inflate creates the layout and its binding, and bind attaches to a view already inflated.
 * Every path forwards to ViewDataBinding with that layout id.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;

/**
 * Binding for fragment_daily_incentive: the incentive list and the message shown when it is empty.
 * No variables.
 */
public abstract class FragmentDailyIncentiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyIncentiveMsg;

  @NonNull
  public final RecyclerView incentiveRecyclerView;

  /**
   * The subclass passes the two views in parameter order, and its count of observable fields goes
   * straight to ViewDataBinding.
   */
  protected FragmentDailyIncentiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyIncentiveMsg, RecyclerView incentiveRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIncentiveMsg = emptyIncentiveMsg;
    this.incentiveRecyclerView = incentiveRecyclerView;
  }

  @NonNull
  public static FragmentDailyIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyIncentiveBinding>inflateInternal(inflater, R.layout.fragment_daily_incentive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentDailyIncentiveBinding>inflateInternal(inflater, R.layout.fragment_daily_incentive, null, false, component);
  }

  public static FragmentDailyIncentiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyIncentiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps views that already exist instead of inflating new ones.
    return (FragmentDailyIncentiveBinding)bind(component, view, R.layout.fragment_daily_incentive);
  }
}
