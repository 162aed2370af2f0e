/*
 * Provides the typed view holder for the fragment_offers layout. It exposes the no-data message,
 * the offers list and the bottom progress bar as final fields, and it holds the OffersViewModel
 * that the layout is bound to. The inflate overloads build a new view tree from
 * R.layout.fragment_offers, and the bind overloads wrap a tree that is already inflated. The short
 * forms pass DataBindingUtil.getDefaultComponent() on to the forms that take a component.
 * setViewModel is left to the subclass, and getViewModel returns whatever that subclass stored, or
 * null before any model is set.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.offers.OffersViewModel;

public abstract class FragmentOffersBinding extends ViewDataBinding {
  @Bindable
  protected OffersViewModel mViewModel;

  public final TextView noDataFoundMsg;

  public final RecyclerView offersRecycleVIew;

  public final ProgressBar showBottomProgress;

  /**
   * The views arrive already resolved from the inflated tree, so the constructor only stores them.
   * _localFieldCount is the number of observable slots that the subclass watches.
   */
  protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataFoundMsg, RecyclerView offersRecycleVIew, ProgressBar showBottomProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFoundMsg = noDataFoundMsg;
    this.offersRecycleVIew = offersRecycleVIew;
    this.showBottomProgress = showBottomProgress;
  }

  /**
   * The subclass implementation stores the model and marks the bindings dirty, so the views are
   * refreshed on the next binding pass.
   */
  public abstract void setViewModel(@Nullable OffersViewModel viewModel);

  @Nullable
  public OffersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the new tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_offers and returns the binding created for it.
    // component may be null.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree.
   */
  public static FragmentOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_offers, since the lookup is keyed by
    // that layout id.
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
