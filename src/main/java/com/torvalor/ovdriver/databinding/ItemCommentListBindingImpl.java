/*
 * Fills one chat-style row from a Comment. The summary and a relative time from Utility.getTimeAgo
 * go into both a left and a right bubble, and the author string decides which bubble is visible.
 * setComment marks dirty bit 0x2 and invalidateAll sets 0x8. executeBindings takes and clears
 * those bits under the instance lock, and redraws when either one is present. Position and view
 * model are only stored, so setting them changes nothing on screen.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;

public class ItemCommentListBindingImpl extends ItemCommentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 9 in the array that
        // mapBindings fills; slots 0 to 6 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_left_msg_layout, 7);
        sViewsWithIds.put(R.id.chat_right_msg_layout, 8);
        sViewsWithIds.put(R.id.driver_profile, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView6;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * narrows the value to 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slots 0 to 9, the highest being 9 for driver_profile in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // returns false; slots 7, 2, 8, 5 and 9 must line up with the parameter order of the base
        // constructor.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
        );
        // Resets the tags that mapBindings matched on, so the bound views are left with no tag.
        this.chatLeftMsgTextView.setTag(null);
        this.chatRightMsgTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, and it lies inside the 0xa mask in executeBindings,
            // so this forces a full redraw on the next pass.
            mDirtyFlags = 0x8L;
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
        // Returns false for any other id so the caller can tell this layout does not declare that
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (9 == variableId) {
            setComment((com.torvalor.ovdriver.model.help.pojo.Comment) variable);
        } else if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores only, with no dirty bit and no rebind request, so a new position alone never
        // updates the row.
        this.mPosition = Position;
    }

    @Override
    public void setComment(@Nullable com.torvalor.ovdriver.model.help.pojo.Comment Comment) {
        // The field is written before bit 0x2 is set, so the pass that clears the bit reads the
        // new comment; 9 is the same property id used in setVariable.
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel ViewModel) {
        // Stored only; executeBindings never reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during this pass sets bits for
            // the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ovdriver.model.help.pojo.Comment comment = mComment;

        boolean isDriver = false;
        java.lang.String commentBy = null;
        java.lang.String commentSummary = null;
        com.google.firebase.Timestamp commentTimestamp = null;
        java.util.Date timeAgoDate = null;
        java.lang.String timeAgo = null;
        int rightBubbleVisibility = 0;
        int leftBubbleVisibility = 0;

        // 0xa is 0x2 (comment set) or 0x8 (invalidate all).
        if ((dirtyFlags & 0xa) != 0) {

                if (comment != null) {
                    // read comment.commentBy
                    commentBy = comment.getCommentBy();
                    // read comment.summary
                    commentSummary = comment.getSummary();
                    // read comment.timestamp
                    commentTimestamp = comment.getTimestamp();
                }

                // Case-sensitive match. A null author or any other value puts the comment on the
                // left side.
                if (commentBy != null) {
                    // read comment.commentBy.equals("Driver")
                    isDriver = commentBy.equals("Driver");
                }
            if((dirtyFlags & 0xa) != 0) {
                if(isDriver) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                // A comment without a timestamp passes a null date to getTimeAgo.
                if (commentTimestamp != null) {
                    // read comment.timestamp.toDate()
                    timeAgoDate = commentTimestamp.toDate();
                }

            // For example, commentBy "Driver" gives right VISIBLE and left GONE, while "driver" or
            // null gives the reverse; GONE rather than INVISIBLE means the hidden bubble takes no
            // space.
            rightBubbleVisibility = isDriver ? android.view.View.VISIBLE : android.view.View.GONE;
            leftBubbleVisibility = isDriver ? android.view.View.GONE : android.view.View.VISIBLE;

            timeAgo = Utility.getTimeAgo(timeAgoDate);
        }
        // Both text views receive the same summary and only visibility decides which one shows;
        // mboundView1 and mboundView3 follow the left value, and mboundView4 and mboundView6
        // follow the right.
        if ((dirtyFlags & 0xa) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatLeftMsgTextView, commentSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRightMsgTextView, commentSummary);
            this.mboundView1.setVisibility(leftBubbleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeAgo);
            this.mboundView3.setVisibility(leftBubbleVisibility);
            this.mboundView4.setVisibility(rightBubbleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timeAgo);
            this.mboundView6.setVisibility(rightBubbleVisibility);
        }
    }

    // no observed fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
