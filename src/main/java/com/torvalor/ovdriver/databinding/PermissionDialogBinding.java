/*
 * Holds ten views of permission_dialog: text views, an image and two LinearLayout rows, with
 * several fields named as buttons typed as TextView. They are passed once to the constructor and
 * kept in public final fields for callers to use directly. Static inflate methods create the
 * dialog content with its binding, and bind attaches one to an already inflated root. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binding for permission_dialog: one row per permission with its grant button, filled in by
 * PermissionDialog. No variables.
 */
public abstract class PermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTxt;

  @NonNull
  public final TextView descriotionLoactionTxt;

  @NonNull
  public final ImageView imageLocation;

  /**
   * Typed TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView locationPermissionBtn;

  @NonNull
  public final TextView notificationPermissionBtn;

  /**
   * A container row rather than a single widget, so setting its visibility affects every child
   * inside it.
   */
  @NonNull
  public final LinearLayout notificationPermissionLayout;

  @NonNull
  public final TextView overlayAllowBtn;

  @NonNull
  public final TextView overlayPermissionTxt;

  @NonNull
  public final TextView physicalActivityPermissionBtn;

  @NonNull
  public final LinearLayout physicalPrmissionLayout;

  /**
   * Ten views arrive in a fixed order, and most are TextViews, so a mismatch against the
   * subclass's casts would compile and wire up the wrong view.
   */
  protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertTxt, TextView descriotionLoactionTxt, ImageView imageLocation,
      TextView locationPermissionBtn, TextView notificationPermissionBtn,
      LinearLayout notificationPermissionLayout, TextView overlayAllowBtn,
      TextView overlayPermissionTxt, TextView physicalActivityPermissionBtn,
      LinearLayout physicalPrmissionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTxt = alertTxt;
    this.descriotionLoactionTxt = descriotionLoactionTxt;
    this.imageLocation = imageLocation;
    this.locationPermissionBtn = locationPermissionBtn;
    this.notificationPermissionBtn = notificationPermissionBtn;
    this.notificationPermissionLayout = notificationPermissionLayout;
    this.overlayAllowBtn = overlayAllowBtn;
    this.overlayPermissionTxt = overlayPermissionTxt;
    this.physicalActivityPermissionBtn = physicalActivityPermissionBtn;
    this.physicalPrmissionLayout = physicalPrmissionLayout;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params, and attachToRoot decides whether
    // the content is added to it now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionDialogBinding>inflateInternal(inflater, R.layout.permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root, for example as a
    // dialog's content.
    return ViewDataBinding.<PermissionDialogBinding>inflateInternal(inflater, R.layout.permission_dialog, null, false, component);
  }

  public static PermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated permission_dialog; DataBindingUtil returns a
    // binding already attached to it.
    return (PermissionDialogBinding)bind(component, view, R.layout.permission_dialog);
  }
}
