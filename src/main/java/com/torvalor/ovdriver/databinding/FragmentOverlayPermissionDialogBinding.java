/*
 * Provides the typed view holder for the fragment_overlay_permission_dialog layout, exposing its
 * permission button, message, title and two containers as final fields. It declares no view model
 * variable, so it only gives callers direct access to the views. The inflate overloads create a
 * new tree from the layout, and the bind overloads wrap a tree that is already inflated. The short
 * forms pass DataBindingUtil.getDefaultComponent() on to the forms that take a component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class FragmentOverlayPermissionDialogBinding extends ViewDataBinding {
  public final TextView allowPermissionBtn;

  public final TextView msg;

  public final LinearLayout nutritionLl;

  public final RelativeLayout rev;

  public final TextView title;

  /**
   * Stores views already resolved from the inflated tree. _localFieldCount is the number of
   * observable slots that the subclass declares.
   */
  protected FragmentOverlayPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allowPermissionBtn, TextView msg, LinearLayout nutritionLl,
      RelativeLayout rev, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowPermissionBtn = allowPermissionBtn;
    this.msg = msg;
    this.nutritionLl = nutritionLl;
    this.rev = rev;
    this.title = title;
  }

  @NonNull
  public static FragmentOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_overlay_permission_dialog and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentOverlayPermissionDialogBinding>inflateInternal(inflater, R.layout.fragment_overlay_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverlayPermissionDialogBinding>inflateInternal(inflater, R.layout.fragment_overlay_permission_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentOverlayPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverlayPermissionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from this layout, since the lookup is keyed by its
    // layout id.
    return (FragmentOverlayPermissionDialogBinding)bind(component, view, R.layout.fragment_overlay_permission_dialog);
  }
}
