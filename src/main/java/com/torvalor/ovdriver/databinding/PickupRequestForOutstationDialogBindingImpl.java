/*
 * Concrete binding for pickup_request_for_outstation_dialog: twelve view ids get slots 1 to 12,
 * mapBindings fills a 13-slot array with the root at slot 0, and the private constructor casts
 * each slot to its widget type for the base fields. Dirty flags guarded by synchronized(this)
 * track whether a rebind is pending, but executeBindings only clears them and the view model
 * setter just stores the reference.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class PickupRequestForOutstationDialogBindingImpl extends PickupRequestForOutstationDialogBinding {

    /**
     * Null means no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots must be unique and below 13; e.g. outstationBtnAccepts sits at 11, matching
     * bindings[11] in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.pickUpReqDialogTitle, 2);
        sViewsWithIds.put(R.id.outstationType, 3);
        sViewsWithIds.put(R.id.outstationPickUpDateTime, 4);
        sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 5);
        sViewsWithIds.put(R.id.outstationReturnDateTime, 6);
        sViewsWithIds.put(R.id.outstationDistance, 7);
        sViewsWithIds.put(R.id.outstationPickUpLocation, 8);
        sViewsWithIds.put(R.id.outstationDestinationLocation, 9);
        sViewsWithIds.put(R.id.btnLayoutIfBottomSheetExpand, 10);
        sViewsWithIds.put(R.id.outstationBtnAccepts, 11);
        sViewsWithIds.put(R.id.outstationBtnPass, 12);
    }

    public PickupRequestForOutstationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PickupRequestForOutstationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, doubles as bottomSheetPickUpRequest, so no separate root field is kept
        // here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.bottomSheetPickUpRequest.setTag(null);
        setRootTag(root);
        // Makes a rebind pending from the start and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // 60 is the binding id of the viewModel variable
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel ViewModel) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
