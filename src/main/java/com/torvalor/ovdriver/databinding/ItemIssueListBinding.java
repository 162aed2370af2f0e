/*
 * Declares the binding for an issue list row, with a position, a BookingIssue and an
 * IssueListDialogViewModel as bindable variables. The setters are abstract and left to the
 * concrete subclass. Each getter returns the value last stored, or null before any set. Static
 * inflate and bind overloads tie the binding to the item_issue_list layout, using
 * DataBindingUtil's default component when none is given.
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
import com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel;

public abstract class ItemIssueListBinding extends ViewDataBinding {
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected BookingIssue mBookingIssue;

  @Bindable
  protected IssueListDialogViewModel mViewModel;

  /**
   * Passes the local field count straight to the base class; this type declares no views of its
   * own.
   */
  protected ItemIssueListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public BookingIssue getBookingIssue() {
    return mBookingIssue;
  }

  @Nullable
  public IssueListDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBookingIssue(@Nullable BookingIssue bookingIssue);

  public abstract void setViewModel(@Nullable IssueListDialogViewModel viewModel);

  @NonNull
  public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the parentless version below, always with the
    // item_issue_list layout.
    return ViewDataBinding.<ItemIssueListBinding>inflateInternal(inflater, R.layout.item_issue_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemIssueListBinding>inflateInternal(inflater, R.layout.item_issue_list, null, false, component);
  }

  public static ItemIssueListBinding bind(@NonNull View view) {
    // Uses the default component and expects a view inflated from the item_issue_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIssueListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIssueListBinding)bind(component, view, R.layout.item_issue_list);
  }
}
