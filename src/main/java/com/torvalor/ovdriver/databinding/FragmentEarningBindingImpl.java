/*
 * Keeps the earnings screen in step with an EarningViewModel. Each of the model's eight observable
 * fields owns one bit of mDirtyFlags, and two more bits mark a replaced model or a full
 * invalidation. Setting the model, or a change reported by an observable, raises the matching bit
 * and requests a rebind. executeBindings then takes and clears the bits under the object lock,
 * re-reads only the affected fields, re-registers their listeners and writes text,
 * currency-prefixed text or visibility to the views. Every read and write of mDirtyFlags is
 * synchronized on this, because the handlers and the binding pass share it.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ovdriver.R;

/**
 * Slots 0 to 7 of the mapped view array hold views tagged in the layout and slots 8 to 15 hold
 * views found by id. The base class receives the id-found views plus four tagged text views as its
 * fields.
 */
public class FragmentEarningBindingImpl extends FragmentEarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number must match the cast in the private constructor. For example, slot 12
        // (R.id.btn_go) is cast to TextView and passed as the first view argument.
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.input_layout_first_name, 9);
        sViewsWithIds.put(R.id.from_date, 10);
        sViewsWithIds.put(R.id.to_date, 11);
        sViewsWithIds.put(R.id.btn_go, 12);
        sViewsWithIds.put(R.id.earningCardViewLayout, 13);
        sViewsWithIds.put(R.id.totalEarningLayout, 14);
        sViewsWithIds.put(R.id.earningRecycleVIew, 15);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These tagged views have no public field. Slot 5 shows the list title, slot 6 shows the error
     * message and takes the empty-list visibility, and slot 7 is the bottom progress indicator.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    /**
     * Walks the inflated root once through mapBindings to fill the 16-slot array, then hands the
     * array to the private constructor, which casts each slot.
     */
    public FragmentEarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentEarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots that updateRegistration and onFieldChange use (ids 0
        // to 7). The view arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[12], (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15], (android.widget.EditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9], (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.EditText) bindings[11], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark each bound view for mapping. The root instead
        // receives the binding itself through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.totalCompleteTrip.setTag(null);
        this.totalEarning.setTag(null);
        this.totalServiceCharge.setTag(null);
        this.totalTimeSpend.setTag(null);
        setRootTag(root);
        // Raises the full-invalidation bit so the first executeBindings writes every bound view,
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR: 0x200 alone selects every branch of executeBindings,
            // because each mask there includes 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit counts as pending until executeBindings clears mDirtyFlags, whether
            // it came from setViewModel, invalidateAll or an observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is accepted, and the value is cast to EarningViewModel. Any other id
        // returns false and changes nothing.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningViewModel ViewModel) {
        // The field is written before the bit is raised, so a pass that sees 0x100 reads the new
        // model. Null is accepted: the list title and error message then get null text, and the
        // trip count and time show "0". Earning and service charge show the Rs text followed by
        // "0", and both visibilities get 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its view-model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n belongs
        // to one model field and to bit 1 << n; for example, slot 3 (showEmptyListVisbility) maps
        // to 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowBottomProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTotalServiceCharge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelTotalTimeSpend((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelShowEmptyListVisbility((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelTotalEarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelTotalTrip((androidx.databinding.ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelListTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeViewModelShowBottomProgress(androidx.databinding.ObservableInt ViewModelShowBottomProgress, int fieldId) {
        // Only a change reported with field id 0 raises the bit. Returning true lets the base
        // class schedule a rebind, while any other field id returns false and leaves the views
        // alone. The seven handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalServiceCharge(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalServiceCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalTimeSpend(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTimeSpend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmptyListVisbility(androidx.databinding.ObservableInt ViewModelShowEmptyListVisbility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalEarning(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalEarning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalTrip(androidx.databinding.ObservableInt ViewModelTotalTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelListTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelListTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits in one locked step. A change arriving while the views
        // are written then raises a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalServiceChargeGet = null;
        java.lang.String viewModelErrorMessageGet = null;
        int viewModelShowEmptyListVisbilityGet = 0;
        java.lang.String javaLangStringViewModelTotalTrip = null;
        java.lang.String viewModelTotalServiceChargeResourcesGetStringRs = null;
        // Reads mViewModel once, so every branch below works on the same model even if
        // setViewModel runs meanwhile.
        com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalTimeSpendGet = null;
        java.lang.String viewModelTotalEarningResourcesGetStringRs = null;
        androidx.databinding.ObservableInt viewModelShowBottomProgress = null;
        boolean viewModelTotalServiceChargeIsNull = false;
        java.lang.String totalTimeSpendText = null;
        int viewModelShowBottomProgressGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelListTitle = null;
        int viewModelTotalTripGet = 0;
        java.lang.String viewModelListTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelTotalEarningGet = null;
        androidx.databinding.ObservableInt viewModelShowEmptyListVisbility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTimeSpend = null;
        boolean viewModelTotalTimeSpendIsNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalEarning = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalServiceCharge = null;
        androidx.databinding.ObservableInt viewModelTotalTrip = null;
        boolean viewModelTotalEarningIsNull = false;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200. The bits above 0x3ff are only
        // ever set on this local copy, to pick the text variants below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one field bit plus 0x100 and 0x200. A field is therefore re-read when
            // it changed, when the model was replaced, or on full invalidation.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBottomProgress
                    viewModelShowBottomProgress = viewModel.showBottomProgress;
                }
                // Listens on slot 0 to the current observable, so its changes come back through
                // onFieldChange. With no model the observable is null, and the slot's earlier
                // registration is dropped.
                updateRegistration(0, viewModelShowBottomProgress);


                if (viewModelShowBottomProgress != null) {
                    // read viewModel.showBottomProgress.get()
                    viewModelShowBottomProgressGet = viewModelShowBottomProgress.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalServiceCharge
                    viewModelTotalServiceCharge = viewModel.totalServiceCharge;
                }
                updateRegistration(1, viewModelTotalServiceCharge);


                if (viewModelTotalServiceCharge != null) {
                    // read viewModel.totalServiceCharge.get()
                    viewModelTotalServiceChargeGet = viewModelTotalServiceCharge.get();
                }


                // read viewModel.totalServiceCharge.get() == null
                viewModelTotalServiceChargeIsNull = (viewModelTotalServiceChargeGet) == (null);
                // Picks one local bit for the service-charge text: 0x2000 if the charge is null,
                // 0x1000 otherwise. The branches after this block then read the Rs resource and
                // build exactly one of the two strings.
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelTotalServiceChargeIsNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalTimeSpend
                    viewModelTotalTimeSpend = viewModel.totalTimeSpend;
                }
                updateRegistration(2, viewModelTotalTimeSpend);


                if (viewModelTotalTimeSpend != null) {
                    // read viewModel.totalTimeSpend.get()
                    viewModelTotalTimeSpendGet = viewModelTotalTimeSpend.get();
                }


                // read viewModel.totalTimeSpend.get() == null
                viewModelTotalTimeSpendIsNull = (viewModelTotalTimeSpendGet) == (null);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelTotalTimeSpendIsNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // A null time spend shows as "0"; a value such as "45" passes through unchanged.
                if (viewModelTotalTimeSpendIsNull) {
                    // read "0"
                    totalTimeSpendText = "0";
                } else {
                    // read viewModel.totalTimeSpend.get()
                    totalTimeSpendText = viewModelTotalTimeSpendGet;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmptyListVisbility
                    viewModelShowEmptyListVisbility = viewModel.showEmptyListVisbility;
                }
                updateRegistration(3, viewModelShowEmptyListVisbility);


                if (viewModelShowEmptyListVisbility != null) {
                    // read viewModel.showEmptyListVisbility.get()
                    viewModelShowEmptyListVisbilityGet = viewModelShowEmptyListVisbility.get();
                }
            }
            // Reads the error message for slot 6. That view's visibility is handled separately
            // under mask 0x308.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(4, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalEarning
                    viewModelTotalEarning = viewModel.totalEarning;
                }
                updateRegistration(5, viewModelTotalEarning);


                if (viewModelTotalEarning != null) {
                    // read viewModel.totalEarning.get()
                    viewModelTotalEarningGet = viewModelTotalEarning.get();
                }


                // read viewModel.totalEarning.get() == null
                viewModelTotalEarningIsNull = (viewModelTotalEarningGet) == (null);
                // Sets 0x800 for a null earning and 0x400 otherwise, so exactly one earning text
                // is built whenever this branch runs.
                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelTotalEarningIsNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            // The trip count is an int and becomes text by concatenation. For example, 12 becomes
            // "12", and a missing model leaves 0, shown as "0".
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalTrip
                    viewModelTotalTrip = viewModel.totalTrip;
                }
                updateRegistration(6, viewModelTotalTrip);


                if (viewModelTotalTrip != null) {
                    // read viewModel.totalTrip.get()
                    viewModelTotalTripGet = viewModelTotalTrip.get();
                }


                // read "" + viewModel.totalTrip.get()
                javaLangStringViewModelTotalTrip = ("") + (viewModelTotalTripGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listTitle
                    viewModelListTitle = viewModel.listTitle;
                }
                updateRegistration(7, viewModelListTitle);


                if (viewModelListTitle != null) {
                    // read viewModel.listTitle.get()
                    viewModelListTitleGet = viewModelListTitle.get();
                }
            }
        }
        // Prefixes the earning with the Rs string resource. A total of "250" is shown as that
        // resource text followed by 250.
        if ((dirtyFlags & 0x400L) != 0) {

            // read @string/Rs + viewModel.totalEarning.get()
            viewModelTotalEarningResourcesGetStringRs = (this.totalEarning.getResources().getString(R.string.Rs))+(viewModelTotalEarningGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // read @string/Rs + viewModel.totalServiceCharge.get()
            viewModelTotalServiceChargeResourcesGetStringRs = (this.totalServiceCharge.getResources().getString(R.string.Rs))+(viewModelTotalServiceChargeGet);
        }
        // A null earning falls back to the Rs text followed by "0", so the field never shows
        // "null".
        if ((dirtyFlags & 0x800L) != 0) {

            // read @string/Rs + "0"
            viewModelTotalEarningResourcesGetStringRs = (this.totalEarning.getResources().getString(R.string.Rs))+("0");
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // read @string/Rs + "0"
            viewModelTotalServiceChargeResourcesGetStringRs = (this.totalServiceCharge.getResources().getString(R.string.Rs))+("0");
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // read "0"
            totalTimeSpendText = "0";
        }

        // Each view is written under the same mask as its read. A view is touched only when its
        // source field, the model or the whole binding is dirty.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelListTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The ints from showEmptyListVisbility and showBottomProgress go straight to
            // setVisibility, so the model is expected to hold View visibility constants there.
            this.mboundView6.setVisibility(viewModelShowEmptyListVisbilityGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView7.setVisibility(viewModelShowBottomProgressGet);
        }

        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCompleteTrip, javaLangStringViewModelTotalTrip);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Whenever mask 0x320 or 0x302 matches, one of the two derived bits has set a non-null
            // Rs-prefixed string for these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalEarning, viewModelTotalEarningResourcesGetStringRs);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalServiceCharge, viewModelTotalServiceChargeResourcesGetStringRs);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The time text is either the model's value or the "0" fallback chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeSpend, totalTimeSpendText);
        }
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
