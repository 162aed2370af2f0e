/*
 * Concrete binding for the transaction detail sheet: mapBindings walks the inflated tree once and
 * collects the root card and the five id-mapped views into an array. The private constructor casts
 * those entries and passes them to the base class. There are no bindable variables, so
 * executeBindings only resets the dirty flag set by invalidateAll, and setVariable reports every
 * id as handled without storing anything.
 */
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor: 1 total, 2
        // reward, 3 cost per reward, 4 payable, 5 pay button.
        sViewsWithIds.put(R.id.total_amount, 1);
        sViewsWithIds.put(R.id.reward_amount, 2);
        sViewsWithIds.put(R.id.cost_per_reward, 3);
        sViewsWithIds.put(R.id.payable_amount, 4);
        sViewsWithIds.put(R.id.btn_pay, 5);
    }

    public FragmentTransactionDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 holds the root card and 1 to 5 the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending; hasPendingBindings stays true until executeBindings clears
        // the flag.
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
