/*
 * Declares the typed binding base for a reason list item. It exposes no view fields and holds
 * three bindable inputs: the list position, a BookingIssue and the on-trip view model. Subclasses
 * implement the setters and decide which of them refresh the row, while the getters return the
 * value last stored. All inflate and bind factories resolve to the item_reason_list layout, and
 * the overloads without a component pass the default one.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

public abstract class ItemReasonListBinding extends ViewDataBinding {
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected BookingIssue mBookingIssue;

  @Bindable
  protected OnTripViewModel mViewModel;

  /**
   * No view references are passed in, so callers reach the row's views only through the root view.
   */
  protected ItemReasonListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setBookingIssue(@Nullable BookingIssue bookingIssue);

  @Nullable
  public BookingIssue getBookingIssue() {
    return mBookingIssue;
  }

  public abstract void setViewModel(@Nullable OnTripViewModel viewModel);

  @Nullable
  public OnTripViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true; the binding is returned either way.
    return ViewDataBinding.<ItemReasonListBinding>inflateInternal(inflater, R.layout.item_reason_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached anywhere.
    return ViewDataBinding.<ItemReasonListBinding>inflateInternal(inflater, R.layout.item_reason_list, null, false, component);
  }

  public static ItemReasonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReasonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_reason_list layout; the result is cast to this type.
    return (ItemReasonListBinding)bind(component, view, R.layout.item_reason_list);
  }
}
