/*
 * Declares the binding for one comment row in item_comment_list. It holds final references to a
 * left and a right message layout, each with its text view, and to a circular driver profile
 * image. It also declares bindable comment, position and ComplaintDetailsViewModel variables,
 * which callers assign through abstract setters implemented by a subclass and read back through
 * getters that return the stored fields. The static factories supply the default component when
 * none is given, hand this layout id to ViewDataBinding.inflateInternal or bind, and cast the
 * result.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.help.pojo.Comment;
import com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentListBinding extends ViewDataBinding {
    public final LinearLayout chatLeftMsgLayout;
    public final TextView chatLeftMsgTextView;
    public final LinearLayout chatRightMsgLayout;
    public final TextView chatRightMsgTextView;
    public final CircleImageView driverProfile;
    /**
     * The bindable fields start as null and change only through subclass setters; the getters
     * return them as stored.
     */
    @Bindable
    protected Comment mComment;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected ComplaintDetailsViewModel mViewModel;

    public abstract void setComment(Comment comment);

    public abstract void setPosition(Integer position);

    public abstract void setViewModel(ComplaintDetailsViewModel complaintDetailsViewModel);

    /**
     * Receives the left and right message layouts, their text views and the profile image, all
     * already located by the subclass. The fields are final, so these references stay fixed for
     * the life of the row.
     */
    protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chatLeftMsgLayout, TextView chatLeftMsgTextView, LinearLayout chatRightMsgLayout, TextView chatRightMsgTextView, CircleImageView driverProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLeftMsgLayout = chatLeftMsgLayout;
        this.chatLeftMsgTextView = chatLeftMsgTextView;
        this.chatRightMsgLayout = chatRightMsgLayout;
        this.chatRightMsgTextView = chatRightMsgTextView;
        this.driverProfile = driverProfile;
    }

    public Integer getPosition() {
        return this.mPosition;
    }

    public Comment getComment() {
        return this.mComment;
    }

    public ComplaintDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the row is attached to
     * viewGroup immediately.
     */
    public static ItemCommentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (ItemCommentListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_comment_list, viewGroup, attachToRoot, component);
    }

    public static ItemCommentListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentListBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent and attachToRoot false, the row view is returned detached for the caller
        // to attach.
        return (ItemCommentListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_comment_list, null, false, component);
    }

    public static ItemCommentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentListBinding bind(View view, Object component) {
        // Works only on a view inflated from item_comment_list, since the library resolves the
        // binding by this layout id before the cast.
        return (ItemCommentListBinding) bind(component, view, R.layout.item_comment_list);
    }
}
