/*
 * Holds typed references to the views of the activity_trip_details layout and two nullable layout
 * variables, a java.text.DecimalFormat and a TripDetailsViewModel. Static factories either inflate
 * that layout or wrap an existing view. Every inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload that takes it,
 * ending in ViewDataBinding with R.layout.activity_trip_details. Views are assigned once in the
 * constructor and never change. Both setters are abstract, so a concrete subclass must write
 * mDecimalFormat and mViewModel before the getters return them.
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
import com.torvalor.ovdriver.viewmodel.dashboard.earning.TripDetailsViewModel;
import java.text.DecimalFormat;

public abstract class ActivityTripDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is final and annotated non-null; it is filled once from the constructor
     * argument of the same name and never reassigned.
     */
    @NonNull
    public final TextView bookingCancelled;

    @NonNull
    public final TextView collectedAmount;

    @NonNull
    public final TextView dropAddress;

    @NonNull
    public final TextView earningCost;

    @NonNull
    public final TextView incentive;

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
    public final TextView rewardAmount;

    @NonNull
    public final TextView tripBonus;

    @NonNull
    public final LinearLayout tripEndKMLayout;

    @NonNull
    public final LinearLayout tripStartKMLayout;

    @Bindable
    protected DecimalFormat mDecimalFormat;

    @Bindable
    protected TripDetailsViewModel mViewModel;

    /**
     * Receives 29 views already cast by the caller, 18 TextView and 11 LinearLayout, and assigns
     * each to the field of the same name. Because so many neighbours share a type, a swap in the
     * caller's argument list compiles but silently points fields at the wrong views, so the
     * caller's order must match this parameter list exactly.
     */
    protected ActivityTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bookingCancelled, TextView collectedAmount, TextView dropAddress,
        TextView earningCost, TextView incentive, LinearLayout layoutCollectedAmount,
        LinearLayout layoutIncentive, LinearLayout layoutNetearning, LinearLayout layoutPickupBonus,
        LinearLayout layoutReceivableAmountFromOv, LinearLayout layoutRewardAmount,
        LinearLayout layoutTripBonus, TextView netEarning, TextView outstationBookingType,
        TextView outstationCabType, LinearLayout outstationLayout, TextView outstationPickUpDateTime,
        TextView outstationReturnDateTime, LinearLayout outstationReturnDateTimeLayout,
        TextView outstationTripEndKM, TextView outstationTripStartKM, TextView pickupAddress,
        TextView pickupBonus, TextView receivableAmountFromOV, TextView receivableAmountHeader,
        TextView rewardAmount, TextView tripBonus, LinearLayout tripEndKMLayout,
        LinearLayout tripStartKMLayout) {
        // The base class takes the root and _localFieldCount, which sizes its table of tracked
        // observable fields, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingCancelled = bookingCancelled;
        this.collectedAmount = collectedAmount;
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
        this.rewardAmount = rewardAmount;
        this.tripBonus = tripBonus;
        this.tripEndKMLayout = tripEndKMLayout;
        this.tripStartKMLayout = tripStartKMLayout;
    }

    /**
     * Abstract; getDecimalFormat only sees what a subclass writes to mDecimalFormat.
     */
    public abstract void setDecimalFormat(@Nullable DecimalFormat decimalFormat);

    /**
     * Returns null until a format has been set, or after null was passed in.
     */
    @Nullable
    public DecimalFormat getDecimalFormat() {
        return mDecimalFormat;
    }

    /**
     * Abstract; getViewModel only sees what a subclass writes to mViewModel.
     */
    public abstract void setViewModel(@Nullable TripDetailsViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public TripDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null the inflated view is added to root; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the root view is created without parent layout parameters and is
        // not attached anywhere.
        return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, null, false, component);
    }

    public static ActivityTripDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so view should be the root of
        // activity_trip_details.
        return (ActivityTripDetailsBinding)bind(component, view, R.layout.activity_trip_details);
    }
}
