/*
 * Concrete binding for activity_settings that locates the layout's sixteen id-bearing views plus
 * its root LinearLayout, hands the sixteen to the parent class, and tracks pending work with one
 * dirty bit. The layout has no variables or observable fields, so setVariable stores nothing,
 * onFieldChange never reports a change, and executeBindings only clears the flag. Construction
 * ends with invalidateAll, which marks the binding dirty and asks the base class to schedule a
 * rebind.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 to 16 and mapBindings is asked for 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outstation_setting_layout, 1);
        sViewsWithIds.put(R.id.tab_outstation, 2);
        sViewsWithIds.put(R.id.outstation_switch_layout, 3);
        sViewsWithIds.put(R.id.outstation_switch, 4);
        sViewsWithIds.put(R.id.rental_setting_layout, 5);
        sViewsWithIds.put(R.id.tab_rental, 6);
        sViewsWithIds.put(R.id.rental_switch_layout, 7);
        sViewsWithIds.put(R.id.rental_switch, 8);
        sViewsWithIds.put(R.id.tab_ac, 9);
        sViewsWithIds.put(R.id.ACSettingLayout, 10);
        sViewsWithIds.put(R.id.ac_cab_switch_layout, 11);
        sViewsWithIds.put(R.id.ac_cab_switch, 12);
        sViewsWithIds.put(R.id.tab_go_to_home, 13);
        sViewsWithIds.put(R.id.go_to_home_switch, 14);
        sViewsWithIds.put(R.id.tab_add_home_address, 15);
        sViewsWithIds.put(R.id.btn_add_home_address, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills a 17-element array, placing each view at
        // the slot given for its id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in the parent constructor's parameter order
        // rather than slot order: slot 10 (ACSettingLayout) comes first and slot 2
        // (tab_outstation) comes second to last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0 alone, the invalidate-all flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The id and value are ignored and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
