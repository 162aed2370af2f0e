/*
 * Declares the typed handle to the on-trip layout: one public final field per view that other code
 * reads, plus a bindable OnTripViewModel reference. A subclass hands every view to the protected
 * constructor, which stores them after the base class is set up, and it implements setViewModel.
 * The inflate overloads all end in inflateInternal with R.layout.activity_on_trip, either under an
 * optional parent or detached. The bind overloads wrap a view that already exists. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityOnTripBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and marked non-null, so callers can use it
   * without checks for the life of the binding.
   */
  @NonNull
  public final EditText OTPForOutstationStartEndKMReading;

  @NonNull
  public final CardView PickAndDropLocationLayout;

  @NonNull
  public final TextView cabType;

  @NonNull
  public final Button cancelBookingButton;

  @NonNull
  public final ImageView customerContactNumber;

  @NonNull
  public final TextView customerName;

  /**
   * The field's type must match the view class in the layout, or the cast in the subclass
   * constructor throws.
   */
  @NonNull
  public final CircleImageView customerProfileURL;

  @NonNull
  public final Button doSendKMAndVerifyOTP;

  @NonNull
  public final Button editKmBtn;

  @NonNull
  public final LinearLayout editKmBtnLayout;

  @NonNull
  public final LinearLayout enterOTPLayout;

  @NonNull
  public final LinearLayout enterOutstationStartEndKMReadingLayout;

  @NonNull
  public final EditText enteredOTPToStartTrip;

  /**
   * Only the container view is held; the fragment inside it is not referenced here.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView msgEnteredKmText;

  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final LinearLayout otpAndButtonParentLayout;

  @NonNull
  public final Button outstationCancelBookingButton;

  @NonNull
  public final TextView outstationKMEditTextLayoutHeaderTitle;

  @NonNull
  public final TextView spotBookingFair;

  @NonNull
  public final CardView spotBookingFareLayout;

  @NonNull
  public final TextView spotBookingOtp;

  @NonNull
  public final TextView thirdPartyChargesMessage;

  @NonNull
  public final TextView totalFare;

  @NonNull
  public final TextView tripAddressHeader;

  @NonNull
  public final TextView tripAddressValue;

  @NonNull
  public final LinearLayout tripStatusButtonLayout;

  @NonNull
  public final Button tripSubmitButton;

  @NonNull
  public final TextView txtWaitingTimer;

  @NonNull
  public final LinearLayout waitingTimerLayout;

  /**
   * The model is protected so the subclass can store it; it stays null until setViewModel is
   * called.
   */
  @Bindable
  protected OnTripViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view parameters
   * must arrive in this exact order, because the subclass passes its casts positionally.
   */
  protected ActivityOnTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText OTPForOutstationStartEndKMReading, CardView PickAndDropLocationLayout,
      TextView cabType, Button cancelBookingButton, ImageView customerContactNumber,
      TextView customerName, CircleImageView customerProfileURL, Button doSendKMAndVerifyOTP,
      Button editKmBtn, LinearLayout editKmBtnLayout, LinearLayout enterOTPLayout,
      LinearLayout enterOutstationStartEndKMReadingLayout, EditText enteredOTPToStartTrip,
      FragmentContainerView map, TextView msgEnteredKmText, ImageView navigationButton,
      LinearLayout otpAndButtonParentLayout, Button outstationCancelBookingButton,
      TextView outstationKMEditTextLayoutHeaderTitle, TextView spotBookingFair,
      CardView spotBookingFareLayout, TextView spotBookingOtp, TextView thirdPartyChargesMessage,
      TextView totalFare, TextView tripAddressHeader, TextView tripAddressValue,
      LinearLayout tripStatusButtonLayout, Button tripSubmitButton, TextView txtWaitingTimer,
      LinearLayout waitingTimerLayout) {
    // The base constructor must run first, and the view fields are only assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.OTPForOutstationStartEndKMReading = OTPForOutstationStartEndKMReading;
    this.PickAndDropLocationLayout = PickAndDropLocationLayout;
    this.cabType = cabType;
    this.cancelBookingButton = cancelBookingButton;
    this.customerContactNumber = customerContactNumber;
    this.customerName = customerName;
    this.customerProfileURL = customerProfileURL;
    this.doSendKMAndVerifyOTP = doSendKMAndVerifyOTP;
    this.editKmBtn = editKmBtn;
    this.editKmBtnLayout = editKmBtnLayout;
    this.enterOTPLayout = enterOTPLayout;
    this.enterOutstationStartEndKMReadingLayout = enterOutstationStartEndKMReadingLayout;
    this.enteredOTPToStartTrip = enteredOTPToStartTrip;
    this.map = map;
    this.msgEnteredKmText = msgEnteredKmText;
    this.navigationButton = navigationButton;
    this.otpAndButtonParentLayout = otpAndButtonParentLayout;
    this.outstationCancelBookingButton = outstationCancelBookingButton;
    this.outstationKMEditTextLayoutHeaderTitle = outstationKMEditTextLayoutHeaderTitle;
    this.spotBookingFair = spotBookingFair;
    this.spotBookingFareLayout = spotBookingFareLayout;
    this.spotBookingOtp = spotBookingOtp;
    this.thirdPartyChargesMessage = thirdPartyChargesMessage;
    this.totalFare = totalFare;
    this.tripAddressHeader = tripAddressHeader;
    this.tripAddressValue = tripAddressValue;
    this.tripStatusButtonLayout = tripStatusButtonLayout;
    this.tripSubmitButton = tripSubmitButton;
    this.txtWaitingTimer = txtWaitingTimer;
    this.waitingTimerLayout = waitingTimerLayout;
  }

  /**
   * Each subclass decides what storing a model does, such as whether it schedules a rebind.
   */
  public abstract void setViewModel(@Nullable OnTripViewModel viewModel);

  @Nullable
  public OnTripViewModel getViewModel() {
    // Returns whatever was last stored, and null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityOnTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the deprecated overload with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated layout to root at once; with it false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the on-trip layout id, so the layout resource and this
    // class must stay in step.
    return ViewDataBinding.<ActivityOnTripBinding>inflateInternal(inflater, R.layout.activity_on_trip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<ActivityOnTripBinding>inflateInternal(inflater, R.layout.activity_on_trip, null, false, component);
  }

  public static ActivityOnTripBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.activity_on_trip.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view is of this type.
    return (ActivityOnTripBinding)bind(component, view, R.layout.activity_on_trip);
  }
}
