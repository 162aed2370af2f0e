/*
 * Binds one Complaint to a card row that shows its id, status, title and a relative time from
 * Utility.getTimeAgo. A tap on the card sends the current complaint to
 * HelpViewModel.onComplaintClick. The complaint is observed in local slot 0, so its change
 * notifications arrive through onFieldChange as dirty bits: 0x1 for a new complaint or an
 * all-fields change, and 0x8 for field 52. setViewModel sets 0x4 and invalidateAll sets 0x10.
 * executeBindings clears the bits under the lock and applies only the view updates whose masks
 * they hit.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.generated.callback.OnClickListener;

public class ItemComplaintListBindingImpl extends ItemComplaintListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ItemComplaintListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, all of them tagged views since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemComplaintListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which setComplaint uses to observe the complaint.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvalor.ovdriver.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the pass it triggers can attach the listener under bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask in executeBindings, so a full pass sets all texts and
            // the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 10, 39 and 60 return false, and a value of the wrong type fails the cast.
        if (10 == variableId) {
            setComplaint((com.torvalor.ovdriver.model.help.pojo.Complaint) variable);
        } else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComplaint(@Nullable com.torvalor.ovdriver.model.help.pojo.Complaint Complaint) {
        // Moves observation in slot 0 to the new object, so its property changes reach
        // onChangeComplaint.
        updateRegistration(0, Complaint);
        this.mComplaint = Complaint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores only, without a dirty bit or rebind.
        this.mPosition = Position;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel ViewModel) {
        // Bit 0x4 is in no mask of executeBindings; the click handler reads mViewModel at tap time
        // instead, so the latest model is used without any redraw.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComplaint((com.torvalor.ovdriver.model.help.pojo.Complaint) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComplaint(com.torvalor.ovdriver.model.help.pojo.Complaint Complaint, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // A change to field 52 sets 0x8, which is in the title mask 0x19 but not in 0x11, so
            // only the title is read again.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ovdriver.model.help.pojo.Complaint complaint = mComplaint;

        java.lang.String complaintId = null;
        java.lang.String complaintStatus = null;
        java.util.Date statusTimeStampDate = null;
        java.lang.String complaintTitle = null;
        com.google.firebase.Timestamp complaintTimeStamp = null;
        java.lang.String statusTimeStamp = null;

        // 0x19 is 0x1, 0x8 or 0x10, and the title is read whenever any of them is set.
        if ((dirtyFlags & 0x19L) != 0) {

                if (complaint != null) {
                    // read complaint.title
                    complaintTitle = complaint.getTitle();
                }
            // 0x11 leaves out 0x8, so id, status and time refresh only for a new complaint, an
            // all-fields change or invalidateAll.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (complaint != null) {
                        // read complaint.id
                        complaintId = complaint.getId();
                        // read complaint.timestamp
                        complaintTimeStamp = complaint.getTimestamp();
                        // read complaint.status
                        complaintStatus = complaint.getStatus();
                    }

                // Without a timestamp, a null date goes to getTimeAgo.
                if (complaintTimeStamp != null) {
                    // read complaint.timestamp.toDate()
                    statusTimeStampDate = complaintTimeStamp.toDate();
                }

                statusTimeStamp = com.torvalor.ovdriver.common.utils.Utility.getTimeAgo(statusTimeStampDate);
            }
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, complaintId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, complaintStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statusTimeStamp);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, complaintTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // complaint
        com.torvalor.ovdriver.model.help.pojo.Complaint complaint = mComplaint;
        // viewModel
        com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel viewModel = mViewModel;

        // A tap before a view model is set does nothing; the complaint is passed as read, and it
        // may be null.
        if (viewModel != null) {

            viewModel.onComplaintClick(complaint);
        }
    }
}
