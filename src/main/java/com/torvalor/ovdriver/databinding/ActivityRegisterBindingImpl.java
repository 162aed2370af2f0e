/*
 * Keeps the registration form's five EditTexts and the view model's Driver in step in both
 * directions. From model to view, setViewModel and property changes on the registered Driver set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads only the getters those bits
 * select and pushes the values into the fields. From view to model, each field's
 * InverseBindingListener copies typed text into the matching Driver setter. The listeners are
 * attached only on a full invalidation pass, and the Driver is the single observable, held in
 * local slot 0.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.login.LoginViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pushes the email field's text into Driver.setEmail on every text change. If the view model
     * or its registration data is null, the edit is dropped rather than queued.
     */
    private InverseBindingListener inputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputEmail);

            // mViewModel is read once into a local, so the null check and the use see the same
            // reference even if setViewModel runs in between.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Driver driverRegistrationData = viewModel.getDriverRegistrationData();
                if (driverRegistrationData != null) {
                    driverRegistrationData.setEmail(textString);
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, writing into setFirstName.
     */
    private InverseBindingListener inputFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputFirstName);

            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Driver driverRegistrationData = viewModel.getDriverRegistrationData();
                if (driverRegistrationData != null) {
                    driverRegistrationData.setFirstName(textString);
                }
            }
        }
    };
    /**
     * Same pattern, writing into setLastName.
     */
    private InverseBindingListener inputLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputLastName);

            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Driver driverRegistrationData = viewModel.getDriverRegistrationData();
                if (driverRegistrationData != null) {
                    driverRegistrationData.setLastName(textString);
                }
            }
        }
    };
    /**
     * Phone field text goes to setMobileNumber, so the field name and the model property name
     * differ here.
     */
    private InverseBindingListener inputPhoneNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputPhoneNo);

            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Driver driverRegistrationData = viewModel.getDriverRegistrationData();
                if (driverRegistrationData != null) {
                    driverRegistrationData.setMobileNumber(textString);
                }
            }
        }
    };
    /**
     * Referral code text goes to setReferBy.
     */
    private InverseBindingListener inputReferralCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputReferralCode);

            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Driver driverRegistrationData = viewModel.getDriverRegistrationData();
                if (driverRegistrationData != null) {
                    driverRegistrationData.setReferBy(textString);
                }
            }
        }
    };

    static {
        // No included layouts. sViewsWithIds maps each view that has an id but no binding
        // expression to its slot in the bindings array, slots 6 through 16.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_first_name, 6);
        sViewsWithIds.put(R.id.input_layout_last_name, 7);
        sViewsWithIds.put(R.id.input_layout_email, 8);
        sViewsWithIds.put(R.id.input_layout_phone_no, 9);
        sViewsWithIds.put(R.id.input_layout_referral_code, 10);
        sViewsWithIds.put(R.id.cities, 11);
        sViewsWithIds.put(R.id.terms_and_condition, 12);
        sViewsWithIds.put(R.id.link_text_terms_and_conditions, 13);
        sViewsWithIds.put(R.id.tAndCView, 14);
        sViewsWithIds.put(R.id.privacyPolicyView, 15);
        sViewsWithIds.put(R.id.btn_register, 16);
    }

    /**
     * Root ScrollView, taken from bindings[0]; it carries no expression of its own.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Bit set of pending updates, laid out in the flag mapping at the end of the class. It starts
     * with every bit set, and the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root, 1 to 5 are the bound EditTexts found through their
        // layout tags, and 6 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the Driver in
        // executeBindings and onFieldChange. The casts must match the view types at those indices
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[16]
                , (android.widget.Spinner) bindings[11]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.CheckBox) bindings[12]
        );
        // The tags that marked the bound views for mapBindings are cleared once the views are
        // captured.
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.inputPhoneNo.setTag(null);
        this.inputReferralCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass, which fills the fields and attaches the text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is in every mask tested in executeBindings, so all
                // getters and all setText calls run anyway, and it is the only bit that attaches
                // the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is handled; any other id returns false, telling the caller this
        // layout has no such variable. The cast throws ClassCastException if the value is not a
        // LoginViewModel.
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
            // Bit 0x2 alone is enough to re-read every Driver field, because each mask in
            // executeBindings contains it.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified first, then the rebind that runs executeBindings
        // is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; events from any other slot return false and request
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDriverRegistrationData((com.torvalor.ovdriver.model.driver.pojo.Driver) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDriverRegistrationData(Driver ViewModelDriverRegistrationData, int fieldId) {
        // fieldId 0 means the whole Driver changed, so bit 0x1 makes every field re-read, just as
        // a new view model does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // firstName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // lastName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // mobileNumber
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // referBy
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other Driver properties return false and mark nothing, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDriverRegistrationDataMobileNumber = null;
        java.lang.String viewModelDriverRegistrationDataEmail = null;
        java.lang.String viewModelDriverRegistrationDataReferBy = null;
        java.lang.String viewModelDriverRegistrationDataFirstName = null;
        java.lang.String viewModelDriverRegistrationDataLastName = null;
        com.torvalor.ovdriver.viewmodel.login.LoginViewModel viewModel = mViewModel;
        com.torvalor.ovdriver.model.driver.pojo.Driver viewModelDriverRegistrationData = null;

        // 0xff covers all eight bits, so any pending change reaches this block.
        if ((dirtyFlags & 0xffL) != 0) {


            if (viewModel != null) {
                // read viewModel.driverRegistrationData
                viewModelDriverRegistrationData = viewModel.getDriverRegistrationData();
            }
            // Rebinds slot 0 to whichever Driver is current and detaches the listener from a
            // replaced one; with null the slot is simply left empty.
            updateRegistration(0, viewModelDriverRegistrationData);


            // 0xa3 is bits 7, 5, 1 and 0: a full pass, a mobileNumber change, a new view model or
            // a new Driver. A firstName-only change (0x4) skips this read.
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (viewModelDriverRegistrationData != null) {
                        // read viewModel.driverRegistrationData.mobileNumber
                        viewModelDriverRegistrationDataMobileNumber = viewModelDriverRegistrationData.getMobileNumber();
                    }
            }
            if ((dirtyFlags & 0x93L) != 0) {

                    if (viewModelDriverRegistrationData != null) {
                        // read viewModel.driverRegistrationData.email
                        viewModelDriverRegistrationDataEmail = viewModelDriverRegistrationData.getEmail();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModelDriverRegistrationData != null) {
                        // read viewModel.driverRegistrationData.referBy
                        viewModelDriverRegistrationDataReferBy = viewModelDriverRegistrationData.getReferBy();
                    }
            }
            // Example: a firstName change alone gives dirtyFlags 0x4, and 0x4 & 0x87 is non-zero.
            // Only this getter runs, and only inputFirstName is updated below.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (viewModelDriverRegistrationData != null) {
                        // read viewModel.driverRegistrationData.firstName
                        viewModelDriverRegistrationDataFirstName = viewModelDriverRegistrationData.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (viewModelDriverRegistrationData != null) {
                        // read viewModel.driverRegistrationData.lastName
                        viewModelDriverRegistrationDataLastName = viewModelDriverRegistrationData.getLastName();
                    }
            }
        }
        // When the view model or Driver is null, the local stays null and the email field is set
        // to null, which empties it.
        if ((dirtyFlags & 0x93L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelDriverRegistrationDataEmail);
        }
        // Watchers are installed only when bit 0x80 is set, which happens through invalidateAll
        // and not on ordinary data changes, so each field gets its listener once per full pass.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputReferralCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputReferralCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirstName, viewModelDriverRegistrationDataFirstName);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputLastName, viewModelDriverRegistrationDataLastName);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneNo, viewModelDriverRegistrationDataMobileNumber);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputReferralCode, viewModelDriverRegistrationDataReferBy);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.driverRegistrationData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.driverRegistrationData.firstName
        flag 3 (0x8L): viewModel.driverRegistrationData.lastName
        flag 4 (0x10L): viewModel.driverRegistrationData.email
        flag 5 (0x20L): viewModel.driverRegistrationData.mobileNumber
        flag 6 (0x40L): viewModel.driverRegistrationData.referBy
        flag 7 (0x80L): null
    flag mapping end*/
}
