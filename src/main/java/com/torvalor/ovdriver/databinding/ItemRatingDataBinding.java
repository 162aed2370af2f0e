/*
 * Declares the typed binding base for a rating list item. It exposes the comment text, the
 * customer rating bar and the timestamp text, and holds three bindable inputs: the list position,
 * the trip rating record and the rating view model. Subclasses implement the setters and decide
 * which of them trigger a rebind, while the getters here return the value last stored. All the
 * static inflate and bind factories resolve to the item_rating_data layout, and the overloads
 * without a component pass the default one.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;
import com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel;

public abstract class ItemRatingDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final RatingBar customerRating;

  @NonNull
  public final TextView timeStamp;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected TripFeedbackAndRatingInfo mRatingInfo;

  @Bindable
  protected RatingViewModel mViewModel;

  /**
   * The three views arrive in the order comment, rating bar, timestamp, and the implementing class
   * must pass them in that order.
   */
  protected ItemRatingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, RatingBar customerRating, TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.customerRating = customerRating;
    this.timeStamp = timeStamp;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setRatingInfo(@Nullable TripFeedbackAndRatingInfo ratingInfo);

  @Nullable
  public TripFeedbackAndRatingInfo getRatingInfo() {
    return mRatingInfo;
  }

  public abstract void setViewModel(@Nullable RatingViewModel viewModel);

  @Nullable
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRatingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true; the binding is returned either way.
    return ViewDataBinding.<ItemRatingDataBinding>inflateInternal(inflater, R.layout.item_rating_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached anywhere.
    return ViewDataBinding.<ItemRatingDataBinding>inflateInternal(inflater, R.layout.item_rating_data, null, false, component);
  }

  public static ItemRatingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_rating_data layout; the result is cast to this type.
    return (ItemRatingDataBinding)bind(component, view, R.layout.item_rating_data);
  }
}
