/*
 * Drives the visibility of the dialog's ProgressBar from the view model's imageLoading value and
 * finds the preview and cancel images by id. Setting the view model sets bit 0x2 and queues a
 * rebind, while a set on imageLoading arrives through onFieldChange as bit 0x1. executeBindings
 * takes and clears the mask and re-registers slot 0 on the current imageLoading field. It then
 * passes that int straight to setVisibility, so the field has to hold a View visibility constant.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Shows the loader per viewModel.imageLoading.
 */
public class DialogPreviewDocumentBindingImpl extends DialogPreviewDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 2 and 3. Slot 0 is the root RelativeLayout and slot 1 is the
        // ProgressBar, which mapBindings reaches without an id entry.
        sViewsWithIds.put(R.id.preview_document, 2);
        sViewsWithIds.put(R.id.btn_cancle, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public DialogPreviewDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4-slot array holds the root, the ProgressBar and the two images listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPreviewDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field: the imageLoading observable in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Clears the lookup tags that mapBindings matched on; the root gets its own tag through
        // setRootTag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, and it lies inside the 0x7 mask, so the
                // first pass reads imageLoading.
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
        // Id 60 routes to setViewModel. Any other id returns false and is ignored.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.document_upload.PreviewDocumentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.document_upload.PreviewDocumentDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x7, so a new model, or null, makes the next pass re-read
            // imageLoading.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageLoading((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageLoading(androidx.databinding.ObservableInt ViewModelImageLoading, int fieldId) {
        // ObservableInt.set reports fieldId 0, which becomes bit 0x1.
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
            // The mask is taken and cleared in one locked step, so a change during the pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelImageLoading = null;
        int viewModelImageLoadingGet = 0;
        com.torvalor.ovdriver.viewmodel.document_upload.PreviewDocumentDialogViewModel viewModel = mViewModel;

        // Every defined bit lies in 0x7, so any pending change re-reads and rewrites the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageLoading
                        viewModelImageLoading = viewModel.imageLoading;
                    }
                    // Re-points slot 0 at the current field, or at nothing when it is null, so a
                    // replaced model's field stops triggering rebinds.
                    updateRegistration(0, viewModelImageLoading);

                    // With no model or field the value stays 0, which is View.VISIBLE, so the
                    // loader shows.
                    if (viewModelImageLoading != null) {
                        // read viewModel.imageLoading.get()
                        viewModelImageLoadingGet = viewModelImageLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting imageLoading to View.GONE (8) marks 0x1, so the pass reads 8 and
            // hides the loader.
            this.mboundView1.setVisibility(viewModelImageLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
