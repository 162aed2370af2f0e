/*
 * Declares the typed binding for the tracker_screen layout: eight final view references and a
 * bindable HomeMapViewModel slot. Inflation and binding go to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.tracker_screen, using the default binding component when none
 * is passed. The concrete subclass implements setViewModel and keeps privately any further views
 * that it updates itself.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

@SuppressWarnings("unchecked")
public abstract class TrackerScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView totalOnlineDuration;

  @NonNull
  public final RecyclerView trackingInfoRecycleVIew;

  @NonNull
  public final ProgressBar trackingInfoShowBottomProgress;

  /**
   * The subclass's setViewModel marks the binding dirty and schedules a rebind; assigning this
   * field directly does neither.
   */
  @Bindable
  protected HomeMapViewModel mViewModel;

  /**
   * _localFieldCount sizes the parent's table of observable-field registrations; the tracker
   * subclass passes 1 for its single watched field.
   */
  protected TrackerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGo, EditText fromDate, TextInputLayout inputLayoutFirstName, EditText toDate,
      TextView totalDuration, TextView totalOnlineDuration, RecyclerView trackingInfoRecycleVIew,
      ProgressBar trackingInfoShowBottomProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.fromDate = fromDate;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.toDate = toDate;
    this.totalDuration = totalDuration;
    this.totalOnlineDuration = totalOnlineDuration;
    this.trackingInfoRecycleVIew = trackingInfoRecycleVIew;
    this.trackingInfoShowBottomProgress = trackingInfoShowBottomProgress;
  }

  public abstract void setViewModel(@Nullable HomeMapViewModel viewModel);

  @Nullable
  public HomeMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params for the
    // inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackerScreenBinding>inflateInternal(inflater, R.layout.tracker_screen, root, attachToRoot, component);
  }

  @NonNull
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<TrackerScreenBinding>inflateInternal(inflater, R.layout.tracker_screen, null, false, component);
  }

  /**
   * Use this for a hierarchy already inflated from tracker_screen; no new views are created.
   */
  public static TrackerScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackerScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping R.layout.tracker_screen to this binding class.
    return (TrackerScreenBinding)bind(component, view, R.layout.tracker_screen);
  }
}
