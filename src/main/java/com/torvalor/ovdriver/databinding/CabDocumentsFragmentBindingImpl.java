/*
 * Keeps the registration EditText, the submit Button and the view model in step by batching
 * changes into a bit mask and applying them in one pass. Setting the view model, or a set on an
 * observed field, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears the mask under the lock, re-reads only the branches whose bits are set and writes the
 * results to the views. Typing flows the other way: the text watcher from the first full pass
 * calls the inverse listener, which sets cabRegistrationNo, and that field's notification then
 * sets bit 0x1.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binds the registration input two-way to viewModel.cabRegistrationNo and the submit button's
 * visibility to viewModel.submitButtonVisibility.
 */
public class CabDocumentsFragmentBindingImpl extends CabDocumentsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These are the views reached by id rather than through a binding expression, with their slots
     * in the bindings array. Slots 3 and 4 follow slots 0 to 2, which hold the root, the input and
     * the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_btn_submit, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputRegistrationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change the watcher sees. It writes back only when both the view model
        // and its cabRegistrationNo field are non-null, so edits made while either is null are
        // stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.cabRegistrationNo.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputRegistration);
            // Reads mViewModel once into a local, so the null check and the write use the same
            // object even if setViewModel runs meanwhile.
            com.torvalor.ovdriver.viewmodel.document_upload.CabDocumentsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCabRegistrationNo = viewModel.cabRegistrationNo;
                if (viewModelCabRegistrationNo != null) {
                    viewModelCabRegistrationNo.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into a 5-slot array, and the private constructor unpacks
     * that array.
     */
    public CabDocumentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CabDocumentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch, matching local field ids 0
        // and 1 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags that mapBindings matched on; the root gets its own tag through
        // setRootTag.
        this.btnSubmit.setTag(null);
        this.inputRegistration.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, and it lies in both 0xd and 0xe, so the next
                // pass re-reads every value. It is also the only bit that installs the text
                // watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The check takes the same lock that
            // executeBindings uses to take and clear the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is accepted. For any other id the value is ignored, and false tells the
        // caller it was not applied.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.document_upload.CabDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.document_upload.CabDocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model, even null, re-reads both the
            // text and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for cabRegistrationNo and 1 for
        // submitButtonVisibility. A true result makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCabRegistrationNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCabRegistrationNo(androidx.databinding.ObservableField<java.lang.String> ViewModelCabRegistrationNo, int fieldId) {
        // ObservableField.set reports fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonVisibility(androidx.databinding.ObservableInt ViewModelSubmitButtonVisibility, int fieldId) {
        // ObservableInt.set also reports fieldId 0. That gives bit 0x2, which only the 0xe
        // branches test, so the text is not rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step, so a change arriving during the
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCabRegistrationNo = null;
        java.lang.String viewModelCabRegistrationNoGet = null;
        androidx.databinding.ObservableInt viewModelSubmitButtonVisibility = null;
        int viewModelSubmitButtonVisibilityGet = 0;
        com.torvalor.ovdriver.viewmodel.document_upload.CabDocumentsViewModel viewModel = mViewModel;

        // Worked case: a typed edit sets only 0x1. 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so
        // only the text branch runs.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cabRegistrationNo
                        viewModelCabRegistrationNo = viewModel.cabRegistrationNo;
                    }
                    // Re-registers slot 0 on the current field, even when it is null, which drops
                    // the listener on a previous view model's field.
                    updateRegistration(0, viewModelCabRegistrationNo);

                    // If the view model or its field is null, the text stays null and setText
                    // below leaves the input empty.
                    if (viewModelCabRegistrationNo != null) {
                        // read viewModel.cabRegistrationNo.get()
                        viewModelCabRegistrationNoGet = viewModelCabRegistrationNo.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonVisibility
                        viewModelSubmitButtonVisibility = viewModel.submitButtonVisibility;
                    }
                    updateRegistration(1, viewModelSubmitButtonVisibility);

                    // With no view model or field the value stays 0, which is View.VISIBLE, so the
                    // button shows.
                    if (viewModelSubmitButtonVisibility != null) {
                        // read viewModel.submitButtonVisibility.get()
                        viewModelSubmitButtonVisibilityGet = viewModelSubmitButtonVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the view when the text already matches, so
            // echoing back typed text does not loop through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputRegistration, viewModelCabRegistrationNoGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnSubmit.setVisibility(viewModelSubmitButtonVisibilityGet);
        }
        // The watcher is attached only on an invalidate-all pass. Passes caused by edits or a new
        // view model keep the watcher already set.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputRegistration, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputRegistrationandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cabRegistrationNo
        flag 1 (0x2L): viewModel.submitButtonVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
