/*
 * Exposes the progress bar, empty-state text and recycler view of the activity_notificaions
 * layout, together with a bindable NotificationViewModel. The static inflate and bind overloads
 * build an instance from that layout; the overloads without a component argument supply
 * DataBindingUtil's default component. The view model sits in a protected field that the getter
 * returns, and it is null until an implementation of the abstract setter stores a value there.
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
import com.torvalor.ovdriver.viewmodel.dashboard.account.NotificationViewModel;

public abstract class ActivityNotificaionsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final TextView noDataFoundMsg;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * Stores the three views looked up by the implementing subclass, in parameter order;
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActivityNotificaionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, TextView noDataFoundMsg,
      RecyclerView notificationRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.noDataFoundMsg = noDataFoundMsg;
    this.notificationRecyclerview = notificationRecyclerview;
  }

  /**
   * Left to the implementing subclass; the getter below only reads mViewModel, so it reflects a
   * set value only if that implementation stores it there.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotificaionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notificaions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificaionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificaionsBinding>inflateInternal(inflater, R.layout.activity_notificaions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificaionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notificaions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificaionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificaionsBinding>inflateInternal(inflater, R.layout.activity_notificaions, null, false, component);
  }

  /**
   * For a view already inflated from activity_notificaions; the result of the lookup is cast to
   * this type.
   */
  public static ActivityNotificaionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNotificaionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificaionsBinding)bind(component, view, R.layout.activity_notificaions);
  }
}
