/*
 * Declares the typed handle to the rating layout: a progress bar, a rating bar, a review
 * RecyclerView and a text view, plus a bindable RatingViewModel reference. A subclass supplies the
 * views through the protected constructor and implements setViewModel. The static inflate
 * overloads end in inflateInternal with R.layout.activity_rating, and the bind overloads wrap a
 * view that already exists, using DataBindingUtil's default component when none is given.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel;

public abstract class ActivityRatingBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and marked non-null for the life of the
   * binding.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView reviewRecyclerview;

  @NonNull
  public final TextView textRating;

  /**
   * Stays null until the subclass stores a model through setViewModel.
   */
  @Bindable
  protected RatingViewModel mViewModel;

  /**
   * The views must be passed in the order bottomProgress, ratingBar, reviewRecyclerview,
   * textRating, because the subclass supplies them positionally; _localFieldCount is the number of
   * observable slots it watches.
   */
  protected ActivityRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgress, RatingBar ratingBar, RecyclerView reviewRecyclerview,
      TextView textRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgress = bottomProgress;
    this.ratingBar = ratingBar;
    this.reviewRecyclerview = reviewRecyclerview;
    this.textRating = textRating;
  }

  public abstract void setViewModel(@Nullable RatingViewModel viewModel);

  @Nullable
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the layout to root at once; with it false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the rating layout id.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, null, false, component);
  }

  public static ActivityRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_rating.
    return (ActivityRatingBinding)bind(component, view, R.layout.activity_rating);
  }
}
