/*
 * Keeps the edit-profile views in step with an EditProfileViewModel through the bit set
 * mDirtyFlags. setViewModel, invalidateAll and the change callbacks of three observable fields set
 * bits; executeBindings later takes and clears them, rereads only the fields whose mask is hit and
 * pushes the values into the views. Each observable is tracked as a numbered local field (0
 * driver, 1 progressVisibility, 2 uploadingProgress): updateRegistration attaches the listener and
 * onFieldChange routes callbacks by that number. All flag reads and writes are synchronized on
 * this.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Shows viewModel.driver's mobile number and email, and the upload progress bar per
 * viewModel.progressVisibility and uploadingProgress.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 4 and 5, after the four tagged views in slots 0 to 3, so
        // mapBindings is told six slots; the constructor casts slots 4 and 5 to the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.input_first_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable this layout reads from the view model.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 4 alone; every mask in executeBindings includes 0x10, so the next
                // pass rereads all three fields.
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
        // Variable id 60 is the id setViewModel also notifies; any other id changes nothing and
        // returns false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.EditProfileViewModel ViewModel) {
        // Flag 3 is in all three field masks, so a new model, or null, makes the next pass reread
        // and re-register every field. notifyPropertyChanged(60) tells listeners on this binding
        // that the variable changed, and requestRebind schedules the pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration, so each cast matches the
        // observable registered under that number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDriver((androidx.databinding.ObservableField<com.torvalor.ovdriver.model.driver.pojo.Driver>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUploadingProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDriver(androidx.databinding.ObservableField<com.torvalor.ovdriver.model.driver.pojo.Driver> ViewModelDriver, int fieldId) {
        // The observable types report a value change with field id 0; any other id returns false
        // and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableBoolean ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadingProgress(androidx.databinding.ObservableInt ViewModelUploadingProgress, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets new bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.torvalor.ovdriver.model.driver.pojo.Driver> viewModelDriver = null;
        com.torvalor.ovdriver.model.driver.pojo.Driver viewModelDriverGet = null;
        androidx.databinding.ObservableBoolean viewModelProgressVisibility = null;
        boolean viewModelProgressVisibilityGet = false;
        androidx.databinding.ObservableInt viewModelUploadingProgress = null;
        int viewModelUploadingProgressGet = 0;
        com.torvalor.ovdriver.viewmodel.dashboard.account.EditProfileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 is driver, viewModel and invalidate all. Example: if only
            // uploadingProgress changed, dirtyFlags is 0x4, so 0x4 & 0x19 and 0x4 & 0x1a are 0 and
            // only the 0x1c block runs, leaving both texts and the bar's visibility untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driver
                        viewModelDriver = viewModel.driver;
                    }
                    // Moves the listener for local field 0 onto the current driver field; with no
                    // model the null argument removes the old listener so it stops flagging this
                    // binding.
                    updateRegistration(0, viewModelDriver);

                    if (viewModelDriver != null) {
                        // read viewModel.driver.get()
                        viewModelDriverGet = viewModelDriver.get();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(1, viewModelProgressVisibility);

                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadingProgress
                        viewModelUploadingProgress = viewModel.uploadingProgress;
                    }
                    updateRegistration(2, viewModelUploadingProgress);

                    if (viewModelUploadingProgress != null) {
                        // read viewModel.uploadingProgress.get()
                        viewModelUploadingProgressGet = viewModelUploadingProgress.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model, no driver field or a null driver, both texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDriverGet != null ? viewModelDriverGet.getMobileNumber() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDriverGet != null ? viewModelDriverGet.getEmail() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model leaves the flag false, so the bar is GONE.
            this.mboundView3.setVisibility(viewModelProgressVisibilityGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Progress has its own mask, so a progress change alone never alters the bar's
            // visibility; with no model the progress is 0.
            this.mboundView3.setProgress(viewModelUploadingProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.driver
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel.uploadingProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
