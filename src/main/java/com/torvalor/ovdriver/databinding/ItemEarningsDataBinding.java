/*
 * Declares the data-binding contract for the item_earnings_data layout. It holds public final
 * references to the layout's views, handed in once by a subclass constructor, and three bindable
 * variables: a position, a RewardTransaction and an Earning. Getters return the stored variables
 * while the setters are abstract, so the subclass decides whether a set triggers a redraw. Every
 * static inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_earnings_data, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

public abstract class ItemEarningsDataBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Integer mPosition;
    /**
     * A reward transaction and an earning can both be held at once, since nothing here makes them
     * exclusive.
     */
    @Bindable
    protected RewardTransaction mRewardTransaction;
    @Bindable
    protected Earning mEarning;
    /**
     * Each field is final and assigned only in the constructor, so it points at the same view for
     * the life of the binding. Most are TextView or LinearLayout, while divider is a plain View
     * and itemLayout and rewardCard are card views.
     */
    public final TextView bookingTypeLayout;
    public final TextView collectedAmount;
    public final View divider;
    public final TextView earningCost;
    public final TextView earningDetailsHeader;
    public final TextView earningLabel;
    public final TextView fareCost;
    public final TextView gstCost;
    public final TextView gstRoundUpCost;
    public final TextView incentive;
    public final LinearLayout invoiceNumberLayout;
    public final androidx.cardview.widget.CardView itemLayout;
    public final LinearLayout layoutCollectedAmount;
    public final LinearLayout layoutGstCharge;
    public final LinearLayout layoutIncentive;
    public final LinearLayout layoutNetearning;
    public final LinearLayout layoutPendingPayment;
    public final LinearLayout layoutPickupBonus;
    public final LinearLayout layoutReceivableAmountFromOv;
    public final LinearLayout layoutRewardAmount;
    public final LinearLayout layoutRewardAmt;
    public final LinearLayout layoutRewardPoint;
    public final LinearLayout layoutRoundOff;
    public final LinearLayout layoutServiceCharge;
    public final LinearLayout layoutThirdPartyCharges;
    public final LinearLayout layoutTotalFair;
    public final LinearLayout layoutTripBonus;
    public final LinearLayout layoutYourEarning;
    public final TextView loadMoreButton;
    public final LinearLayout loadMoreCard;
    public final TextView netEarning;
    public final TextView pendingPayment;
    public final TextView pickupBonus;
    public final TextView receivableAmountFromOV;
    public final TextView receivableAmountHeader;
    public final TextView rewardAmount;
    public final TextView rewardAmt;
    public final androidx.cardview.widget.CardView rewardCard;
    public final TextView rewardPoint;
    public final TextView rewardSubType;
    public final TextView rewardType;
    public final TextView serviceCost;
    public final TextView thirdPartyCharges;
    public final TextView timeStampBooking;
    public final TextView timestamp;
    public final TextView tripBonus;

    // constructor
    protected ItemEarningsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bookingTypeLayout, TextView collectedAmount, View divider, TextView earningCost, TextView earningDetailsHeader, TextView earningLabel, TextView fareCost, TextView gstCost, TextView gstRoundUpCost, TextView incentive, LinearLayout invoiceNumberLayout, androidx.cardview.widget.CardView itemLayout, LinearLayout layoutCollectedAmount, LinearLayout layoutGstCharge, LinearLayout layoutIncentive, LinearLayout layoutNetearning, LinearLayout layoutPendingPayment, LinearLayout layoutPickupBonus, LinearLayout layoutReceivableAmountFromOv, LinearLayout layoutRewardAmount, LinearLayout layoutRewardAmt, LinearLayout layoutRewardPoint, LinearLayout layoutRoundOff, LinearLayout layoutServiceCharge, LinearLayout layoutThirdPartyCharges, LinearLayout layoutTotalFair, LinearLayout layoutTripBonus, LinearLayout layoutYourEarning, TextView loadMoreButton, LinearLayout loadMoreCard, TextView netEarning, TextView pendingPayment, TextView pickupBonus, TextView receivableAmountFromOV, TextView receivableAmountHeader, TextView rewardAmount, TextView rewardAmt, androidx.cardview.widget.CardView rewardCard, TextView rewardPoint, TextView rewardSubType, TextView rewardType, TextView serviceCost, TextView thirdPartyCharges, TextView timeStampBooking, TextView timestamp, TextView tripBonus) {
        // Parameters arrive in the same order as the fields, and many share a type, so swapping
        // two of them still compiles but wires a text or layout to the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingTypeLayout = bookingTypeLayout;
        this.collectedAmount = collectedAmount;
        this.divider = divider;
        this.earningCost = earningCost;
        this.earningDetailsHeader = earningDetailsHeader;
        this.earningLabel = earningLabel;
        this.fareCost = fareCost;
        this.gstCost = gstCost;
        this.gstRoundUpCost = gstRoundUpCost;
        this.incentive = incentive;
        this.invoiceNumberLayout = invoiceNumberLayout;
        this.itemLayout = itemLayout;
        this.layoutCollectedAmount = layoutCollectedAmount;
        this.layoutGstCharge = layoutGstCharge;
        this.layoutIncentive = layoutIncentive;
        this.layoutNetearning = layoutNetearning;
        this.layoutPendingPayment = layoutPendingPayment;
        this.layoutPickupBonus = layoutPickupBonus;
        this.layoutReceivableAmountFromOv = layoutReceivableAmountFromOv;
        this.layoutRewardAmount = layoutRewardAmount;
        this.layoutRewardAmt = layoutRewardAmt;
        this.layoutRewardPoint = layoutRewardPoint;
        this.layoutRoundOff = layoutRoundOff;
        this.layoutServiceCharge = layoutServiceCharge;
        this.layoutThirdPartyCharges = layoutThirdPartyCharges;
        this.layoutTotalFair = layoutTotalFair;
        this.layoutTripBonus = layoutTripBonus;
        this.layoutYourEarning = layoutYourEarning;
        this.loadMoreButton = loadMoreButton;
        this.loadMoreCard = loadMoreCard;
        this.netEarning = netEarning;
        this.pendingPayment = pendingPayment;
        this.pickupBonus = pickupBonus;
        this.receivableAmountFromOV = receivableAmountFromOV;
        this.receivableAmountHeader = receivableAmountHeader;
        this.rewardAmount = rewardAmount;
        this.rewardAmt = rewardAmt;
        this.rewardCard = rewardCard;
        this.rewardPoint = rewardPoint;
        this.rewardSubType = rewardSubType;
        this.rewardType = rewardType;
        this.serviceCost = serviceCost;
        this.thirdPartyCharges = thirdPartyCharges;
        this.timeStampBooking = timeStampBooking;
        this.timestamp = timestamp;
        this.tripBonus = tripBonus;
    }

    // variable getters
    @Nullable
    public java.lang.Integer getPosition() {
        // Null until the subclass setter stores a value.
        return mPosition;
    }

    @Nullable
    public com.torvalor.ovdriver.model.reward.pojo.RewardTransaction getRewardTransaction() {
        return mRewardTransaction;
    }

    @Nullable
    public com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning getEarning() {
        return mEarning;
    }

    // variable setters
    public abstract void setPosition(@Nullable java.lang.Integer Position);

    /**
     * The setter is abstract, so the subclass decides whether setting this marks a dirty bit and
     * schedules a rebind.
     */
    public abstract void setRewardTransaction(@Nullable com.torvalor.ovdriver.model.reward.pojo.RewardTransaction RewardTransaction);

    public abstract void setEarning(@Nullable com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning Earning);


    // inflate/bind methods
    @NonNull
    public static ItemEarningsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No component is given, so the app-wide default from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarningsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<ItemEarningsDataBinding>inflateInternal(inflater, R.layout.item_earnings_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEarningsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarningsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root of the layout gets no parent layout parameters
        // until it is added.
        return ViewDataBinding.<ItemEarningsDataBinding>inflateInternal(inflater, R.layout.item_earnings_data, null, false, component);
    }

    @NonNull
    public static ItemEarningsDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarningsDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an item_earnings_data layout, and the result is cast to this
        // type.
        return (ItemEarningsDataBinding) bind(component, view, R.layout.item_earnings_data);
    }
}
