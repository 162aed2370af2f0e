/*
 * Holds references to the settings screen's views: four SwitchMaterial toggles, their row and
 * section LinearLayouts, and the add-home-address button. Static factories either inflate
 * R.layout.activity_settings or attach to a view already built from it. No bindable variable is
 * declared, so the binding carries views only, with no data to set.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torvalor.ovdriver.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ACSettingLayout;

  @NonNull
  public final SwitchMaterial acCabSwitch;

  @NonNull
  public final LinearLayout acCabSwitchLayout;

  @NonNull
  public final ImageButton btnAddHomeAddress;

  @NonNull
  public final SwitchMaterial goToHomeSwitch;

  @NonNull
  public final LinearLayout outstationSettingLayout;

  @NonNull
  public final SwitchMaterial outstationSwitch;

  @NonNull
  public final LinearLayout outstationSwitchLayout;

  @NonNull
  public final LinearLayout rentalSettingLayout;

  @NonNull
  public final SwitchMaterial rentalSwitch;

  @NonNull
  public final LinearLayout rentalSwitchLayout;

  @NonNull
  public final LinearLayout tabAc;

  @NonNull
  public final LinearLayout tabAddHomeAddress;

  @NonNull
  public final LinearLayout tabGoToHome;

  @NonNull
  public final LinearLayout tabOutstation;

  @NonNull
  public final LinearLayout tabRental;

  /**
   * The subclass passes each view from its bindings array in this parameter order. Every field is
   * final and assigned only here, so a swapped argument would silently point a field at the wrong
   * view of the same type.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ACSettingLayout, SwitchMaterial acCabSwitch, LinearLayout acCabSwitchLayout,
      ImageButton btnAddHomeAddress, SwitchMaterial goToHomeSwitch,
      LinearLayout outstationSettingLayout, SwitchMaterial outstationSwitch,
      LinearLayout outstationSwitchLayout, LinearLayout rentalSettingLayout,
      SwitchMaterial rentalSwitch, LinearLayout rentalSwitchLayout, LinearLayout tabAc,
      LinearLayout tabAddHomeAddress, LinearLayout tabGoToHome, LinearLayout tabOutstation,
      LinearLayout tabRental) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ACSettingLayout = ACSettingLayout;
    this.acCabSwitch = acCabSwitch;
    this.acCabSwitchLayout = acCabSwitchLayout;
    this.btnAddHomeAddress = btnAddHomeAddress;
    this.goToHomeSwitch = goToHomeSwitch;
    this.outstationSettingLayout = outstationSettingLayout;
    this.outstationSwitch = outstationSwitch;
    this.outstationSwitchLayout = outstationSwitchLayout;
    this.rentalSettingLayout = rentalSettingLayout;
    this.rentalSwitch = rentalSwitch;
    this.rentalSwitchLayout = rentalSwitchLayout;
    this.tabAc = tabAc;
    this.tabAddHomeAddress = tabAddHomeAddress;
    this.tabGoToHome = tabGoToHome;
    this.tabOutstation = tabOutstation;
    this.tabRental = tabRental;
  }

  /**
   * Passes the default DataBindingComponent. With attachToRoot true the new views are added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places the returned root view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps views already inflated from R.layout.activity_settings instead of creating new ones.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; the base bind result is cast to this type.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
