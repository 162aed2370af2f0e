/*
 * Setting the model, or any change to the model's observable int, sets a dirty bit and requests a
 * rebind. executeBindings then snapshots and clears the bits under the same lock and re-reads the
 * field. It also moves the slot-0 listener onto whichever ObservableInt the current model holds,
 * then applies the value to btnSubmit. The constructor's tree walk finds the root and the button
 * by their binding tags and the list by its id.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Shows the submit button per viewModel.submitButtonVisibility.
 */
public class DriverDocumentsFragmentBindingImpl extends DriverDocumentsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; btnSubmit is found by its binding tag in slot 1, because
        // an expression sets its visibility.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DriverDocumentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DriverDocumentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed submitButtonVisibility.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test in executeBindings, so the first pass reads the
                // field even before any model is set.
                mDirtyFlags = 0x4L;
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
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.document_upload.DriverDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.document_upload.DriverDocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit, then tells anyone observing this binding, under the same id 60
            // that setVariable routes here, that the model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableInt reports when it is set; other ids
     * return false and schedule nothing.
     */
    private boolean onChangeViewModelSubmitButtonVisibility(androidx.databinding.ObservableInt ViewModelSubmitButtonVisibility, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelSubmitButtonVisibility = null;
        int viewModelSubmitButtonVisibilityGet = 0;
        com.torvalor.ovdriver.viewmodel.document_upload.DriverDocumentsViewModel viewModel = mViewModel;

        // Any of the three bits leads to a full re-read, because the value depends on both the
        // model and its field.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonVisibility
                        viewModelSubmitButtonVisibility = viewModel.submitButtonVisibility;
                    }
                    // Moves slot 0 onto the new ObservableInt and drops the old one, so the field
                    // of a replaced model stops causing rebinds; a null value only unregisters.
                    updateRegistration(0, viewModelSubmitButtonVisibility);

                    if (viewModelSubmitButtonVisibility != null) {
                        // read viewModel.submitButtonVisibility.get()
                        viewModelSubmitButtonVisibilityGet = viewModelSubmitButtonVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or field the value stays 0, which is View.VISIBLE, so the button
            // shows; once the model's field is set to View.GONE, bit 0x1 is set and the next pass
            // hides the button.
            this.btnSubmit.setVisibility(viewModelSubmitButtonVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitButtonVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
