/*
 * Exposes the inputMobile text field and the spotBookingMobileVerification button of
 * mobile_verification as public final fields, so a screen reads and sets them directly instead of
 * through binding expressions. Static inflate methods create the layout with its binding, and bind
 * wraps a view already inflated from that layout. The overloads without a component argument route
 * through DataBindingUtil's default component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binding for mobile_verification: the customer's mobile number input and the verify button. No
 * variables.
 */
public abstract class MobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final Button spotBookingMobileVerification;

  /**
   * EditText comes before Button; MobileVerificationBindingImpl passes slots 1 and 2 in that
   * order.
   */
  protected MobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputMobile, Button spotBookingMobileVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMobile = inputMobile;
    this.spotBookingMobileVerification = spotBookingMobileVerification;
  }

  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated root is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobileVerificationBinding>inflateInternal(inflater, R.layout.mobile_verification, root, attachToRoot, component);
  }

  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and its XML layout params are not
    // resolved.
    return ViewDataBinding.<MobileVerificationBinding>inflateInternal(inflater, R.layout.mobile_verification, null, false, component);
  }

  public static MobileVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mobile_verification; an existing binding on it is
    // returned rather than replaced.
    return (MobileVerificationBinding)bind(component, view, R.layout.mobile_verification);
  }
}
