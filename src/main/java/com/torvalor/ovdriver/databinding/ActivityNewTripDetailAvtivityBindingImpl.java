/*
 * Fills the trip detail screen from an Earning. Each setter stores a new value, marks a bit in
 * mDirtyFlags and requests a rebind; executeBindings later snapshots those bits and writes only
 * the views they cover. Bit 0x1 is the DecimalFormat, 0x2 the Earning and 0x4 a full refresh. The
 * Earning bit or the full-refresh bit rewrites every bound view, while a format change alone
 * rewrites just the service tax text. Inside executeBindings, extra bits set on the local copy
 * decide which later blocks run, and every access to mDirtyFlags synchronizes on the binding.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;

public class ActivityNewTripDetailAvtivityBindingImpl extends ActivityNewTripDetailAvtivityBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 43-entry bindings array; ids take slots 14 to 42,
        // while slots 0 to 13 are not listed here and are the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tripDurationInMin, 14);
        sViewsWithIds.put(R.id.tripDistanceInKM, 15);
        sViewsWithIds.put(R.id.bookingCancelled, 16);
        sViewsWithIds.put(R.id.requested_time, 17);
        sViewsWithIds.put(R.id.date, 18);
        sViewsWithIds.put(R.id.outstationLayout, 19);
        sViewsWithIds.put(R.id.outstationBookingType, 20);
        sViewsWithIds.put(R.id.outstationPickUpDateTime, 21);
        sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 22);
        sViewsWithIds.put(R.id.outstationReturnDateTime, 23);
        sViewsWithIds.put(R.id.outstationCabType, 24);
        sViewsWithIds.put(R.id.tripStartKMLayout, 25);
        sViewsWithIds.put(R.id.outstationTripStartKM, 26);
        sViewsWithIds.put(R.id.tripEndKMLayout, 27);
        sViewsWithIds.put(R.id.outstationTripEndKM, 28);
        sViewsWithIds.put(R.id.layout_collected_amount, 29);
        sViewsWithIds.put(R.id.layout_trip_bonus, 30);
        sViewsWithIds.put(R.id.tripBonus, 31);
        sViewsWithIds.put(R.id.layout_reward_amount, 32);
        sViewsWithIds.put(R.id.reward_amount, 33);
        sViewsWithIds.put(R.id.layout_pickup_bonus, 34);
        sViewsWithIds.put(R.id.pickupBonus, 35);
        sViewsWithIds.put(R.id.layout_incentive, 36);
        sViewsWithIds.put(R.id.incentive, 37);
        sViewsWithIds.put(R.id.layout_netearning, 38);
        sViewsWithIds.put(R.id.net_earning, 39);
        sViewsWithIds.put(R.id.layout_receivable_amount_from_ov, 40);
        sViewsWithIds.put(R.id.receivableAmountHeader, 41);
        sViewsWithIds.put(R.id.receivableAmountFromOV, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed views that executeBindings writes: mboundView1 shows the cab type, mboundView4 the
     * invoice number, mboundView5 the fare or cancellation label, mboundView6 the cost,
     * mboundView7 the service tax, mboundView8 the GST cost and mboundView13 the pending payment;
     * mboundView10 is shown or hidden by the cost and mboundView12 by the pending payment.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityNewTripDetailAvtivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 43 views, one per slot, which the private
        // constructor then distributes to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityNewTripDetailAvtivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing here is observed, then the views in the order of
        // the superclass constructor's parameters; each index must match the slot mapBindings used
        // for that view, or the cast fails or the wrong view is bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Every view in slots 0 to 13 has its tag set to null: first the views already stored by
        // the superclass, then each unnamed view as soon as it is assigned below.
        this.collectedAmount.setTag(null);
        this.dropAddress.setTag(null);
        this.earningCost.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pickupAddress.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind, so the views are filled without any setter call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x4 falls under
                // both the 0x6 and 0x7 masks, so the next executeBindings writes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the DecimalFormat variable and 20 the Earning, matching the ids passed to
        // notifyPropertyChanged; a value of the wrong type makes the cast throw
        // ClassCastException, and any other id returns false with nothing stored.
        if (14 == variableId) {
            setDecimalFormat((java.text.DecimalFormat) variable);
        }
        else if (20 == variableId) {
            setEarning((com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDecimalFormat(@Nullable java.text.DecimalFormat DecimalFormat) {
        this.mDecimalFormat = DecimalFormat;
        synchronized(this) {
            // Bit 0x1 lies only inside the 0x7 mask, so a new format rewrites just the service tax
            // text.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for id 14 are notified before the rebind is queued; requestRebind
        // batches, so several setter calls in a row lead to one executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setEarning(@Nullable com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning Earning) {
        this.mEarning = Earning;
        synchronized(this) {
            // Bit 0x2 falls under both the 0x6 and 0x7 masks, so a new Earning rewrites every
            // bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to changes inside the
        // Earning object.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs while binding is in
        // progress sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.text.DecimalFormat decimalFormat = mDecimalFormat;
        com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning earning = mEarning;
        boolean showZeroAmount = false;

        com.torvalor.ovdriver.model.booking.pojo.driver_earning.DriverEarningDetail earningDriverEarningDetail = null;
        double driverEarningDetailServiceTaxCost = 0;
        java.lang.String serviceTaxText = null;
        java.lang.String gstText = null;
        double earningPendingPaymentAmount = 0;
        double earningCostAmount = 0;
        java.lang.String earningDropAddress = null;
        java.lang.String earningCabType = null;
        java.lang.String earningInvoiceNo = null;
        boolean earningIsBookingCancelled = false;
        java.lang.String earningPickUpAddress = null;
        boolean pendingPaymentPositive = false;
        boolean costIsZero = false;
        java.lang.String pendingPaymentText = null;
        java.lang.String costText = null;
        java.lang.String invoiceText = null;
        java.lang.String fareLabel = null;
        int pendingPaymentVisibility = 0;
        int costVisibility = 0;
        java.lang.String earningPaymentType = null;
        boolean paymentTypeOnline = false;
        java.lang.String collectedAmountValue = null;
        java.lang.String collectedAmountText = null;
        java.lang.String earningCostText = null;

        // Runs for any of the three bits; the service tax text is built at this level because it
        // is the only text that depends on the DecimalFormat.
        if ((dirtyFlags & 0x7L) != 0) {

                // read earning.driverEarningDetail
                earningDriverEarningDetail = earning != null ? earning.getDriverEarningDetail() : null;
                // read earning.driverEarningDetail.serviceTaxCost
                driverEarningDetailServiceTaxCost = earningDriverEarningDetail != null ? earningDriverEarningDetail.getServiceTaxCost() : 0.0;
                // With a format of "0.00" and a cost of 12.5, this gives "- ", the Rs string, a
                // space and "12.50"; with no format set, Java string concatenation appends the
                // word null in place of the amount.
                serviceTaxText = ("- " + mboundView7.getResources().getString(R.string.Rs) + " " + (decimalFormat != null ? decimalFormat.format(driverEarningDetailServiceTaxCost) : null));

            // The rest needs the Earning, so it runs only for bit 0x2 or 0x4, not for a format
            // change alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read earning.driverEarningDetail.gstCost
                    gstText = ("- " + mboundView8.getResources().getString(R.string.Rs) + " " + (earningDriverEarningDetail != null ? earningDriverEarningDetail.getGstCost() : 0.0));

                    // With a null Earning, these locals keep their defaults: null strings, zero
                    // amounts and not cancelled.
                    if (earning != null) {
                        earningPendingPaymentAmount = earning.getPendingPaymentAmount();
                        earningCostAmount = earning.getCost();
                        earningDropAddress = earning.getDropAddress();
                        earningCabType = earning.getCabType();
                        earningInvoiceNo = earning.getInvoiceNo();
                        earningIsBookingCancelled = earning.isBookingCancelled();
                        earningPickUpAddress = earning.getPickUpAddress();
                    }

                // These bits only steer later blocks of this pass; 0x800 is set only when the
                // booking is not cancelled, and it is what lets the payment type be read below.
                if(earningIsBookingCancelled) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }

                    // A pending payment of 150.0 yields "- ", the Rs string and " 150.0", and the
                    // row in mboundView12 becomes visible; a zero or negative amount hides it.
                    pendingPaymentPositive = earningPendingPaymentAmount > 0.0;
                    pendingPaymentText = ("- " + mboundView13.getResources().getString(R.string.Rs) + " " + earningPendingPaymentAmount);
                    // Exact comparison with 0.0, so only a cost of exactly zero hides
                    // mboundView10; 0.0 is also what a null Earning gives.
                    costIsZero = earningCostAmount == 0.0;
                    costText = (mboundView6.getResources().getString(R.string.Rs) + " " + earningCostAmount);
                    invoiceText = ("#" + earningInvoiceNo);
                    // A cancelled booking shows the cancellation charge label; any other booking
                    // shows the fare label.
                    fareLabel = mboundView5.getResources().getString(earningIsBookingCancelled ? R.string.lable_cancellation_charge : R.string.lable_fare);

                if(pendingPaymentPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(costIsZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                    pendingPaymentVisibility = pendingPaymentPositive ? View.VISIBLE : View.GONE;
                    costVisibility = costIsZero ? View.GONE : View.VISIBLE;
            }
        }
        // the payment type is only read for bookings that are not cancelled
        if ((dirtyFlags & 0x800L) != 0) {

                earningPaymentType = earning != null ? earning.getPaymentType() : null;
                // Compared ignoring case, so "online" or "Online" count as online; a null payment
                // type counts as not online.
                paymentTypeOnline = earningPaymentType != null ? earningPaymentType.equalsIgnoreCase("ONLINE") : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // cancelled or online-paid bookings show a zero amount
                showZeroAmount = earningIsBookingCancelled ? true : paymentTypeOnline;

                // Bit 0x220 marks that the real collected amount is needed, and the next block
                // reads it; when the zero text is shown, the amount is never read.
                if(showZeroAmount) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
        }
        if ((dirtyFlags & 0x220L) != 0) {

                // read earning.collectedAmount
                collectedAmountValue = String.valueOf(earning != null ? earning.getCollectedAmount() : 0.0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // For a cancelled or online-paid booking, the text is a leading space, the Rs
                // string and " 0".
                collectedAmountText = showZeroAmount ? (" " + collectedAmount.getResources().getString(R.string.Rs) + " 0") : collectedAmountValue;
                earningCostText = showZeroAmount ? (" " + earningCost.getResources().getString(R.string.Rs) + " 0") : collectedAmountValue;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals the
            // current one, so rebinding the same Earning does not redraw unchanged text.
            TextViewBindingAdapter.setText(this.collectedAmount, collectedAmountText);
            TextViewBindingAdapter.setText(this.dropAddress, earningDropAddress);
            TextViewBindingAdapter.setText(this.earningCost, earningCostText);
            TextViewBindingAdapter.setText(this.mboundView1, earningCabType);
            this.mboundView10.setVisibility(costVisibility);
            this.mboundView12.setVisibility(pendingPaymentVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, pendingPaymentText);
            TextViewBindingAdapter.setText(this.mboundView4, invoiceText);
            TextViewBindingAdapter.setText(this.mboundView5, fareLabel);
            TextViewBindingAdapter.setText(this.mboundView6, costText);
            TextViewBindingAdapter.setText(this.mboundView8, gstText);
            TextViewBindingAdapter.setText(this.pickupAddress, earningPickUpAddress);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Outside the 0x6 block so that a DecimalFormat change, bit 0x1 alone, still updates
            // the service tax text.
            TextViewBindingAdapter.setText(this.mboundView7, serviceTaxText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
