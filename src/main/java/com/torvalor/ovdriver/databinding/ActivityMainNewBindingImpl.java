/*
 * Binds activity_main_new, whose only bound content is the included app_bar_main binding, with no
 * expressions of its own. The drawer is slot 0, the inner LinearLayout slot 1, the included
 * binding slot 2 and the navigation view slot 3. Invalidation, the pending check, the lifecycle
 * owner and the execution pass are all forwarded to mainContent, so refreshing this binding
 * refreshes the nested one. setViewModel only stores the model and schedules no rebind.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size matches the four binding slots. The setIncludes entry says the
        // view in slot 1 contains the app_bar_main include, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_main"},
            new int[] {2},
            new int[] {com.torvalor.ovdriver.R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexed 0 to 3, one for each view or binding named in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.torvalor.ovdriver.databinding.AppBarMainBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            );
        this.drawerLayout.setTag(null);
        // Registers this binding as the container of mainContent, linking the child's updates to
        // this binding.
        setContainedBinding(this.mainContent);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit, then cascades the invalidation to the included
                // binding so both rebind.
                mDirtyFlags = 0x4L;
        }
        mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel ViewModel) {
        // Sets no dirty bit, requests no rebind and sends no property notification. That has no
        // visible effect, because executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle owner as this one.
        mainContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainContent((com.torvalor.ovdriver.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainContent(com.torvalor.ovdriver.databinding.AppBarMainBinding MainContent, int fieldId) {
        // fieldId 0 from the included binding marks it changed, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work is to run the
            // included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainContent
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
