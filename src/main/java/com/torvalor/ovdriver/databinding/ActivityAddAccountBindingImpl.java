/*
 * Keeps three EditTexts in step with the account object inside the view model. setViewModel,
 * invalidateAll and change events from the observed account each set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits, re-reads only the values those bits
 * cover and pushes them into the fields. In the other direction, one text watcher per field,
 * installed on a full invalidate, writes each edit back into the account. Every read and write of
 * the flags happens under the object's lock.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;

/**
 * Binds the three account fields two-way to viewModel.account.accountNo, conformAccountNo and
 * ifscCode.
 */
public class ActivityAddAccountBindingImpl extends ActivityAddAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are id'd views handed to the parent. The EditTexts at 1 to 3 have no id
        // entry here and are located by their binding tags.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.terms_and_condition, 5);
        sViewsWithIds.put(R.id.tAndCView, 6);
        sViewsWithIds.put(R.id.privacyPolicyView, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    // writes the edited text back into viewModel.account.accountNo
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel viewModel = mViewModel;
            // When the view model or its account is null, the typed text is kept only in the view.
            if (viewModel != null) {
                com.torvalor.ovdriver.model.account.pojo.Account viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setAccountNo(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into viewModel.account.conformAccountNo
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.torvalor.ovdriver.model.account.pojo.Account viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setConformAccountNo(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into viewModel.account.ifscCode
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.torvalor.ovdriver.model.account.pojo.Account viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setIfscCode(callbackArg_0);
                }
            }
        }
    };

    public ActivityAddAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the three EditTexts at 1 to 3, and five id'd views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: viewModel.account at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Triggers the first binding pass, which fills the fields and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x20, which every mask in executeBindings
                // includes, so the next pass rebinds everything. The field starts with all bits
                // set, so work is already pending before this.
                mDirtyFlags = 0x20L;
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
        // 60 is the id that setViewModel notifies for viewModel. Any other id returns false so the
        // caller knows the variable does not belong here.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of all three field masks, so a new view model refreshes every field
            // even if its account is the same object.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own viewModel property, separately from the rebind
        // requested next.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the account registered in executeBindings, is observed. Other slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((com.torvalor.ovdriver.model.account.pojo.Account) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(com.torvalor.ovdriver.model.account.pojo.Account ViewModelAccount, int fieldId) {
        // fieldId 0 is the whole-object notification and sets 0x1, which every field mask
        // includes. Ids 2, 11 and 25 each set one field bit. For example, id 11 sets 0x8, which
        // matches only 0x2b and 0x3f, so only conformAccountNo is re-read and written to the
        // second field. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountAccountNo = null;
        java.lang.String viewModelAccountConformAccountNo = null;
        java.lang.String viewModelAccountIfscCode = null;
        com.torvalor.ovdriver.model.account.pojo.Account viewModelAccount = null;
        com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so whenever anything is dirty the account is fetched again and
        // its observation renewed.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Moves observation to the account just read, or drops it when that account is
                // null.
                updateRegistration(0, viewModelAccount);

            // 0x27 is invalidate-all 0x20 + accountNo 0x4 + viewModel 0x2 + account 0x1. The masks
            // 0x2b and 0x33 swap in 0x8 and 0x10 for the other two fields.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModelAccount != null) {
                    // read viewModel.account.accountNo
                    viewModelAccountAccountNo = viewModelAccount.getAccountNo();
                }
            }

            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModelAccount != null) {
                    // read viewModel.account.conformAccountNo
                    viewModelAccountConformAccountNo = viewModelAccount.getConformAccountNo();
                }
            }

            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModelAccount != null) {
                    // read viewModel.account.ifscCode
                    viewModelAccountIfscCode = viewModelAccount.getIfscCode();
                }
            }
        }
        // Uses the same mask as the read, so a null view model or account writes null and empties
        // the field. The adapter skips the write when the text already matches, so writing back an
        // edit does not reset the field.
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountAccountNo);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountConformAccountNo);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelAccountIfscCode);
        }
        // Runs only on invalidate-all, so the watchers are attached on a full invalidate and not
        // on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.account.accountNo
        flag 3 (0x8L): viewModel.account.conformAccountNo
        flag 4 (0x10L): viewModel.account.ifscCode
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
