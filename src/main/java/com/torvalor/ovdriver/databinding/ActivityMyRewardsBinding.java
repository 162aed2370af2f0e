/*
 * Declares the view handles and the MyRewardsViewModel slot for the activity_my_rewards layout,
 * along with static factories to obtain it. The short inflate and bind overloads forward to the
 * longer ones using DataBindingUtil's default component, and those call inflateInternal or bind
 * with the layout id. The concrete subclass fills these fields from its binding slots and
 * implements setViewModel.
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
import com.torvalor.ovdriver.viewmodel.dashboard.account.MyRewardsViewModel;

public abstract class ActivityMyRewardsBinding extends ViewDataBinding {
  /**
   * Its visibility is driven by the view model's bottomLoading value in the subclass.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Its label is chosen by the subclass from the view model's isAccountAvailable flag.
   */
  @NonNull
  public final TextView btnAccount;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final TextView headRewardHistory;

  /**
   * No expression in the subclass binds this list, so whatever fills it holds this reference.
   */
  @NonNull
  public final RecyclerView rewardHistory;

  @NonNull
  public final TextView textRewardPoint;

  /**
   * Set only through setViewModel, and getViewModel returns null until then.
   */
  @Bindable
  protected MyRewardsViewModel mViewModel;

  /**
   * The views are stored as final fields, so the subclass must cast them from its slots before
   * calling this.
   */
  protected ActivityMyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, TextView btnAccount, TextView btnRedeem,
      TextView headRewardHistory, RecyclerView rewardHistory, TextView textRewardPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.btnAccount = btnAccount;
    this.btnRedeem = btnRedeem;
    this.headRewardHistory = headRewardHistory;
    this.rewardHistory = rewardHistory;
    this.textRewardPoint = textRewardPoint;
  }

  public abstract void setViewModel(@Nullable MyRewardsViewModel viewModel);

  @Nullable
  public MyRewardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRewardsBinding>inflateInternal(inflater, R.layout.activity_my_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is detached.
    return ViewDataBinding.<ActivityMyRewardsBinding>inflateInternal(inflater, R.layout.activity_my_rewards, null, false, component);
  }

  /**
   * For a view already inflated from activity_my_rewards, using the default component.
   */
  public static ActivityMyRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyRewardsBinding)bind(component, view, R.layout.activity_my_rewards);
  }
}
