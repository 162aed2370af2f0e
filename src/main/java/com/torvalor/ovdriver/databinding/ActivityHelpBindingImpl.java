/*
 * Keeps the help screen's views in step with a HelpViewModel through the bit set mDirtyFlags.
 * setViewModel, invalidateAll and change callbacks from five observable fields set bits;
 * executeBindings takes and clears them, rereads only the fields whose mask is hit and writes the
 * results into the views. The five observables are local fields 0 to 4 in flag order:
 * updateRegistration attaches a listener to each and onFieldChange routes its callbacks by that
 * number. Slots 7 to 10 are found by id and go to the public fields of ActivityHelpBinding, while
 * the tagged views in slots 0 to 6 stay private here.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Shows the last booking (cab type, pickup, drop) or the no-booking message per
 * viewModel.isBookingNotFound, and the no-complaints message per viewModel.isIssueListEmpty.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 follow the seven tagged views in slots 0 to 6, so mapBindings is told 11
        // slots in total.
        sViewsWithIds.put(R.id.timeStamp, 7);
        sViewsWithIds.put(R.id.btnAddIssue, 8);
        sViewsWithIds.put(R.id.previousBookings, 9);
        sViewsWithIds.put(R.id.issueList, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observable read in executeBindings; each registration number
        // used there must stay below this count.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 6 alone; all five masks in executeBindings include 0x40, so the
                // next pass rereads every field.
                mDirtyFlags = 0x40L;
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
        // Variable id 60 is the id setViewModel notifies; any other id changes nothing and returns
        // false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel ViewModel) {
        // Flag 5 (0x20) sits in every field mask, so replacing the model, even with null, makes
        // the next pass reread all five fields and move each listener to the new model's
        // observables. notifyPropertyChanged(60) informs listeners on this binding, and
        // requestRebind schedules the pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings, which
        // is what makes each cast here match its observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBookingNotFound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCabtype((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSourceAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDestinationAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsIssueListEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBookingNotFound(androidx.databinding.ObservableBoolean ViewModelIsBookingNotFound, int fieldId) {
        // The observable types signal a value change with field id 0; other ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCabtype(androidx.databinding.ObservableField<java.lang.String> ViewModelCabtype, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSourceAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelSourceAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestinationAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelDestinationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIssueListEmpty(androidx.databinding.ObservableBoolean ViewModelIsIssueListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsBookingNotFound = null;
        boolean viewModelIsBookingNotFoundGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCabtype = null;
        java.lang.String viewModelCabtypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSourceAddress = null;
        java.lang.String viewModelSourceAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDestinationAddress = null;
        java.lang.String viewModelDestinationAddressGet = null;
        androidx.databinding.ObservableBoolean viewModelIsIssueListEmpty = null;
        boolean viewModelIsIssueListEmptyGet = false;
        com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel viewModel = mViewModel;

        // 0x7f covers all seven flags; with none set, no field is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 is this field's bit 0x1 plus viewModel 0x20 and invalidate all 0x40, and
            // the other masks follow the same pattern. Example: when only cabtype changes,
            // dirtyFlags is 0x2, so 0x2 & 0x61, 0x64, 0x68 and 0x70 are all 0 and only the cabtype
            // block runs, updating mboundView3 alone.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBookingNotFound
                        viewModelIsBookingNotFound = viewModel.isBookingNotFound;
                    }
                    // Moves the listener for local field 0 onto the current observable; with no
                    // model the null argument removes the old listener.
                    updateRegistration(0, viewModelIsBookingNotFound);

                    // With no model or no observable the flag stays false, which hides mboundView1
                    // and shows mboundView2.
                    if (viewModelIsBookingNotFound != null) {
                        // read viewModel.isBookingNotFound.get()
                        viewModelIsBookingNotFoundGet = viewModelIsBookingNotFound.get();
                    }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cabtype
                        viewModelCabtype = viewModel.cabtype;
                    }
                    // cabtype, sourceAddress and destinationAddress each register under their own
                    // number, 1 to 3, so their callbacks land in separate handlers and set
                    // separate bits.
                    updateRegistration(1, viewModelCabtype);

                    if (viewModelCabtype != null) {
                        // read viewModel.cabtype.get()
                        viewModelCabtypeGet = viewModelCabtype.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sourceAddress
                        viewModelSourceAddress = viewModel.sourceAddress;
                    }
                    updateRegistration(2, viewModelSourceAddress);

                    if (viewModelSourceAddress != null) {
                        // read viewModel.sourceAddress.get()
                        viewModelSourceAddressGet = viewModelSourceAddress.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.destinationAddress
                        viewModelDestinationAddress = viewModel.destinationAddress;
                    }
                    updateRegistration(3, viewModelDestinationAddress);

                    if (viewModelDestinationAddress != null) {
                        // read viewModel.destinationAddress.get()
                        viewModelDestinationAddressGet = viewModelDestinationAddress.get();
                    }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIssueListEmpty
                        viewModelIsIssueListEmpty = viewModel.isIssueListEmpty;
                    }
                    updateRegistration(4, viewModelIsIssueListEmpty);

                    if (viewModelIsIssueListEmpty != null) {
                        // read viewModel.isIssueListEmpty.get()
                        viewModelIsIssueListEmptyGet = viewModelIsIssueListEmpty.get();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both views read the same boolean with opposite results, so whenever this block runs
            // exactly one of them ends up VISIBLE; GONE also frees its space in the layout.
            this.mboundView1.setVisibility(viewModelIsBookingNotFoundGet ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(viewModelIsBookingNotFoundGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The three texts are set to null when there is no model or the field holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCabtypeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSourceAddressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDestinationAddressGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Shown only while the flag is true; a null model leaves it GONE.
            this.mboundView6.setVisibility(viewModelIsIssueListEmptyGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBookingNotFound
        flag 1 (0x2L): viewModel.cabtype
        flag 2 (0x4L): viewModel.sourceAddress
        flag 3 (0x8L): viewModel.destinationAddress
        flag 4 (0x10L): viewModel.isIssueListEmpty
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
