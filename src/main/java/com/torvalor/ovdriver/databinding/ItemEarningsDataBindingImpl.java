/*
 * Binds one earnings list row to an Earning and a RewardTransaction. Each setter stores its value,
 * sets a bit in mDirtyFlags (1 for the earning, 2 for the reward, 8 from invalidateAll) and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, computes
 * texts, visibilities and a colour, and writes only the view groups whose bits were set. The
 * earning part drives the addresses, fare label, cancelled text, pending layout and booking type
 * layout. The reward part drives the amount, points, sub type, reward-by text and the coloured
 * credit or debit label.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

public class ItemEarningsDataBindingImpl extends ItemEarningsDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Slots 17 to 56 of the 57-slot array built by mapBindings are filled by view id through
        // this table; slots 0 to 16 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.loadMoreCard, 17);
        sViewsWithIds.put(R.id.loadMoreButton, 18);
        sViewsWithIds.put(R.id.rewardCard, 19);
        sViewsWithIds.put(R.id.invoiceNumberLayout, 20);
        sViewsWithIds.put(R.id.timestamp, 21);
        sViewsWithIds.put(R.id.layout_reward_point, 22);
        sViewsWithIds.put(R.id.item_layout, 23);
        sViewsWithIds.put(R.id.timeStampBooking, 24);
        sViewsWithIds.put(R.id.layout_total_fair, 25);
        sViewsWithIds.put(R.id.fareCost, 26);
        sViewsWithIds.put(R.id.layout_service_charge, 27);
        sViewsWithIds.put(R.id.service_Cost, 28);
        sViewsWithIds.put(R.id.layout_third_party_charges, 29);
        sViewsWithIds.put(R.id.third_party_charges, 30);
        sViewsWithIds.put(R.id.layout_gst_charge, 31);
        sViewsWithIds.put(R.id.gst_Cost, 32);
        sViewsWithIds.put(R.id.layout_round_off, 33);
        sViewsWithIds.put(R.id.gst_round_up_cost, 34);
        sViewsWithIds.put(R.id.layout_collected_amount, 35);
        sViewsWithIds.put(R.id.collected_amount, 36);
        sViewsWithIds.put(R.id.divider, 37);
        sViewsWithIds.put(R.id.earningDetailsHeader, 38);
        sViewsWithIds.put(R.id.layout_your_earning, 39);
        sViewsWithIds.put(R.id.earningLabel, 40);
        sViewsWithIds.put(R.id.earningCost, 41);
        sViewsWithIds.put(R.id.layout_trip_bonus, 42);
        sViewsWithIds.put(R.id.tripBonus, 43);
        sViewsWithIds.put(R.id.layout_reward_amount, 44);
        sViewsWithIds.put(R.id.reward_amount, 45);
        sViewsWithIds.put(R.id.layout_pending_payment, 46);
        sViewsWithIds.put(R.id.pending_payment, 47);
        sViewsWithIds.put(R.id.layout_pickup_bonus, 48);
        sViewsWithIds.put(R.id.pickupBonus, 49);
        sViewsWithIds.put(R.id.layout_incentive, 50);
        sViewsWithIds.put(R.id.incentive, 51);
        sViewsWithIds.put(R.id.layout_netearning, 52);
        sViewsWithIds.put(R.id.net_earning, 53);
        sViewsWithIds.put(R.id.layout_receivable_amount_from_ov, 54);
        sViewsWithIds.put(R.id.receivableAmountHeader, 55);
        sViewsWithIds.put(R.id.receivableAmountFromOV, 56);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView cancelledText;
    @NonNull
    private final android.widget.TextView pickUpAddressText;
    @NonNull
    private final android.widget.TextView dropAddressText;
    @NonNull
    private final android.view.View pendingDivider;
    @NonNull
    private final android.widget.LinearLayout pendingLayout;
    @NonNull
    private final android.widget.TextView fareLabel;
    @NonNull
    private final android.widget.TextView paymentTypeText;
    @NonNull
    private final android.view.View rewardDivider;
    @NonNull
    private final android.widget.LinearLayout rewardByLayout;
    @NonNull
    private final android.widget.TextView rewardBy;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor replaces this with 8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the row's views into one 57-slot array and hands it to the private constructor.
     */
    public ItemEarningsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private ItemEarningsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, each paired with the slot that
        // holds that view; a swapped index hands a field the wrong view or fails the cast. The 0
        // means no observable fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[36], (android.view.View) bindings[37], (android.widget.TextView) bindings[41], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[51], (android.widget.LinearLayout) bindings[20], (androidx.cardview.widget.CardView) bindings[23], (android.widget.LinearLayout) bindings[35], (android.widget.LinearLayout) bindings[31], (android.widget.LinearLayout) bindings[50], (android.widget.LinearLayout) bindings[52], (android.widget.LinearLayout) bindings[46], (android.widget.LinearLayout) bindings[48], (android.widget.LinearLayout) bindings[54], (android.widget.LinearLayout) bindings[44], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[33], (android.widget.LinearLayout) bindings[27], (android.widget.LinearLayout) bindings[29], (android.widget.LinearLayout) bindings[25], (android.widget.LinearLayout) bindings[42], (android.widget.LinearLayout) bindings[39], (android.widget.TextView) bindings[18], (android.widget.LinearLayout) bindings[17], (android.widget.TextView) bindings[53], (android.widget.TextView) bindings[47], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[56], (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[5], (androidx.cardview.widget.CardView) bindings[19], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[43]
        );

        // The views this class writes to have their tags cleared as they are stored, and the root
        // gets its binding tag back through setRootTag.
        this.bookingTypeLayout.setTag(null);
        this.layoutRewardAmt.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelledText = (android.widget.TextView) bindings[10];
        this.cancelledText.setTag(null);
        this.pickUpAddressText = (android.widget.TextView) bindings[11];
        this.pickUpAddressText.setTag(null);
        this.dropAddressText = (android.widget.TextView) bindings[12];
        this.dropAddressText.setTag(null);
        this.pendingDivider = (android.view.View) bindings[13];
        this.pendingDivider.setTag(null);
        this.pendingLayout = (android.widget.LinearLayout) bindings[14];
        this.pendingLayout.setTag(null);
        this.fareLabel = (android.widget.TextView) bindings[15];
        this.fareLabel.setTag(null);
        this.paymentTypeText = (android.widget.TextView) bindings[16];
        this.paymentTypeText.setTag(null);
        this.rewardDivider = (android.view.View) bindings[6];
        this.rewardDivider.setTag(null);
        this.rewardByLayout = (android.widget.LinearLayout) bindings[7];
        this.rewardByLayout.setTag(null);
        this.rewardBy = (android.widget.TextView) bindings[8];
        this.rewardBy.setTag(null);
        this.rewardAmt.setTag(null);
        this.rewardPoint.setTag(null);
        this.rewardSubType.setTag(null);
        this.rewardType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before any setter runs,
        // binding the null defaults described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 8 falls inside both the 0x9 and 0xa masks, so this one
            // flag makes executeBindings run both sections, which covers any bits it overwrites.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Routes each known variable id to its typed setter and returns false for any other id; a
     * value of the wrong class fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setEarning((Earning) variable);
        } else if (49 == variableId) {
            setRewardTransaction((RewardTransaction) variable);
        } else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else variableSet = false; // No variable changed
        return variableSet;
    }

    @Override
    public void setEarning(@Nullable Earning earning) {
        // The field is written before the flag, so the pass started by requestRebind reads the new
        // earning; bit 1 selects only the earning section.
        this.mEarning = earning;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setRewardTransaction(@Nullable RewardTransaction rewardTransaction) {
        // Bit 2 selects only the reward section, so the earning views are not rewritten.
        this.mRewardTransaction = rewardTransaction;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // No dirty bit is set and no rebind is requested, so a new position changes no view.
        this.mPosition = position; // Not used
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long rewardPoints = 0L;
        // Flags are read and cleared under the lock, so a setter that runs after the clear leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags; // dirtyFlags of bindings flags
            this.mDirtyFlags = 0; // Reset dirtyFlags
        }
        // Local copies keep one pass consistent if a setter replaces a field while it runs.
        Earning myEarning = mEarning;
        RewardTransaction myRewardTransaction = mRewardTransaction;

        int bookingType = 0;
        boolean isSpotBooking = false;
        int cancelledTextVisibility = 0;
        int pendingVisibility = 0;
        String pickUpAddress = null;
        String dropAddress = null;
        String fareLabelText = null;
        String paymentTypeLabel = null;

        // Earning section, entered for bit 1 or 8. With a null earning every value keeps its
        // default: cost and pending are 0.0, so the pending views are hidden, the label reads as
        // fare and the cancelled text is gone.
        if ((dirtyFlags & 0x9L) != 0) {
            double pendingPaymentAmount = 0.0;
            double cost = 0.0;
            boolean bookingCancelled = false;
            String paymentType = null;
            if (myEarning != null) {
                pendingPaymentAmount = myEarning.getPendingPaymentAmount();
                cost = myEarning.getCost();
                dropAddress = myEarning.getDropAddress();
                bookingType = myEarning.getBookingType();
                bookingCancelled = myEarning.isBookingCancelled();
                pickUpAddress = myEarning.getPickUpAddress();
                paymentType = myEarning.getPaymentType();
            }
            // Bits ORed into the local dirtyFlags only mark which branch this pass took and never
            // reach mDirtyFlags; later steps read some of them, such as 0x100000 for a booking
            // that is not spot.
            dirtyFlags |= bookingCancelled ? 0x280L : 0x140L;
            // Example: cost 250.0 and pending 50.0 give 200.0, so the pending divider and layout
            // show; cost 120.0 and pending 120.0 give exactly 0.0, so both are hidden.
            double remainingAmount = cost - pendingPaymentAmount;
            isSpotBooking = bookingType == AppConstants.BookingType.SPOT_BOOKING;
            if (bookingCancelled) {
                fareLabelText = fareLabel.getResources().getString(R.string.lable_cancellation_charge);
            } else {
                fareLabelText = fareLabel.getResources().getString(R.string.lable_fare);
            }
            cancelledTextVisibility = bookingCancelled ? View.VISIBLE : View.GONE;
            paymentTypeLabel = "(" + paymentType + ")";
            dirtyFlags |= isSpotBooking ? 0x200000L : 0x100000L;
            boolean isZero = remainingAmount == 0.0;
            dirtyFlags |= isZero ? 0x20000L : 0x10000L;
            pendingVisibility = isZero ? View.GONE : View.VISIBLE;
        }

        String rewardTransactionType = null;
        String rewardTransactionRewardBy = null;
        String rewardTransactionSubType = null;
        String rewardAmountText = null;
        String rewardPointsText = null;
        boolean isCredit = false;
        int creditVisibility = 0;
        int rewardAmtLayoutVisibility = 0;
        int subTypeVisibility = 0;

        // Reward section, entered for bit 2 or 8. A null transaction leaves an amount of 0.0, 0
        // points and a null type, so the row shows as a debit.
        if ((dirtyFlags & 0xaL) != 0) {
            double rewardAmount = 0.0;
            if (myRewardTransaction != null) {
                rewardTransactionSubType = myRewardTransaction.getSubType();
                rewardTransactionType = myRewardTransaction.getType();
                rewardAmount = myRewardTransaction.getRewardAmount();
                rewardTransactionRewardBy = myRewardTransaction.getRewardBy();
                rewardPoints = myRewardTransaction.getRewardPoints();
            }
            boolean hasSubType = rewardTransactionSubType != null;
            // Example: an amount of 50.0 is appended as 50.0 after the currency string, and 12
            // points become the text 12.
            rewardAmountText = rewardAmt.getResources().getString(R.string.Rs) + rewardAmount;
            rewardPointsText = "" + rewardPoints;
            dirtyFlags |= hasSubType ? 0x800L : 0x400L;
            if (rewardTransactionType != null) {
                // Only the exact text CREDIT counts, and a null type stays non-credit.
                isCredit = rewardTransactionType.equals("CREDIT");
            }
            // The non-credit value 0x5004000 includes bit 0x1000000, so the refund check below
            // runs only when the type is not CREDIT.
            dirtyFlags |= isCredit ? 0xA008000L : 0x5004000L;
            subTypeVisibility = hasSubType ? View.VISIBLE : View.GONE;
            creditVisibility = isCredit ? View.VISIBLE : View.GONE;
            // A credit shows the divider and the reward-by layout and hides the amount layout; any
            // other type does the reverse.
            rewardAmtLayoutVisibility = isCredit ? View.GONE : View.VISIBLE;
        }

        // a refund for a complaint is shown as a credit too
        boolean isCreditEntry = false;
        // Only the reward section sets this bit, so when that section is clean the check is
        // skipped and the value stays false.
        if ((dirtyFlags & 0x1000000L) != 0 && rewardTransactionType != null) {
            isCreditEntry = rewardTransactionType.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING");
        }

        // the booking type layout is shown for spot, outstation and rental bookings
        boolean isSpotOrOutstation = (dirtyFlags & 0x100000L) != 0 && bookingType == AppConstants.BookingType.OUTSTATION_BOOKING;
        // Outstation is tested only when the booking is not spot, and spot is added here. When the
        // earning section is clean, the result is forced to false.
        if ((dirtyFlags & 0x9L) != 0) {
            // Spot sets the flag directly because the outstation test above is skipped for a spot
            // booking.
            if (isSpotBooking) {
                isSpotOrOutstation = true;
            }
            dirtyFlags |= isSpotOrOutstation ? 0x2000L : 0x1000L;
        } else {
            isSpotOrOutstation = false;
        }

        String rewardTypeText = null;
        int rewardTypeColor = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            if (isCredit) {
                isCreditEntry = true;
            }
            // The label and colour follow isCreditEntry, while the layouts follow isCredit. So a
            // complaint refund reads CREDIT in green, yet its amount layout shows and its
            // reward-by views hide, as they do for a debit.
            dirtyFlags |= isCreditEntry ? 0x80020L : 0x40010L;
            rewardTypeText = isCreditEntry ? "CREDIT" : "DEBIT";
            // The colour is resolved from resources through the rewardType view.
            rewardTypeColor = getColorFromResource(rewardType, isCreditEntry ? R.color.button_color_green : R.color.red);
        }

        // Bit 0x1000 marks that the spot-or-outstation check failed, so rental is tested only then.
        boolean showBookingType = (dirtyFlags & 0x1000L) != 0 && bookingType == AppConstants.BookingType.RENTAL_BOOKING;
        int bookingTypeLayoutVisibility = 0;
        // Example: a rental booking is not spot, so 0x100000 is set; it is not outstation, so
        // 0x1000 is set. The rental test then passes and the layout shows. A type that is none of
        // the three leaves the layout gone.
        if ((dirtyFlags & 0x9L) != 0) {
            if (isSpotOrOutstation) {
                showBookingType = true;
            }
            dirtyFlags |= showBookingType ? 0x800000L : 0x400000L;
            bookingTypeLayoutVisibility = showBookingType ? View.VISIBLE : View.GONE;
        }

        // Views are written only after every value is computed, and each group only when its
        // section ran, so a reward-only change leaves the earning views untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.bookingTypeLayout.setVisibility(bookingTypeLayoutVisibility);
            this.cancelledText.setVisibility(cancelledTextVisibility);
            TextViewBindingAdapter.setText(this.pickUpAddressText, pickUpAddress);
            TextViewBindingAdapter.setText(this.dropAddressText, dropAddress);
            this.pendingDivider.setVisibility(pendingVisibility);
            this.pendingLayout.setVisibility(pendingVisibility);
            TextViewBindingAdapter.setText(this.fareLabel, fareLabelText);
            TextViewBindingAdapter.setText(this.paymentTypeText, paymentTypeLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutRewardAmt.setVisibility(rewardAmtLayoutVisibility);
            this.rewardDivider.setVisibility(creditVisibility);
            this.rewardByLayout.setVisibility(creditVisibility);
            TextViewBindingAdapter.setText(this.rewardBy, rewardTransactionRewardBy);
            TextViewBindingAdapter.setText(this.rewardAmt, rewardAmountText);
            TextViewBindingAdapter.setText(this.rewardPoint, rewardPointsText);
            TextViewBindingAdapter.setText(this.rewardSubType, rewardTransactionSubType);
            this.rewardSubType.setVisibility(subTypeVisibility);
            TextViewBindingAdapter.setText(this.rewardType, rewardTypeText);
            this.rewardType.setTextColor(rewardTypeColor);
        }
    }

    /**
     * No observable fields are registered, so a field change never starts a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
