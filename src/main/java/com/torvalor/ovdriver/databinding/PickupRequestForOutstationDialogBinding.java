/*
 * Typed view references and a HomeMapViewModel slot for the pickup_request_for_outstation_dialog
 * layout, with static inflate and bind factories that all resolve through that layout id. The
 * factories go through ViewDataBinding.inflateInternal or bind, which create the concrete
 * subclass, and that subclass supplies the located views to the protected constructor. The view
 * model is stored by the subclass's setViewModel and read through getViewModel.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Abstract so a subclass locates the views and stores the view model; callers obtain it from
 * inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class PickupRequestForOutstationDialogBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 0, the layout's root, here, so this field is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomSheetPickUpRequest;

  @NonNull
  public final LinearLayout btnLayoutIfBottomSheetExpand;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView outstationBtnAccepts;

  @NonNull
  public final TextView outstationBtnPass;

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
  public final TextView outstationType;

  @NonNull
  public final TextView pickUpReqDialogTitle;

  @Bindable
  protected HomeMapViewModel mViewModel;

  /**
   * View arguments follow field declaration order; nine of them are TextView, so mixing up
   * outstationBtnAccepts and outstationBtnPass still compiles but wires the wrong buttons.
   */
  protected PickupRequestForOutstationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheetPickUpRequest,
      LinearLayout btnLayoutIfBottomSheetExpand, CardView cardView, TextView outstationBtnAccepts,
      TextView outstationBtnPass, TextView outstationDestinationLocation, TextView outstationDistance,
      TextView outstationPickUpDateTime, TextView outstationPickUpLocation,
      TextView outstationReturnDateTime, LinearLayout outstationReturnDateTimeLayout,
      TextView outstationType, TextView pickUpReqDialogTitle) {
    // Base first; _localFieldCount is the number of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPickUpRequest = bottomSheetPickUpRequest;
    this.btnLayoutIfBottomSheetExpand = btnLayoutIfBottomSheetExpand;
    this.cardView = cardView;
    this.outstationBtnAccepts = outstationBtnAccepts;
    this.outstationBtnPass = outstationBtnPass;
    this.outstationDestinationLocation = outstationDestinationLocation;
    this.outstationDistance = outstationDistance;
    this.outstationPickUpDateTime = outstationPickUpDateTime;
    this.outstationPickUpLocation = outstationPickUpLocation;
    this.outstationReturnDateTime = outstationReturnDateTime;
    this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
    this.outstationType = outstationType;
    this.pickUpReqDialogTitle = pickUpReqDialogTitle;
  }

  /**
   * The subclass's version only assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeMapViewModel viewModel);

  /**
   * Returns the last stored view model, or null if none was set.
   */
  @Nullable
  public HomeMapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component; with attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static PickupRequestForOutstationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; inflateInternal inflates the outstation layout and
   * returns its typed binding.
   */
  @Deprecated
  @NonNull
  public static PickupRequestForOutstationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PickupRequestForOutstationDialogBinding>inflateInternal(inflater, R.layout.pickup_request_for_outstation_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * For content with no parent yet; delegates with the default component.
   */
  @NonNull
  public static PickupRequestForOutstationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false: the root gets no parent layout parameters until it is
   * added somewhere.
   */
  @Deprecated
  @NonNull
  public static PickupRequestForOutstationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PickupRequestForOutstationDialogBinding>inflateInternal(inflater, R.layout.pickup_request_for_outstation_dialog, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the inflated outstation layout, using the default component.
   */
  public static PickupRequestForOutstationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the general ViewDataBinding that the base bind returns.
   */
  @Deprecated
  public static PickupRequestForOutstationDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PickupRequestForOutstationDialogBinding)bind(bindingComponent, view, R.layout.pickup_request_for_outstation_dialog);
  }
}
