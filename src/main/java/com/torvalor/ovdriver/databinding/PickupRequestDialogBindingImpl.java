/*
 * Concrete binding for pickup_request_dialog: a static table gives 36 view ids the slots 1 to 36,
 * mapBindings walks the inflated tree into a 37-slot array with the root at slot 0, and the
 * private constructor casts each slot to its widget type and hands it to the base class fields.
 * After construction the view model can be stored and rebinds requested, but executeBindings sets
 * no view property, so the class acts as typed view lookup plus a view model holder. A single long
 * of dirty flags, guarded by synchronized(this), records whether a rebind is pending.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Fills in the abstract parts of PickupRequestDialogBinding for this layout.
 */
public class PickupRequestDialogBindingImpl extends PickupRequestDialogBinding {

    /**
     * Null means no included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots must stay unique and below the 37
     * passed to mapBindings, or one view overwrites another or falls outside the array. Example:
     * R.id.Distance is put at 28, so bindings[28] is what the constructor passes as Distance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.progressBar_request_dialog, 2);
        sViewsWithIds.put(R.id.remainingTimeText, 3);
        sViewsWithIds.put(R.id.btn_pass, 4);
        sViewsWithIds.put(R.id.regularBookingPickUpRequestLayout, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.pickUpReqDialogDetailsDistance, 7);
        sViewsWithIds.put(R.id.pickUpReqDialogParentLayout, 8);
        sViewsWithIds.put(R.id.pickUpReqDialogTotalTripDistanceLayout, 9);
        sViewsWithIds.put(R.id.pickUpReqDialogTotalTripDistance, 10);
        sViewsWithIds.put(R.id.pickUpReqDialogEstFareLayout, 11);
        sViewsWithIds.put(R.id.pickUpReqDialogDetailsEstFare, 12);
        sViewsWithIds.put(R.id.pickUpReqDialogDetailsLocation, 13);
        sViewsWithIds.put(R.id.destinationReqDialogDetailsLocation, 14);
        sViewsWithIds.put(R.id.outstationBookingPickUpRequestLayout, 15);
        sViewsWithIds.put(R.id.outstationType, 16);
        sViewsWithIds.put(R.id.outstationPickUpDateTime, 17);
        sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 18);
        sViewsWithIds.put(R.id.outstationReturnDateTime, 19);
        sViewsWithIds.put(R.id.outstationDistance, 20);
        sViewsWithIds.put(R.id.outstationTotalFare, 21);
        sViewsWithIds.put(R.id.outstationPickUpLocation, 22);
        sViewsWithIds.put(R.id.outstationDestinationLocation, 23);
        sViewsWithIds.put(R.id.rentalBookingPickUpRequestLayout, 24);
        sViewsWithIds.put(R.id.rentalPickUpDateTime, 25);
        sViewsWithIds.put(R.id.rental_booking_time, 26);
        sViewsWithIds.put(R.id.rentalTime, 27);
        sViewsWithIds.put(R.id.Distance, 28);
        sViewsWithIds.put(R.id.rental_distance, 29);
        sViewsWithIds.put(R.id.rentalPackageDetailsLayout, 30);
        sViewsWithIds.put(R.id.rentalPackageTime, 31);
        sViewsWithIds.put(R.id.rentalPackageDistance, 32);
        sViewsWithIds.put(R.id.rentalTotalFair, 33);
        sViewsWithIds.put(R.id.rentalPickUpLocation, 34);
        sViewsWithIds.put(R.id.rentalDestinationLocation, 35);
        sViewsWithIds.put(R.id.btn_accepts, 36);
    }
    /**
     * Root view from slot 0, kept so its tag can be cleared; it is not one of the base class
     * fields.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Builds the bindings array inline because this(...) must be the first statement, so the array
     * can only reach the private constructor as an argument.
     */
    public PickupRequestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the base constructor's parameters, not slot order, and each index
     * must match sViewsWithIds, e.g. btnAccepts is bindings[36] because R.id.btn_accepts was put
     * at 36; a wrong index of a compatible type binds the wrong view, and an incompatible one
     * throws ClassCastException at runtime.
     */
    private PickupRequestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bindings dirty and schedules a rebind so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the same lock that hasPendingBindings and executeBindings use,
        // so readers on other threads see a consistent value.
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
