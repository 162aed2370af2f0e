/*
 * Declares the view references and the view-model variable for the trip review layout, along with
 * static factories that create or attach its binding. inflate builds the view tree from
 * R.layout.activity_review_your_trip and returns the binding. bind wraps a view already inflated
 * from that layout. The concrete subclass supplies setViewModel and the binding logic.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.trip.ReviewYourTripViewModel;

public abstract class ActivityReviewYourTripBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout billAndDistanceLayout;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final RatingBar driverGivenRating;

  @NonNull
  public final TextInputLayout inputLayoutWriteYourComment;

  @NonNull
  public final EditText inputWriteYourComment;

  @NonNull
  public final LinearLayout outstationPoliciesLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalFare;

  @Bindable
  protected ReviewYourTripViewModel mViewModel;

  /**
   * The subclass passes each view in from its bindings array; _localFieldCount is the number of
   * observable slots the subclass uses.
   */
  protected ActivityReviewYourTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout billAndDistanceLayout,
      Button btnRateNow, RatingBar driverGivenRating, TextInputLayout inputLayoutWriteYourComment,
      EditText inputWriteYourComment, LinearLayout outstationPoliciesLayout, Toolbar toolbar,
      TextView totalDistance, TextView totalFare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.billAndDistanceLayout = billAndDistanceLayout;
    this.btnRateNow = btnRateNow;
    this.driverGivenRating = driverGivenRating;
    this.inputLayoutWriteYourComment = inputLayoutWriteYourComment;
    this.inputWriteYourComment = inputWriteYourComment;
    this.outstationPoliciesLayout = outstationPoliciesLayout;
    this.toolbar = toolbar;
    this.totalDistance = totalDistance;
    this.totalFare = totalFare;
  }

  public abstract void setViewModel(@Nullable ReviewYourTripViewModel viewModel);

  @Nullable
  public ReviewYourTripViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewYourTripBinding>inflateInternal(inflater, R.layout.activity_review_your_trip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewYourTripBinding>inflateInternal(inflater, R.layout.activity_review_your_trip, null, false, component);
  }

  /**
   * Wraps an existing view inflated from R.layout.activity_review_your_trip instead of inflating a
   * new one.
   */
  public static ActivityReviewYourTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewYourTripBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReviewYourTripBinding)bind(component, view, R.layout.activity_review_your_trip);
  }
}
