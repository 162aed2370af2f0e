/*
 * Fills the comment text of a rating list item from a TripFeedbackAndRatingInfo record.
 * setRatingInfo sets bit 0x1 and requests a rebind, and invalidateAll sets 0x8. executeBindings
 * reacts to either bit by reading the customer's feedback and writing it, or a not-available
 * string, into the comment view. The position and view model are only stored, and the rating bar
 * and timestamp are located but not written here.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;
import com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel;

public class ItemRatingDataBindingImpl extends ItemRatingDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the rating bar and the timestamp are found by id, in slots 2 and 3. The comment in
        // slot 1 and the root in slot 0 are found by their binding tags.
        sViewsWithIds.put(R.id.customer_rating, 2);
        sViewsWithIds.put(R.id.timeStamp, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRatingDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRatingDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RatingBar) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the comment's binding tag, which was there only so mapBindings could find the
        // view, now that the view is captured.
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh bit, and it falls inside the 0x9 mask that executeBindings
                // tests.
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
        // Ids 44, 39 and 60 select the rating info, the position and the view model; any other id
        // returns false. A value of the wrong type throws a ClassCastException at the cast.
        if (44 == variableId) {
            setRatingInfo((com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo) variable);
        }
        else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingInfo(@Nullable TripFeedbackAndRatingInfo RatingInfo) {
        this.mRatingInfo = RatingInfo;
        synchronized(this) {
            // Sets bit 0x1 so the next pass recomputes the comment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new position
        // alone does not redraw the row.
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable RatingViewModel ViewModel) {
        // Likewise only stored; executeBindings does not read the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setRatingInfo call during this
            // pass schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single record.
        com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo ratingInfo = mRatingInfo;
        java.lang.String ratingInfoCustomerGivenFeedback = null;
        java.lang.String commentRatingInfoCustomerGivenFeedback = null;
        boolean ratingInfoCustomerGivenFeedbackEmpty = false;

        if ((dirtyFlags & 0x9L) != 0) {

                    if (ratingInfo != null) {
                        ratingInfoCustomerGivenFeedback = ratingInfo.getCustomerGivenFeedback();
                    }

                    // A null record or a null feedback leaves the flag false, so the comment view
                    // receives null rather than the not-available text.
                    if (ratingInfoCustomerGivenFeedback != null) {
                        ratingInfoCustomerGivenFeedbackEmpty = ratingInfoCustomerGivenFeedback.equals("");
                    }
                if(ratingInfoCustomerGivenFeedbackEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
            if ((dirtyFlags & 0x9L) != 0) {
                // an empty feedback is shown as "not available"
                if (ratingInfoCustomerGivenFeedbackEmpty) {
                    commentRatingInfoCustomerGivenFeedback = comment.getResources().getString(R.string.txt_na);
                }
                else {
                    commentRatingInfoCustomerGivenFeedback = ratingInfoCustomerGivenFeedback;
                }
                // Example: the feedback Smooth trip is shown unchanged, while a null feedback
                // passes null to the comment view.
                TextViewBindingAdapter.setText(this.comment, commentRatingInfoCustomerGivenFeedback);
            }
        }
}
