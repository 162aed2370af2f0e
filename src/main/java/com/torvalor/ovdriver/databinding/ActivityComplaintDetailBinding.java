/*
 * Declares the complaint-detail screen's binding: fields for the comment input, the send button
 * and the comments list, plus the current ComplaintDetailsViewModel. Subclasses must implement
 * setViewModel. The static inflate and bind methods create an instance from the
 * activity_complaint_detail layout. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel;

public abstract class ActivityComplaintDetailBinding extends ViewDataBinding {

    @NonNull
    public final EditText chatInputMsg;
    @NonNull
    public final ImageButton chatSendMsg;
    @NonNull
    public final RecyclerView commentsRecyclerview;
    /**
     * Holds whatever setViewModel last stored; getViewModel returns it and may be null.
     */
    @Bindable
    protected ComplaintDetailsViewModel mViewModel;

    /**
     * The three views are passed in by the subclass after the layout has been mapped;
     * _localFieldCount sets how many observables the subclass can register.
     */
    protected ActivityComplaintDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText chatInputMsg
        , ImageButton chatSendMsg
        , RecyclerView commentsRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatInputMsg = chatInputMsg;
        this.chatSendMsg = chatSendMsg;
        this.commentsRecyclerview = commentsRecyclerview;
    }
    public abstract void setViewModel(@Nullable ComplaintDetailsViewModel ViewModel);
    @Nullable
    public ComplaintDetailsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot false, the inflated layout is not added to root; root may be null.
     */
    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityComplaintDetailBinding>inflateInternal(inflater, R.layout.activity_complaint_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityComplaintDetailBinding>inflateInternal(inflater, R.layout.activity_complaint_detail, null, false, component);
    }
    /**
     * Binds an already-inflated view. The cast assumes that view was inflated from
     * activity_complaint_detail.
     */
    public static ActivityComplaintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityComplaintDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityComplaintDetailBinding)bind(component, view, R.layout.activity_complaint_detail);
    }
}
