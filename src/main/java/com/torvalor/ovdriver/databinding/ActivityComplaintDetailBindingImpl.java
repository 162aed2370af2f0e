/*
 * Drives the complaint-detail layout from a ComplaintDetailsViewModel with two-way text binding.
 * One-way, two labels show complaintTitle and complaintDescription and the input field shows
 * inputComment. In the other direction, an InverseBindingListener copies the field's text back
 * into inputComment. Bits 0x1, 0x2 and 0x4 track the three observables, 0x8 a new model and 0x10 a
 * full invalidate. executeBindings also uses 0x10 to install the text watcher only on a full pass.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityComplaintDetailBindingImpl extends ActivityComplaintDetailBinding  {

    /**
     * Only the list and the send button are found by resource id, in slots 4 and 5; slots 0 to 3
     * are not listed here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comments_recyclerview, 4);
        sViewsWithIds.put(R.id.chat_send_msg, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 and mboundView2 hold slots 1 and 2 and display the title and description.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chatInputMsgandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the input field's text changes. It writes the text into
        // viewModel.inputComment, which fires that field's change callback, sets bit 0x2 and
        // schedules a rebind that sets the same text back. Nothing is written when the model or
        // its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputComment.get()
            //         is viewModel.inputComment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(chatInputMsg);
            // localize variables for thread safety
            // viewModel
            com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel viewModel = mViewModel;
            // viewModel.inputComment
            androidx.databinding.ObservableField<java.lang.String> viewModelInputComment = null;



            if (viewModel != null) {


                viewModelInputComment = viewModel.inputComment;

                if (viewModelInputComment != null) {




                    viewModelInputComment.set(callbackArg_0);
                }
            }
        }
    };
    // pending rebind flags
    private long mDirtyFlags = -1L;

    /**
     * A size of 6 covers slots 0 to 5, with the send button at the highest slot, 5.
     */
    public ActivityComplaintDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 3 matches the registration ids 0 to 2 used in executeBindings.
     */
    private ActivityComplaintDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.chatInputMsg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass fills all three views and installs the text watcher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs; 0x10 alone is in every mask, so pending field bits are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 60 is taken as the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x8, which is in each field's mask, so all three observables are re-read and
     * re-registered against the new model, but it is not in the 0x10 watcher mask.
     */
    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Local ids 0, 1 and 2 are title, input comment and description; each handler sets bit 1
     * shifted by its id when the reported field id is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComplaintTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelComplaintDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComplaintTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelComplaintTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputComment(androidx.databinding.ObservableField<java.lang.String> ViewModelInputComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComplaintDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelComplaintDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and cleared under the lock; the model is read once so every branch
     * uses one instance.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComplaintTitleGet = null;
        java.lang.String viewModelInputCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComplaintTitle = null;
        java.lang.String viewModelComplaintDescriptionGet = null;
        com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputComment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComplaintDescription = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 or 0x8 or 0x1, so the title is re-read on invalidate, on a new model or
            // on its own change. 0x1a and 0x1c follow the same rule with bits 0x2 and 0x4.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.complaintTitle
                        viewModelComplaintTitle = viewModel.complaintTitle;
                    }
                    updateRegistration(0, viewModelComplaintTitle);


                    if (viewModelComplaintTitle != null) {
                        // read ViewModel.complaintTitle.get()
                        viewModelComplaintTitleGet = viewModelComplaintTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.inputComment
                        viewModelInputComment = viewModel.inputComment;
                    }
                    updateRegistration(1, viewModelInputComment);


                    if (viewModelInputComment != null) {
                        // read ViewModel.inputComment.get()
                        viewModelInputCommentGet = viewModelInputComment.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.complaintDescription
                        viewModelComplaintDescription = viewModel.complaintDescription;
                    }
                    updateRegistration(2, viewModelComplaintDescription);


                    if (viewModelComplaintDescription != null) {
                        // read ViewModel.complaintDescription.get()
                        viewModelComplaintDescriptionGet = viewModelComplaintDescription.get();
                    }
            }
        }
        // Model-to-view half of the two-way binding; an edit made in the field comes back here
        // through the inverse listener.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatInputMsg, viewModelInputCommentGet);
        }
        // The watcher depends only on the fixed listener field, so it is attached on a full
        // invalidate and not again when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatInputMsg, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chatInputMsgandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelComplaintTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelComplaintDescriptionGet);
        }
    }
}
