/*
 * Fills a reward-transaction row: the amount after a currency text, the point count, who gave the
 * reward, and a type label that is green for CREDIT and red otherwise. Only setRewardTransaction
 * and invalidateAll set dirty bits (0x2 and 0x4). executeBindings copies those bits and, if either
 * is set, recomputes every value from the transaction. A CREDIT transaction hides the amount
 * container and shows two extra views, and any other type does the reverse. The transaction is not
 * observed, so changing its fields in place shows nothing until it is set again or the binding is
 * invalidated.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ovdriver.R;

public class ItemRewardListBindingImpl extends ItemRewardListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // timestamp and layout_reward_point have ids but no bindings, and they take slots 8 and 9
        // of the lookup array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timestamp, 8);
        sViewsWithIds.put(R.id.layout_reward_point, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: indices 0 to 7 are found by binding tag, and 8 and 9 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, and the views follow the parent's order: amount
        // container 3, point container 9, amount 4, points 2, type 1, timestamp 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutRewardAmt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rewardAmt.setTag(null);
        this.rewardPoint.setTag(null);
        this.rewardType.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass compute and write every view even when no transaction has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39: position
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        // 49: rewardTransaction
        else if (49 == variableId) {
            setRewardTransaction((com.torvalor.ovdriver.model.reward.pojo.RewardTransaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the position; no dirty bit is set and no rebind is requested.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setRewardTransaction(@Nullable com.torvalor.ovdriver.model.reward.pojo.RewardTransaction RewardTransaction) {
        // The object is stored but not registered for changes; bit 0x2 and the rebind request make
        // the next pass recompute the row.
        this.mRewardTransaction = RewardTransaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, this method never handles a field change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ovdriver.model.reward.pojo.RewardTransaction rewardTransaction = mRewardTransaction;

        int layoutRewardAmtVisibility = 0;
        java.lang.String rewardAmtText = null;
        int rewardTypeTextColor = 0;
        java.lang.String rewardTransactionType = null;
        double rewardTransactionRewardAmount = 0;
        long rewardTransactionRewardPoints = 0L;
        int creditViewsVisibility = 0;
        java.lang.String rewardTransactionRewardBy = null;
        java.lang.String rewardTypeText = null;
        java.lang.String rewardPointText = null;
        boolean rewardTransactionTypeEqualsCREDIT = false;

        // 0x6 is 0x2|0x4, meaning a new transaction or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null transaction the defaults stand: amount 0.0, points 0, and type and
            // rewardBy null, which gives the non-CREDIT layout with a DEBIT label in red.
            if (rewardTransaction != null) {
                // read rewardTransaction.rewardAmount
                rewardTransactionRewardAmount = rewardTransaction.getRewardAmount();
                // read rewardTransaction.rewardBy
                rewardTransactionRewardBy = rewardTransaction.getRewardBy();
                // read rewardTransaction.type
                rewardTransactionType = rewardTransaction.getType();
                // read rewardTransaction.rewardPoints
                rewardTransactionRewardPoints = rewardTransaction.getRewardPoints();
            }


            // currency symbol followed by the reward amount
            rewardAmtText = (this.rewardAmt.getResources().getString(R.string.Rs) + rewardTransactionRewardAmount) + "";
            // Points print as a plain long, so 120 becomes "120"; the amount above is a double, so
            // 50 prints as "50.0" after the currency text.
            rewardPointText = "" + rewardTransactionRewardPoints;
            // read rewardTransaction.type.equals("CREDIT")
            if (rewardTransactionType != null) {
                // This is an exact, case-sensitive match, so "credit" or "CREDIT " counts as not
                // CREDIT.
                rewardTransactionTypeEqualsCREDIT = rewardTransactionType.equals("CREDIT");
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(rewardTransactionTypeEqualsCREDIT) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read rewardTransaction.type.equals("CREDIT") ? View.GONE : View.VISIBLE
            layoutRewardAmtVisibility = ((rewardTransactionTypeEqualsCREDIT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read rewardTransaction.type.equals("CREDIT") ? @color/button_color_green : @color/red
            rewardTypeTextColor = getColorFromResource(rewardType, rewardTransactionTypeEqualsCREDIT ? R.color.button_color_green : R.color.red);
            // read rewardTransaction.type.equals("CREDIT") ? View.VISIBLE : View.GONE
            creditViewsVisibility = rewardTransactionTypeEqualsCREDIT ? android.view.View.VISIBLE : android.view.View.GONE;
            // any type other than CREDIT is shown as DEBIT
            rewardTypeText = rewardTransactionTypeEqualsCREDIT ? rewardTransactionType : "DEBIT";
        }
        // Every view is written on each pass that qualifies, because all of them share the one 0x6
        // mask.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutRewardAmt.setVisibility(layoutRewardAmtVisibility);
            // Both credit-only views share one visibility, which is always the opposite of the
            // amount container's.
            this.mboundView5.setVisibility(creditViewsVisibility);
            this.mboundView6.setVisibility(creditViewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, rewardTransactionRewardBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardAmt, rewardAmtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPoint, rewardPointText);
            // For CREDIT the label shows the type string itself, so it reads "CREDIT".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardType, rewardTypeText);
            // The color is set on every pass, so a reused row switches between green and red along
            // with its type.
            this.rewardType.setTextColor(rewardTypeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
