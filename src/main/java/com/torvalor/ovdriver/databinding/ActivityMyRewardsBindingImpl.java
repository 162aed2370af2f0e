/*
 * Binds activity_my_rewards to a MyRewardsViewModel through three observable fields. bottomLoading
 * drives the progress bar's visibility, isAccountAvailable picks the account button's label, and
 * emptyListMsgVisibility drives the visibility of the TextView in slot 2. Each observable is
 * watched in its own local field slot (0, 1 or 2), and its handler sets the matching dirty bit.
 * setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings then uses a mask for each
 * view so that it re-reads and rewrites only the values whose bits are set.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityMyRewardsBindingImpl extends ActivityMyRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are reached by id. Slots 0 to 3 are not listed here, and the constructor
        // takes them from the array and clears their tags.
        sViewsWithIds.put(R.id.text_reward_point, 4);
        sViewsWithIds.put(R.id.btn_redeem, 5);
        sViewsWithIds.put(R.id.head_reward_history, 6);
        sViewsWithIds.put(R.id.reward_history, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMyRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexed 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observables registered at local slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomProgressBar.setTag(null);
        this.btnAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only 0x10, and every view mask (0x19, 0x1a, 0x1c)
                // contains 0x10, so the pass rewrites all three views.
                mDirtyFlags = 0x10L;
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
        // 60 is the viewModel variable id, also passed to notifyPropertyChanged, and any other id
        // returns false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.MyRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.MyRewardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three view masks, so a new model re-reads and re-registers all
            // three observables.
            mDirtyFlags |= 0x8L;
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
                return onChangeViewModelIsAccountAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyListMsgVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomLoading(androidx.databinding.ObservableInt ViewModelBottomLoading, int fieldId) {
        // Sets 0x1, which only the 0x19 mask contains, so only the progress bar is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAccountAvailable(androidx.databinding.ObservableBoolean ViewModelIsAccountAvailable, int fieldId) {
        // Sets 0x2, which only the 0x1a mask contains, so only the account button's text is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyListMsgVisibility(androidx.databinding.ObservableInt ViewModelEmptyListMsgVisibility, int fieldId) {
        // Sets 0x4, which only the 0x1c mask contains, so only the TextView in slot 2 is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so changes during the pass set fresh
        // bits and are handled later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAccountAvailableGet = false;
        int viewModelEmptyListMsgVisibilityInt = 0;
        java.lang.String viewModelIsAccountAvailableBtnAccountAndroidRComputeViewModelIsAccountAvailableStringBtnChangeAccountViewModelIsAccountAvailableStringBtnAddAccount = null;
        androidx.databinding.ObservableInt viewModelBottomLoading = null;
        androidx.databinding.ObservableInt viewModelEmptyListMsgVisibility = null;
        int viewModelBottomLoadingInt = 0;
        androidx.databinding.ObservableBoolean viewModelIsAccountAvailable = null;
        com.torvalor.ovdriver.viewmodel.dashboard.account.MyRewardsViewModel viewModel = mViewModel;

        // 0x1f covers bits 0 to 4, which are every source of change.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: bottomLoading, viewModel and invalidate-all. For example,
            // dirtyFlags 0x1 passes here but fails the 0x1a and 0x1c tests.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.bottomLoading
                    viewModelBottomLoading = viewModel != null ? viewModel.bottomLoading : null;
                // Points slot 0 at the current ObservableInt, so later changes to it call
                // onChangeViewModelBottomLoading.
                updateRegistration(0, viewModelBottomLoading);


                if (viewModelBottomLoading != null) {
                    // read viewModel.bottomLoading.get()
                    viewModelBottomLoadingInt = viewModelBottomLoading.get();
                }
            }
            // 0x1a is bits 1, 3 and 4. When the model or the observable is null, the flag stays
            // false and the label falls back to btn_add_account.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.isAccountAvailable
                    viewModelIsAccountAvailable = viewModel != null ? viewModel.isAccountAvailable : null;
                updateRegistration(1, viewModelIsAccountAvailable);


                if (viewModelIsAccountAvailable != null) {
                    // read viewModel.isAccountAvailable.get()
                    viewModelIsAccountAvailableGet = viewModelIsAccountAvailable.get();
                }


                // Records which label resource was chosen, 0x40 for true and 0x20 for false, in
                // the local copy only.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsAccountAvailableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.isAccountAvailable.get() ? btn_change_account : btn_add_account
                    viewModelIsAccountAvailableBtnAccountAndroidRComputeViewModelIsAccountAvailableStringBtnChangeAccountViewModelIsAccountAvailableStringBtnAddAccount = this.btnAccount.getResources().getString(viewModelIsAccountAvailableGet ? R.string.btn_change_account : R.string.btn_add_account);
            }
            // 0x1c is bits 2, 3 and 4: emptyListMsgVisibility, viewModel and invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.emptyListMsgVisibility
                    viewModelEmptyListMsgVisibility = viewModel != null ? viewModel.emptyListMsgVisibility : null;
                updateRegistration(2, viewModelEmptyListMsgVisibility);


                if (viewModelEmptyListMsgVisibility != null) {
                    // read viewModel.emptyListMsgVisibility.get()
                    viewModelEmptyListMsgVisibilityInt = viewModelEmptyListMsgVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the model or the observable is null, the value is 0, which Android treats as
            // View.VISIBLE.
            this.bottomProgressBar.setVisibility(viewModelBottomLoadingInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAccount, viewModelIsAccountAvailableBtnAccountAndroidRComputeViewModelIsAccountAvailableStringBtnChangeAccountViewModelIsAccountAvailableStringBtnAddAccount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Like the progress bar, this view is made visible (value 0) when the model or the
            // observable is null.
            this.mboundView2.setVisibility(viewModelEmptyListMsgVisibilityInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomLoading
        flag 1 (0x2L): viewModel.isAccountAvailable
        flag 2 (0x4L): viewModel.emptyListMsgVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): R.string.btn_add_account
        flag 6 (0x40L): R.string.btn_change_account
    flag mapping end*/
}
