/*
 * Binds the booking-list layout to a BookingListViewModel and exposes its RecyclerView as
 * bookingRecycler. The static helpers pass R.layout.activity_booking_list to the ViewDataBinding
 * base. The object returned is the concrete subclass that implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel;

public abstract class ActivityBookingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookingRecycler;

  /**
   * getViewModel returns this as last stored, and it is null before any setViewModel call.
   */
  @Bindable
  protected BookingListViewModel mViewModel;

  protected ActivityBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingRecycler = bookingRecycler;
  }

  public abstract void setViewModel(@Nullable BookingListViewModel viewModel);

  @Nullable
  public BookingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and forwards to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingListBinding>inflateInternal(inflater, R.layout.activity_booking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller has to attach the returned root itself.
    return ViewDataBinding.<ActivityBookingListBinding>inflateInternal(inflater, R.layout.activity_booking_list, null, false, component);
  }

  public static ActivityBookingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_booking_list; the layout id selects the binding
    // class the cast expects.
    return (ActivityBookingListBinding)bind(component, view, R.layout.activity_booking_list);
  }
}
