/*
 * Wires up the permission dialog layout for data binding. A static table gives each of ten view
 * ids a slot from 1 to 10 in the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout. The private constructor passes those slots to the base class as typed views. The
 * dirty flag starts with every bit set, invalidateAll cuts it to one bit and requests a rebind,
 * and executeBindings zeroes it, which is what hasPendingBindings reports.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * No expressions are bound, so a binding pass only clears the dirty flag.
 */
public class PermissionDialogBindingImpl extends PermissionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts. For example,
        // notification_permission_btn is slot 6, so it is the fifth view argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_txt, 1);
        sViewsWithIds.put(R.id.descriotion_loaction_txt, 2);
        sViewsWithIds.put(R.id.image_location, 3);
        sViewsWithIds.put(R.id.location_permission_btn, 4);
        sViewsWithIds.put(R.id.notification_permission_layout, 5);
        sViewsWithIds.put(R.id.notification_permission_btn, 6);
        sViewsWithIds.put(R.id.physical_prmission_layout, 7);
        sViewsWithIds.put(R.id.physical_activity_permission_btn, 8);
        sViewsWithIds.put(R.id.overlay_permission_txt, 9);
        sViewsWithIds.put(R.id.overlay_allow_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told 11 slots: the root at 0 plus the ten ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which agrees with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is untagged here, and then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so pending bindings report true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use,
        // so they never see a half-finished update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
