/*
 * Pushes the view model's complaint into the topic and summary fields and writes summary edits
 * back. setViewModel, invalidateAll and change events from the observed complaint set dirty bits,
 * and executeBindings re-reads only the values those bits cover. The topic field gets text but no
 * watcher, so typing in it changes nothing in the complaint. The complaint is fetched through
 * getComplaint() both when binding and when writing back.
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
 * Shows viewModel.complaint.title in the topic field and binds the summary field two-way to
 * viewModel.complaint.summary.
 */
public class ActivityAddComplaintBindingImpl extends ActivityAddComplaintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id'd views: all three slots are found through binding tags.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    // writes the edited text back into viewModel.complaint.summary
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            com.torvalor.ovdriver.viewmodel.dashboard.account.AddComplaintViewModel viewModel = mViewModel;
            // With no view model or no complaint, the typed summary stays only in the view.
            if (viewModel != null) {
                com.torvalor.ovdriver.model.help.pojo.Complaint viewModelComplaint = viewModel.getComplaint();
                if (viewModelComplaint != null) {
                    viewModelComplaint.setSummary(callbackArg_0);
                }
            }
        }
    };

    public ActivityAddComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the topic EditText at 1 and the summary EditText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: viewModel.complaint at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        // The parent already stored slot 1 as inputTopic, so its tag is cleared through that
        // field.
        this.inputTopic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass fills both fields and installs the summary watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, replacing the all-ones starting value. It is
                // inside every mask in executeBindings.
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
        // 60 is the viewModel id that setViewModel notifies. Other ids return false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.AddComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.AddComplaintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both field masks, so a new view model refreshes both topic and summary.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the complaint, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComplaint((com.torvalor.ovdriver.model.help.pojo.Complaint) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComplaint(com.torvalor.ovdriver.model.help.pojo.Complaint ViewModelComplaint, int fieldId) {
        // 0 is the whole-object notification and sets 0x1, which both masks include. 52 sets the
        // title bit 0x4 and 51 sets the summary bit 0x8. For example, id 51 sets 0x8, which
        // matches only 0x1b and 0x1f, so only the summary field is rewritten. Returning true makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComplaintTitle = null;
        java.lang.String viewModelComplaintSummary = null;
        com.torvalor.ovdriver.model.help.pojo.Complaint viewModelComplaint = null;
        com.torvalor.ovdriver.viewmodel.dashboard.account.AddComplaintViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so any dirty bit re-reads the complaint and renews its
        // observation.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.complaint
                    viewModelComplaint = viewModel.getComplaint();
                }
                updateRegistration(0, viewModelComplaint);

            // 0x17 is invalidate-all 0x10 + title 0x4 + viewModel 0x2 + complaint 0x1. 0x1b swaps
            // in summary 0x8.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModelComplaint != null) {
                    // read viewModel.complaint.title
                    viewModelComplaintTitle = viewModelComplaint.getTitle();
                }
            }

            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModelComplaint != null) {
                    // read viewModel.complaint.summary
                    viewModelComplaintSummary = viewModelComplaint.getSummary();
                }
            }
        }
        // A null view model or complaint leaves the value null, which empties the field.
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.inputTopic, viewModelComplaintTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelComplaintSummary);
        }
        // The watcher is installed only on invalidate-all, and the topic field never gets one.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.complaint
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.complaint.title
        flag 3 (0x8L): viewModel.complaint.summary
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
