/*
 * Fills ActivityRateCardBinding's four text fields from the inflated layout and keeps the view
 * model without binding any values. mapBindings places the root at slot 0 and the four ids from
 * the static table at slots 1 to 4. The private constructor casts those slots into the superclass
 * fields, and executeBindings only clears the dirty flags.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityRateCardBindingImpl extends ActivityRateCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Snake-case ids map to slots as follows: base_fare is 2, fare_per_minute is 3 and
        // fare_per_kilometer is 4.
        sViewsWithIds.put(R.id.cabtype, 1);
        sViewsWithIds.put(R.id.base_fare, 2);
        sViewsWithIds.put(R.id.fare_per_minute, 3);
        sViewsWithIds.put(R.id.fare_per_kilometer, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRateCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRateCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass order: bindings[2] (base_fare) becomes baseFare,
        // [1] becomes cabtype, [4] becomes farePerKilometer and [3] becomes farePerMinute. Zero
        // observable slots are passed because nothing is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough to mark a pass as pending, since executeBindings
                // tests no bits.
                mDirtyFlags = 0x2L;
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
        // Id 60 selects the view model; any other id returns false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.RatecardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.RatecardViewModel ViewModel) {
        // Only the reference is stored; no flag, notice or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // A pass only clears the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
