/*
 * Binds the collect-cash layout to a CollectCashViewModel. It holds the app bar, toolbar,
 * cash-collected button, pickup and drop address texts, total fare text, and the layouts for
 * third-party charges and fare discount. The static inflate and bind helpers pass
 * R.layout.activity_collect_cash to the ViewDataBinding base, which returns the concrete subclass.
 * That subclass implements setViewModel and decides what the view model drives.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.trip.CollectCashViewModel;

public abstract class ActivityCollectCashBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCashCollected;

  @NonNull
  public final TextView dropAddress;

  @NonNull
  public final LinearLayout layoutThirdPartyCharges;

  @NonNull
  public final TextView pickUpAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalFare;

  @NonNull
  public final LinearLayout tripFareDiscountLayout;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected CollectCashViewModel mViewModel;

  /**
   * Each view argument is assigned once to its final field. _localFieldCount sizes the base
   * class's table of observed fields for the subclass.
   */
  protected ActivityCollectCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnCashCollected, TextView dropAddress,
      LinearLayout layoutThirdPartyCharges, TextView pickUpAddress, Toolbar toolbar,
      TextView totalFare, LinearLayout tripFareDiscountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCashCollected = btnCashCollected;
    this.dropAddress = dropAddress;
    this.layoutThirdPartyCharges = layoutThirdPartyCharges;
    this.pickUpAddress = pickUpAddress;
    this.toolbar = toolbar;
    this.totalFare = totalFare;
    this.tripFareDiscountLayout = tripFareDiscountLayout;
  }

  public abstract void setViewModel(@Nullable CollectCashViewModel viewModel);

  @Nullable
  public CollectCashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCollectCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectCashBinding>inflateInternal(inflater, R.layout.activity_collect_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityCollectCashBinding>inflateInternal(inflater, R.layout.activity_collect_cash, null, false, component);
  }

  public static ActivityCollectCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for an existing view of this layout, and the cast assumes
    // the layout id maps to this class.
    return (ActivityCollectCashBinding)bind(component, view, R.layout.activity_collect_cash);
  }
}
