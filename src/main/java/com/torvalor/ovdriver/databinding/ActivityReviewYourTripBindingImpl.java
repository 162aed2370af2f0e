/*
 * Concrete binding for the trip review layout that only captures its eleven views and binds no
 * data. The constructor locates the views through sViewsWithIds, clears the root tag and schedules
 * one pass. executeBindings just clears the dirty flags, so the view model stored by setViewModel
 * is never read in this class.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityReviewYourTripBindingImpl extends ActivityReviewYourTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view here is found by id: indices 1 to 10 feed the superclass constructor, and 0
        // is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_rate_now, 1);
        sViewsWithIds.put(R.id.outstationPoliciesLayout, 2);
        sViewsWithIds.put(R.id.billAndDistanceLayout, 3);
        sViewsWithIds.put(R.id.total_fare, 4);
        sViewsWithIds.put(R.id.totalDistance, 5);
        sViewsWithIds.put(R.id.driverGivenRating, 6);
        sViewsWithIds.put(R.id.input_layout_write_your_comment, 7);
        sViewsWithIds.put(R.id.input_write_your_comment, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityReviewYourTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityReviewYourTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[1]
                , (android.widget.RatingBar) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Accepts only variable id 60 and casts the value to ReviewYourTripViewModel, throwing
        // ClassCastException for any other type.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.trip.ReviewYourTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.trip.ReviewYourTripViewModel ViewModel) {
        // Stores the value only, with no dirty bit, no property notification and no rebind
        // request.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
