/*
 * Abstract holder for dialog_issue_list that exposes the cancel and done buttons, the reason
 * RecyclerView and an IssueListDialogViewModel reference. The inflate overloads without a
 * component fill in DataBindingUtil's default and delegate to inflateInternal with
 * R.layout.dialog_issue_list. bind wraps a view already inflated from that layout.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel;

public abstract class DialogIssueListBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final RecyclerView reasonList;

    /**
     * Written only by the subclass's setViewModel and null until then; getViewModel returns it as
     * is.
     */
    @Bindable
    protected IssueListDialogViewModel mViewModel;

    /**
     * The three views arrive already cast by the subclass from its bindings array.
     */
    protected DialogIssueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCancel, Button btnDone, RecyclerView reasonList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.reasonList = reasonList;
    }

    /**
     * Implemented by the subclass, which stores the model in mViewModel.
     */
    public abstract void setViewModel(@Nullable IssueListDialogViewModel viewModel);

    @Nullable
    public IssueListDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new root to the given parent. False uses the parent only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogIssueListBinding>inflateInternal(inflater, R.layout.dialog_issue_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root is inflated standalone and not attached.
        return ViewDataBinding.<DialogIssueListBinding>inflateInternal(inflater, R.layout.dialog_issue_list, null, false, component);
    }

    public static DialogIssueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogIssueListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_issue_list, casting the result to this type.
        return (DialogIssueListBinding)bind(component, view, R.layout.dialog_issue_list);
    }
}
