/*
 * Binds one row of the issue list: a RelativeLayout root, a TextView with the issue name and two
 * ImageViews of which exactly one shows, chosen by the issue's selected flag. Setters and
 * property-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The BookingIssue is observed through field slot 0, so changes to its name and selected
 * flag reach onChangeBookingIssue, while the view model is only read when the row is tapped.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIssueListBindingImpl extends ItemIssueListBinding implements com.torvalor.ovdriver.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are
     * reached by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    private final android.view.View.OnClickListener mCallback2;

    public ItemIssueListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: index 0 is the root, 1 the text and 2 and 3 the two
        // images, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIssueListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed field slots; slot 0 holds the BookingIssue, as
        // updateRegistration and onFieldChange use it.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because the row has
        // only one click target.
        mCallback2 = new com.torvalor.ovdriver.generated.callback.OnClickListener(this, 1);
        // The all-ones initial value of mDirtyFlags is assigned before this body runs, so
        // invalidateAll replaces it with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests (0x39, 0x31, 0x29, 0x20), so the
                // next pass reads every input and also sets the click listener.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        // 39: position
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        // 60: viewModel
        else if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel) variable);
        }
        // 6: bookingIssue
        else if (6 == variableId) {
            setBookingIssue((com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only the value is stored: no dirty bit is set, because no binding here reads position.
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so a new view model changes no view; the
            // click handler reads mViewModel when the tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setBookingIssue(@Nullable com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue BookingIssue) {
        // updateRegistration moves slot 0's listener from the old issue to the new one, so only
        // the current issue's changes mark this row dirty.
        updateRegistration(0, BookingIssue);
        this.mBookingIssue = BookingIssue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingIssue((com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue) object, fieldId);
        }
        return false;
    }
    /**
     * Example: setSelected(true) fires id 50, which sets 0x10. Then 0x10 & 0x31 is nonzero, so the
     * images swap, while 0x10 & 0x29 is zero, so the text is left untouched.
     */
    private boolean onChangeBookingIssue(com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue BookingIssue, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 34: name
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 50: selected
        else if (fieldId == 50) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel viewModel = mViewModel;
        com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue bookingIssue = mBookingIssue;

        java.lang.String bookingIssueName = null;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;

        // 0x39 combines the issue (0x1), name (0x8), selected (0x10) and full (0x20) bits; a
        // change only to the view model skips all reads.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    boolean bookingIssueSelected = false;

                    if (bookingIssue != null) {
                        // read bookingIssue.selected
                        bookingIssueSelected = bookingIssue.getSelected();
                    }
                    // The bits 0x40 to 0x200 record which side of each selected ternary was taken.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(bookingIssueSelected) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read bookingIssue.selected ? View.GONE : View.VISIBLE
                    mboundView2Visibility = ((bookingIssueSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read bookingIssue.selected ? View.VISIBLE : View.GONE
                    mboundView3Visibility = ((bookingIssueSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {



                    if (bookingIssue != null) {
                        // read bookingIssue.name
                        bookingIssueName = bookingIssue.getName();
                    }
            }
        }
        // mCallback2 never changes, so the listener is set only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null issue, or a null name, leaves the text set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookingIssueName);
        }
        // Both images are set together from the same flag: selected shows the second image and
        // hides the first, and a null issue counts as not selected.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel viewModel = mViewModel;
        com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue bookingIssue = mBookingIssue;



        // A tap before a view model is set does nothing; the issue is passed as it stands and may
        // be null.
        if (viewModel != null) {
            viewModel.onItemClick(bookingIssue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
