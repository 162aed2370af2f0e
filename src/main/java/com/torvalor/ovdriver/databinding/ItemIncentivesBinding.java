/*
 * Declares the views of the incentives list row as public fields and gives ways to inflate the
 * item_incentives layout or bind an existing view to it. Every inflate overload ends in
 * inflateInternal with that layout, and every bind overload ends in the inherited bind with it.
 * The overloads without a component use DataBindingUtil's default component. The concrete subclass
 * supplies the view instances through the constructor.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ovdriver.R;

public abstract class ItemIncentivesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomViewBar;

  @NonNull
  public final ShapeableImageView cabIc;

  @NonNull
  public final TextView incentiveAmount;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView remainingRideTxt;

  @NonNull
  public final TextView ridesCount;

  @NonNull
  public final TextView text;

  @NonNull
  public final View topViewBar;

  /**
   * Stores the views passed in by the subclass; each field is final, so it keeps the same view for
   * the life of the binding.
   */
  protected ItemIncentivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, View bottomViewBar, ShapeableImageView cabIc,
      TextView incentiveAmount, LinearLayout main, TextView remainingRideTxt,
      TextView ridesCount, TextView text, View topViewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomViewBar = bottomViewBar;
    this.cabIc = cabIc;
    this.incentiveAmount = incentiveAmount;
    this.main = main;
    this.remainingRideTxt = remainingRideTxt;
    this.ridesCount = ridesCount;
    this.text = text;
    this.topViewBar = topViewBar;
  }

  @NonNull
  public static ItemIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncentivesBinding>inflateInternal(inflater, R.layout.item_incentives, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncentivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemIncentivesBinding>inflateInternal(inflater, R.layout.item_incentives, null, false, component);
  }

  public static ItemIncentivesBinding bind(@NonNull View view) {
    // Uses the default component and expects a view inflated from the item_incentives layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncentivesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIncentivesBinding)bind(component, view, R.layout.item_incentives);
  }
}
