/*
 * Implements the autocomplete search binding. It finds the root LinearLayout and six views by id,
 * hands the views to the parent constructor, and tracks pending work in a dirty-flag word. The
 * constructor maps the views, tags the root, then calls invalidateAll, which sets the single
 * invalidate-all bit and asks ViewDataBinding to schedule a rebind. executeBindings later clears
 * the flags, so hasPendingBindings becomes false. setVariable forwards variable id 60 to
 * setViewModel and returns false for every other id.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class AutocompletePlaceSearchBindingImpl extends AutocompletePlaceSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_et, 1);
        sViewsWithIds.put(R.id.search_by_speak_now, 2);
        sViewsWithIds.put(R.id.set_location_by_pin, 3);
        sViewsWithIds.put(R.id.min_char_limit_msg, 4);
        sViewsWithIds.put(R.id.auto_complete_progress_bar, 5);
        sViewsWithIds.put(R.id.list_search, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AutocompletePlaceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AutocompletePlaceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices come from sViewsWithIds, while argument order follows the parent
        // constructor. For example, the progress bar is slot 5 but is passed first, and the search
        // field is slot 1 but is passed fifth. A local field count of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.torvalor.ovdriver.common.custome_views.ClearableAutoCompleteTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the layout's root, which has no entry in the id map.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the invalidate-all bit, so the
                // pending state is exactly that one flag.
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
        // Only this id is routed to setViewModel. The return value tells the caller whether the id
        // belonged to this layout.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
            // Clearing the flags under the same lock that invalidateAll uses marks the rebind as
            // done, so hasPendingBindings reports false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
