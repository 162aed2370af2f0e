/*
 * Declares the typed binding for the spot_booking_dashboard layout: twelve final view references
 * plus a bindable SpotBookingHomeViewModel slot. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind goes through ViewDataBinding.bind.
 * The data binding runtime maps the layout id to a concrete subclass, which receives the resolved
 * views through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Setting the view model is left abstract to that subclass,
 * and getViewModel only reads the protected field the subclass writes.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.spot_booking.SpotBookingHomeViewModel;

@SuppressWarnings("unchecked")
public abstract class SpotBookingDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CardView addressBarCardView;

  @NonNull
  public final TextView destinationAddressBar;

  @NonNull
  public final Button exitSpotBookingProcess;

  @NonNull
  public final ImageView locationPinImageView;

  /**
   * Root of the layout; the subclass fills it from slot 0 of the mapped views rather than from an
   * id entry.
   */
  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageView setDropLocationPinImageView;

  @NonNull
  public final AppCompatButton setLocationByPin;

  @NonNull
  public final ImageView setPickUpLocationPinImageView;

  @NonNull
  public final TextView sourceAddressBar;

  @NonNull
  public final AppCompatButton submitSpotBookingRequest;

  @NonNull
  public final LinearLayout tripStatusButtonLayout;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected SpotBookingHomeViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the dashboard subclass passes 0.
   */
  protected SpotBookingDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addressBarCardView, TextView destinationAddressBar, Button exitSpotBookingProcess,
      ImageView locationPinImageView, RelativeLayout mainRelativeLayout, RelativeLayout mapLayout,
      ImageView setDropLocationPinImageView, AppCompatButton setLocationByPin,
      ImageView setPickUpLocationPinImageView, TextView sourceAddressBar,
      AppCompatButton submitSpotBookingRequest, LinearLayout tripStatusButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBarCardView = addressBarCardView;
    this.destinationAddressBar = destinationAddressBar;
    this.exitSpotBookingProcess = exitSpotBookingProcess;
    this.locationPinImageView = locationPinImageView;
    this.mainRelativeLayout = mainRelativeLayout;
    this.mapLayout = mapLayout;
    this.setDropLocationPinImageView = setDropLocationPinImageView;
    this.setLocationByPin = setLocationByPin;
    this.setPickUpLocationPinImageView = setPickUpLocationPinImageView;
    this.sourceAddressBar = sourceAddressBar;
    this.submitSpotBookingRequest = submitSpotBookingRequest;
    this.tripStatusButtonLayout = tripStatusButtonLayout;
  }

  public abstract void setViewModel(@Nullable SpotBookingHomeViewModel viewModel);

  @Nullable
  public SpotBookingHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpotBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params for the inflated views, and with
    // attachToRoot true the inflated root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpotBookingDashboardBinding>inflateInternal(inflater, R.layout.spot_booking_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static SpotBookingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and has no parent-derived
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<SpotBookingDashboardBinding>inflateInternal(inflater, R.layout.spot_booking_dashboard, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from spot_booking_dashboard instead of inflating a new
   * one.
   */
  public static SpotBookingDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpotBookingDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime resolves the binding class from
    // R.layout.spot_booking_dashboard.
    return (SpotBookingDashboardBinding)bind(component, view, R.layout.spot_booking_dashboard);
  }
}
