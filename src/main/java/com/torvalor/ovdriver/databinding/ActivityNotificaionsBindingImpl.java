/*
 * Connects the notifications layout to a NotificationViewModel so that two ObservableInt fields on
 * the model set the visibility of a progress bar and of a no-data text. Setting the model, or a
 * change in either observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the object's lock and reapplies only the visibilities
 * whose bits were set. The public constructor maps the view tree into a four-slot array, which the
 * private constructor casts into the superclass fields before marking everything dirty.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityNotificaionsBindingImpl extends ActivityNotificaionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, in slot 3; mapBindings fills slots 0 to 2 from
        // the layout itself.
        sViewsWithIds.put(R.id.notification_recyclerview, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNotificaionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slots 0 through 3 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotificaionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local ids 0 and 1 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags are cleared on the views that take values here; the RecyclerView in slot 3 is left
        // untouched.
        this.bottomProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataFoundMsg.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is inside both masks 0xd and 0xe used by executeBindings (0x8 & 0xd =
                // 0x8), so a full invalidation refreshes both visibilities.
                mDirtyFlags = 0x8L;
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
        // Id 60 selects the view model; any other id is ignored and reported as false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both masks, so a new model re-reads both observables and moves both
            // listeners to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomLoading(androidx.databinding.ObservableInt ViewModelBottomLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the view dirty; returning true lets
        // the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 is in mask 0xd but not 0xe, so only the progress bar is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 is in mask 0xe but not 0xd, so only the no-data text is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ovdriver.viewmodel.dashboard.account.NotificationViewModel viewModel = mViewModel;
        // The defaults of 0 mean that a null model or null observable leaves the view visible,
        // since 0 is View.VISIBLE.
        int viewModelBottomLoadingGetWithDefault = 0;
        androidx.databinding.ObservableInt viewModelBottomLoading = null;
        int viewModelShowEmptyGetWithDefault = 0;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomLoading
                        viewModelBottomLoading = viewModel.bottomLoading;
                    }
                    // Passing null here drops the slot-0 listener; otherwise it is moved to the
                    // current observable.
                    updateRegistration(0, viewModelBottomLoading);


                if (viewModelBottomLoading != null) {
                    // read viewModel.bottomLoading.get()
                    viewModelBottomLoadingGetWithDefault = viewModelBottomLoading.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                    updateRegistration(1, viewModelShowEmpty);


                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGetWithDefault = viewModelShowEmpty.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The raw int goes straight to setVisibility, so the observable must hold View
            // visibility constants.
            this.bottomProgressBar.setVisibility(viewModelBottomLoadingGetWithDefault);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.noDataFoundMsg.setVisibility(viewModelShowEmptyGetWithDefault);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomLoading
        flag 1 (0x2L): viewModel.showEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
