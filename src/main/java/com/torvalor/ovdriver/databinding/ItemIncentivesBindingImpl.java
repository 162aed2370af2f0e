/*
 * Supplies the incentives row views to its base class and holds no variables. The id table places
 * the nine named views at slots 1 to 9, and the root RelativeLayout sits at slot 0. The
 * constructor passes those views in the base class's order. A binding pass only clears the dirty
 * flag, because no value is written to any view.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ItemIncentivesBindingImpl extends ItemIncentivesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the 10-slot array built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.top_view_bar, 2);
        sViewsWithIds.put(R.id.bottom_view_bar, 3);
        sViewsWithIds.put(R.id.rides_count, 4);
        sViewsWithIds.put(R.id.remaining_ride_txt, 5);
        sViewsWithIds.put(R.id.incentive_amount, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.cab_ic, 8);
        sViewsWithIds.put(R.id.text, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public ItemIncentivesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemIncentivesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order; for
        // example, slot 7 comes first for bottomLayout. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[7]
            ,(android.view.View) bindings[3]
            ,(com.google.android.material.imageview.ShapeableImageView) bindings[8]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.LinearLayout) bindings[1]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[9]
            ,(android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses; hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        } return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock, and no view is changed.
        synchronized (this) {
            mDirtyFlags = 0; // Reset dirtyFlags
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never start a rebind.
        return false;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because the class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

}
