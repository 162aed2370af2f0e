/*
 * Holds typed references to the views of the pickup_request_dialog layout plus a HomeMapViewModel
 * slot, and offers static factories that inflate that layout or bind an existing view to it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.pickup_request_dialog, and
 * the concrete subclass they produce calls the protected constructor below with the views it
 * located. Callers read the public final fields once the binding exists. The view model is stored
 * by the subclass's setViewModel and read back through getViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

/**
 * Abstract so that a subclass supplies view lookup and view model storage; callers get instances
 * from inflate or bind rather than from a public constructor.
 */
@SuppressWarnings("unchecked")
public abstract class PickupRequestDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Distance;

  @NonNull
  public final TextView btnAccepts;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView destinationReqDialogDetailsLocation;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout outstationBookingPickUpRequestLayout;

  @NonNull
  public final TextView outstationDestinationLocation;

  @NonNull
  public final TextView outstationDistance;

  @NonNull
  public final TextView outstationPickUpDateTime;

  @NonNull
  public final TextView outstationPickUpLocation;

  @NonNull
  public final TextView outstationReturnDateTime;

  @NonNull
  public final LinearLayout outstationReturnDateTimeLayout;

  @NonNull
  public final TextView outstationTotalFare;

  @NonNull
  public final TextView outstationType;

  @NonNull
  public final TextView pickUpReqDialogDetailsDistance;

  @NonNull
  public final TextView pickUpReqDialogDetailsEstFare;

  @NonNull
  public final TextView pickUpReqDialogDetailsLocation;

  @NonNull
  public final LinearLayout pickUpReqDialogEstFareLayout;

  @NonNull
  public final LinearLayout pickUpReqDialogParentLayout;

  @NonNull
  public final TextView pickUpReqDialogTotalTripDistance;

  @NonNull
  public final LinearLayout pickUpReqDialogTotalTripDistanceLayout;

  @NonNull
  public final ProgressBar progressBarRequestDialog;

  @NonNull
  public final LinearLayout regularBookingPickUpRequestLayout;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final LinearLayout rentalBookingPickUpRequestLayout;

  @NonNull
  public final LinearLayout rentalBookingTime;

  @NonNull
  public final TextView rentalDestinationLocation;

  @NonNull
  public final TextView rentalDistance;

  @NonNull
  public final LinearLayout rentalPackageDetailsLayout;

  @NonNull
  public final TextView rentalPackageDistance;

  @NonNull
  public final TextView rentalPackageTime;

  @NonNull
  public final TextView rentalPickUpDateTime;

  @NonNull
  public final TextView rentalPickUpLocation;

  @NonNull
  public final TextView rentalTime;

  @NonNull
  public final TextView rentalTotalFair;

  @Bindable
  protected HomeMapViewModel mViewModel;

  /**
   * Takes the three values the ViewDataBinding base needs, then one argument per view field in
   * field declaration order; passing views in another order assigns them to the wrong fields
   * wherever the types agree, e.g. swapping btnAccepts and btnPass still compiles because both are
   * TextView.
   */
  protected PickupRequestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Distance, TextView btnAccepts, TextView btnPass, CardView cardView,
      TextView destinationReqDialogDetailsLocation, TextView message,
      LinearLayout outstationBookingPickUpRequestLayout, TextView outstationDestinationLocation,
      TextView outstationDistance, TextView outstationPickUpDateTime,
      TextView outstationPickUpLocation, TextView outstationReturnDateTime,
      LinearLayout outstationReturnDateTimeLayout, TextView outstationTotalFare,
      TextView outstationType, TextView pickUpReqDialogDetailsDistance,
      TextView pickUpReqDialogDetailsEstFare, TextView pickUpReqDialogDetailsLocation,
      LinearLayout pickUpReqDialogEstFareLayout, LinearLayout pickUpReqDialogParentLayout,
      TextView pickUpReqDialogTotalTripDistance,
      LinearLayout pickUpReqDialogTotalTripDistanceLayout, ProgressBar progressBarRequestDialog,
      LinearLayout regularBookingPickUpRequestLayout, TextView remainingTimeText,
      LinearLayout rentalBookingPickUpRequestLayout, LinearLayout rentalBookingTime,
      TextView rentalDestinationLocation, TextView rentalDistance,
      LinearLayout rentalPackageDetailsLayout, TextView rentalPackageDistance,
      TextView rentalPackageTime, TextView rentalPickUpDateTime, TextView rentalPickUpLocation,
      TextView rentalTime, TextView rentalTotalFair) {
    // The base must be initialised first; _localFieldCount sizes its list of observed fields, and
    // the subclass passes 0, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.Distance = Distance;
    this.btnAccepts = btnAccepts;
    this.btnPass = btnPass;
    this.cardView = cardView;
    this.destinationReqDialogDetailsLocation = destinationReqDialogDetailsLocation;
    this.message = message;
    this.outstationBookingPickUpRequestLayout = outstationBookingPickUpRequestLayout;
    this.outstationDestinationLocation = outstationDestinationLocation;
    this.outstationDistance = outstationDistance;
    this.outstationPickUpDateTime = outstationPickUpDateTime;
    this.outstationPickUpLocation = outstationPickUpLocation;
    this.outstationReturnDateTime = outstationReturnDateTime;
    this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
    this.outstationTotalFare = outstationTotalFare;
    this.outstationType = outstationType;
    this.pickUpReqDialogDetailsDistance = pickUpReqDialogDetailsDistance;
    this.pickUpReqDialogDetailsEstFare = pickUpReqDialogDetailsEstFare;
    this.pickUpReqDialogDetailsLocation = pickUpReqDialogDetailsLocation;
    this.pickUpReqDialogEstFareLayout = pickUpReqDialogEstFareLayout;
    this.pickUpReqDialogParentLayout = pickUpReqDialogParentLayout;
    this.pickUpReqDialogTotalTripDistance = pickUpReqDialogTotalTripDistance;
    this.pickUpReqDialogTotalTripDistanceLayout = pickUpReqDialogTotalTripDistanceLayout;
    this.progressBarRequestDialog = progressBarRequestDialog;
    this.regularBookingPickUpRequestLayout = regularBookingPickUpRequestLayout;
    this.remainingTimeText = remainingTimeText;
    this.rentalBookingPickUpRequestLayout = rentalBookingPickUpRequestLayout;
    this.rentalBookingTime = rentalBookingTime;
    this.rentalDestinationLocation = rentalDestinationLocation;
    this.rentalDistance = rentalDistance;
    this.rentalPackageDetailsLayout = rentalPackageDetailsLayout;
    this.rentalPackageDistance = rentalPackageDistance;
    this.rentalPackageTime = rentalPackageTime;
    this.rentalPickUpDateTime = rentalPickUpDateTime;
    this.rentalPickUpLocation = rentalPickUpLocation;
    this.rentalTime = rentalTime;
    this.rentalTotalFair = rentalTotalFair;
  }

  /**
   * Left abstract so the subclass decides what storing a view model does;
   * PickupRequestDialogBindingImpl only assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeMapViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public HomeMapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Usual entry point: supplies the app-wide default binding component and defers to the
   * four-argument overload; with attachToRoot false, root only provides layout parameters and the
   * caller adds the returned root view itself.
   */
  @NonNull
  public static PickupRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; inflateInternal inflates pickup_request_dialog and
   * returns the binding for that layout, typed by the explicit generic argument.
   */
  @Deprecated
  @NonNull
  public static PickupRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PickupRequestDialogBinding>inflateInternal(inflater, R.layout.pickup_request_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * For content that has no parent yet, such as dialog content; delegates with the default
   * component.
   */
  @NonNull
  public static PickupRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root gets no layout parameters
   * from a parent until it is added to one.
   */
  @Deprecated
  @NonNull
  public static PickupRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PickupRequestDialogBinding>inflateInternal(inflater, R.layout.pickup_request_dialog, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the inflated pickup_request_dialog layout, using the default
   * binding component.
   */
  public static PickupRequestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id; the cast is needed because that method
   * returns the general ViewDataBinding type.
   */
  @Deprecated
  public static PickupRequestDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PickupRequestDialogBinding)bind(bindingComponent, view, R.layout.pickup_request_dialog);
  }
}
