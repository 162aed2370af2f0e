/*
 * Gives typed access to the views of the activity_new_trip_detail_avtivity layout and keeps the
 * two values that fill them, a DecimalFormat and an Earning. The static inflate overloads create a
 * binding from that layout resource, and the bind overloads attach one to a view already inflated
 * from it. Each overload without a component argument forwards DataBindingUtil's default component
 * to the overload that takes one. The view references are final and set once by the constructor.
 * The two values live in protected fields that the abstract setters write and the getters read
 * back.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;

import java.text.DecimalFormat;

/**
 * Abstract because the setters, and the work of turning an Earning into view text, belong to
 * ActivityNewTripDetailAvtivityBindingImpl; callers work with this type.
 */
public abstract class ActivityNewTripDetailAvtivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingCancelled;

  @NonNull
  public final TextView collectedAmount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dropAddress;

  @NonNull
  public final TextView earningCost;

  @NonNull
  public final TextView incentive;

  /**
   * These LinearLayout rows are exposed as they are: executeBindings in the implementing class
   * sets no visibility on any of them, so the binding never changes whether these rows are shown.
   */
  @NonNull
  public final LinearLayout layoutCollectedAmount;

  @NonNull
  public final LinearLayout layoutIncentive;

  @NonNull
  public final LinearLayout layoutNetearning;

  @NonNull
  public final LinearLayout layoutPickupBonus;

  @NonNull
  public final LinearLayout layoutReceivableAmountFromOv;

  @NonNull
  public final LinearLayout layoutRewardAmount;

  @NonNull
  public final LinearLayout layoutTripBonus;

  @NonNull
  public final TextView netEarning;

  @NonNull
  public final TextView outstationBookingType;

  @NonNull
  public final TextView outstationCabType;

  @NonNull
  public final LinearLayout outstationLayout;

  @NonNull
  public final TextView outstationPickUpDateTime;

  @NonNull
  public final TextView outstationReturnDateTime;

  @NonNull
  public final LinearLayout outstationReturnDateTimeLayout;

  @NonNull
  public final TextView outstationTripEndKM;

  @NonNull
  public final TextView outstationTripStartKM;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupBonus;

  @NonNull
  public final TextView receivableAmountFromOV;

  @NonNull
  public final TextView receivableAmountHeader;

  @NonNull
  public final TextView requestedTime;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView tripBonus;

  @NonNull
  public final TextView tripDistanceInKM;

  @NonNull
  public final TextView tripDurationInMin;

  @NonNull
  public final LinearLayout tripEndKMLayout;

  @NonNull
  public final LinearLayout tripStartKMLayout;

  /**
   * May be null; the implementing class uses it only to format the service tax cost, and each
   * binding pass reads it afresh.
   */
  @Bindable
  protected DecimalFormat mDecimalFormat;

  /**
   * Supplies every bound text and visibility; when it is null, the implementing class binds null
   * strings and zero amounts instead.
   */
  @Bindable
  protected Earning mEarning;

  /**
   * Receives the views already looked up by the subclass, in parameter order, and stores each in
   * its final field; _localFieldCount goes to the base class, and the implementing class passes 0
   * because it watches no observable fields.
   */
  protected ActivityNewTripDetailAvtivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingCancelled, TextView collectedAmount, TextView date,
      TextView dropAddress, TextView earningCost, TextView incentive,
      LinearLayout layoutCollectedAmount, LinearLayout layoutIncentive,
      LinearLayout layoutNetearning, LinearLayout layoutPickupBonus,
      LinearLayout layoutReceivableAmountFromOv, LinearLayout layoutRewardAmount,
      LinearLayout layoutTripBonus, TextView netEarning, TextView outstationBookingType,
      TextView outstationCabType, LinearLayout outstationLayout,
      TextView outstationPickUpDateTime, TextView outstationReturnDateTime,
      LinearLayout outstationReturnDateTimeLayout, TextView outstationTripEndKM,
      TextView outstationTripStartKM, TextView pickupAddress, TextView pickupBonus,
      TextView receivableAmountFromOV, TextView receivableAmountHeader, TextView requestedTime,
      TextView rewardAmount, TextView tripBonus, TextView tripDistanceInKM,
      TextView tripDurationInMin, LinearLayout tripEndKMLayout, LinearLayout tripStartKMLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCancelled = bookingCancelled;
    this.collectedAmount = collectedAmount;
    this.date = date;
    this.dropAddress = dropAddress;
    this.earningCost = earningCost;
    this.incentive = incentive;
    this.layoutCollectedAmount = layoutCollectedAmount;
    this.layoutIncentive = layoutIncentive;
    this.layoutNetearning = layoutNetearning;
    this.layoutPickupBonus = layoutPickupBonus;
    this.layoutReceivableAmountFromOv = layoutReceivableAmountFromOv;
    this.layoutRewardAmount = layoutRewardAmount;
    this.layoutTripBonus = layoutTripBonus;
    this.netEarning = netEarning;
    this.outstationBookingType = outstationBookingType;
    this.outstationCabType = outstationCabType;
    this.outstationLayout = outstationLayout;
    this.outstationPickUpDateTime = outstationPickUpDateTime;
    this.outstationReturnDateTime = outstationReturnDateTime;
    this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
    this.outstationTripEndKM = outstationTripEndKM;
    this.outstationTripStartKM = outstationTripStartKM;
    this.pickupAddress = pickupAddress;
    this.pickupBonus = pickupBonus;
    this.receivableAmountFromOV = receivableAmountFromOV;
    this.receivableAmountHeader = receivableAmountHeader;
    this.requestedTime = requestedTime;
    this.rewardAmount = rewardAmount;
    this.tripBonus = tripBonus;
    this.tripDistanceInKM = tripDistanceInKM;
    this.tripDurationInMin = tripDurationInMin;
    this.tripEndKMLayout = tripEndKMLayout;
    this.tripStartKMLayout = tripStartKMLayout;
  }

  /**
   * The implementation stores the value and schedules a rebind, so writing mDecimalFormat directly
   * would leave the views stale until some other change triggers binding.
   */
  public abstract void setDecimalFormat(@Nullable DecimalFormat decimalFormat);

  @Nullable
  public DecimalFormat getDecimalFormat() {
    return mDecimalFormat;
  }

  /**
   * Replacing the Earning is the only way its data reaches the views; changes made inside the same
   * object are not observed until this is called again or the binding is invalidated.
   */
  public abstract void setEarning(@Nullable Earning earning);

  @Nullable
  public Earning getEarning() {
    return mEarning;
  }

  @NonNull
  public static ActivityNewTripDetailAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated root is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_trip_detail_avtivity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewTripDetailAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it, typed
    // here as this class.
    return ViewDataBinding.<ActivityNewTripDetailAvtivityBinding>inflateInternal(inflater, R.layout.activity_new_trip_detail_avtivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewTripDetailAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_trip_detail_avtivity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewTripDetailAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewTripDetailAvtivityBinding>inflateInternal(inflater, R.layout.activity_new_trip_detail_avtivity, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the layout id passed below selects which binding
   * to build, and the result is cast to this type.
   */
  public static ActivityNewTripDetailAvtivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNewTripDetailAvtivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewTripDetailAvtivityBinding)bind(component, view, R.layout.activity_new_trip_detail_avtivity);
  }
}
