package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class FragmentTransactionDetailBottomSheetBindingImpl extends FragmentTransactionDetailBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CardView mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These are positions in the bindings array, and 0 is the root: 1 total, 2 reward, 3 cost
        // per reward, 4 payable, 5 pay button. The casts in the private constructor rely on them.
        sparseIntArray.put(R.id.total_amount, 1);
        sViewsWithIds.put(R.id.reward_amount, 2);
        sViewsWithIds.put(R.id.cost_per_reward, 3);
        sViewsWithIds.put(R.id.payable_amount, 4);
        sViewsWithIds.put(R.id.btn_pay, 5);
    }

    public FragmentTransactionDetailBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 = the root plus the five views with ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionDetailBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not array order. For example,
        // bindings[3] goes to costPerReward and bindings[1] to totalAmount.
        super(dataBindingComponent, view, 0, (Button) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // All bits stay dirty until invalidateAll sets the single bit 1.
        this.mDirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        // Drops the layout tag mapBindings read before setRootTag uses the root's tag.
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
