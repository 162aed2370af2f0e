/*
 * Concrete binding for the permission bottom sheet: it locates the card root, the checkbox and the
 * button once through mapBindings and hands the two child views to the base class. No variables or
 * observable fields are bound. executeBindings only clears the dirty flag that invalidateAll sets
 * and requestRebind schedules, and hasPendingBindings reports whether that flag is still set.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class FragmentPermissionBottomsheetBindingImpl extends FragmentPermissionBottomsheetBinding {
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
        // Maps view ids to slots in the bindings array: slot 1 holds the checkbox and slot 2 the
        // button, while slot 0 is the root card.
        sViewsWithIds.put(R.id.check_permission_grant, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }

    public FragmentPermissionBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the root at index 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPermissionBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (CheckBox) bindings[1]);
        this.mDirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind; the -1 written above is overwritten
        // with 1 here.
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
