/*
 * Keeps the login screen's mobile-number input in two-way sync with the mobileNumber of the Driver
 * held by a LoginViewModel. Changes reach it through setViewModel or through property
 * notifications from the observed Driver, and each one sets a bit in mDirtyFlags before a rebind
 * is requested. executeBindings then takes a snapshot of the flags and clears them, re-reads the
 * Driver, registers it as observed field 0 and pushes its mobile number into the input. Text the
 * user types flows back through the inverse listener, which is attached only on the
 * full-invalidation pass.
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
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 2 to 6 hold
        // views reached only by id. Slots 0 and 1 (the root LinearLayout and the input) are not
        // listed, and the constructor takes them from the array and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile_number, 2);
        sViewsWithIds.put(R.id.otp_text, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.input_layout_mobile, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    // writes the edited text back into viewModel.driverRegistrationData.mobileNumber
    private InverseBindingListener inputMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its Driver is null, the typed text is dropped and nothing is
            // written back.
            String mobileNumberText = TextViewBindingAdapter.getTextString(inputMobile);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Driver driverRegistrationData = viewModel.getDriverRegistrationData();
                if (driverRegistrationData != null) {
                    driverRegistrationData.setMobileNumber(mobileNumberText);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the highest slot index, 6, plus one, so adding a view to the
        // layout means changing this count and the slot numbers together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the Driver, registered at slot 0.
        // Each cast pairs a slot with a superclass field; for example, slot 4 is the bottom
        // LinearLayout and slot 6 is the Button.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.inputMobile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings both sets the text
        // and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8 alone. Because
                // executeBindings tests with 0xf, which includes 0x8, every expression is still
                // re-read.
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
        // 60 is the id for the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xf mask, so a new view model makes the next pass re-read
            // its Driver and mobile number.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDriverRegistrationData((com.torvalor.ovdriver.model.driver.pojo.Driver) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDriverRegistrationData(com.torvalor.ovdriver.model.driver.pojo.Driver ViewModelDriverRegistrationData, int fieldId) {
        // fieldId 0 sets the bit mapped to the Driver itself, and 32 sets the one mapped to its
        // mobileNumber. Any other property returns false, so changes to other Driver fields cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
            // The flags are copied and cleared under the same lock, so a change that arrives
            // during this pass sets fresh bits and is handled by a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDriverRegistrationDataMobileNumber = null;
        com.torvalor.ovdriver.model.driver.pojo.Driver viewModelDriverRegistrationData = null;
        com.torvalor.ovdriver.viewmodel.login.LoginViewModel viewModel = mViewModel;

        // 0xf covers all four flags, so any change at all re-reads both the Driver and its number.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.driverRegistrationData
                    viewModelDriverRegistrationData = viewModel.getDriverRegistrationData();
                }
                // Runs even when the Driver is null, so the observed slot always follows the view
                // model's current Driver rather than a stale one.
                updateRegistration(0, viewModelDriverRegistrationData);


                if (viewModelDriverRegistrationData != null) {
                    // read viewModel.driverRegistrationData.mobileNumber
                    viewModelDriverRegistrationDataMobileNumber = viewModelDriverRegistrationData.getMobileNumber();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives null when the view model or the Driver is null, because the variable keeps
            // its initial value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMobile, viewModelDriverRegistrationDataMobileNumber);
        }
        // Only the invalidate-all bit attaches the watcher, so it is installed once and not again
        // on each data change. The three null callbacks leave only the inverse listener to be
        // notified of edits.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputMobileandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.driverRegistrationData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.driverRegistrationData.mobileNumber
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
