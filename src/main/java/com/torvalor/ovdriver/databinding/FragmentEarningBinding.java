/*
 * Gives typed fields for twelve views of the earnings screen, from the two date fields and the go
 * button to the four total texts, and stores the EarningViewModel that a subclass receives through
 * setViewModel. Instances come from inflate, which builds the layout, or from bind, which maps an
 * existing view. Each path ends in ViewDataBinding with R.layout.fragment_earning, and the
 * concrete subclass finds the views and passes them up.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningViewModel;

/**
 * Binding for fragment_earning: the date filter, the totals card and the earning list, with the
 * EarningViewModel as its one variable.
 */
public abstract class FragmentEarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final CardView earningCardViewLayout;

  @NonNull
  public final RecyclerView earningRecycleVIew;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView totalCompleteTrip;

  @NonNull
  public final TextView totalEarning;

  @NonNull
  public final LinearLayout totalEarningLayout;

  @NonNull
  public final TextView totalServiceCharge;

  @NonNull
  public final TextView totalTimeSpend;

  /**
   * Set only through the subclass's setViewModel, which decides whether a change schedules a
   * rebind.
   */
  @Bindable
  protected EarningViewModel mViewModel;

  /**
   * Views arrive by position, in alphabetical order of their ids; fromDate and toDate are both
   * EditText, and several others are TextView, so a swapped argument would compile yet bind the
   * wrong view.
   */
  protected FragmentEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGo, CardView earningCardViewLayout, RecyclerView earningRecycleVIew,
      EditText fromDate, TextInputLayout inputLayoutFirstName, NestedScrollView nestedScrollView,
      EditText toDate, TextView totalCompleteTrip, TextView totalEarning,
      LinearLayout totalEarningLayout, TextView totalServiceCharge, TextView totalTimeSpend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.earningCardViewLayout = earningCardViewLayout;
    this.earningRecycleVIew = earningRecycleVIew;
    this.fromDate = fromDate;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.nestedScrollView = nestedScrollView;
    this.toDate = toDate;
    this.totalCompleteTrip = totalCompleteTrip;
    this.totalEarning = totalEarning;
    this.totalEarningLayout = totalEarningLayout;
    this.totalServiceCharge = totalServiceCharge;
    this.totalTimeSpend = totalTimeSpend;
  }

  public abstract void setViewModel(@Nullable EarningViewModel viewModel);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public EarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up DataBindingUtil's default component and defers to the deprecated overload that does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningBinding>inflateInternal(inflater, R.layout.fragment_earning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so a container's layout params are not
    // applied and the caller must add the root itself.
    return ViewDataBinding.<FragmentEarningBinding>inflateInternal(inflater, R.layout.fragment_earning, null, false, component);
  }

  public static FragmentEarningBinding bind(@NonNull View view) {
    // Maps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEarningBinding)bind(component, view, R.layout.fragment_earning);
  }
}
