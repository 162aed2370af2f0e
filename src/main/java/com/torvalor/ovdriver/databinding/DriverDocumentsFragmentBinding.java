/*
 * Exposes the submit button and the document list of the driver documents screen, and holds a
 * DriverDocumentsViewModel variable. Instances come from inflate, which builds the
 * driver_documents_fragment layout, or from bind, which wraps an existing view of that layout.
 * Each overload forwards to ViewDataBinding with that layout id. A subclass supplies the views
 * through the protected constructor and decides in setViewModel how a new model triggers a rebind.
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
import com.torvalor.ovdriver.viewmodel.document_upload.DriverDocumentsViewModel;

public abstract class DriverDocumentsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RecyclerView recyclerview;

    @Bindable
    protected DriverDocumentsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable values the subclass can listen to, and the
     * views arrive in parameter order.
     */
    protected DriverDocumentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.recyclerview = recyclerview;
    }

    public abstract void setViewModel(@Nullable DriverDocumentsViewModel viewModel);

    /**
     * Returns the last model given to setViewModel, or null before that.
     */
    @Nullable
    public DriverDocumentsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DriverDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so the deprecated overload below does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriverDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DriverDocumentsFragmentBinding>inflateInternal(inflater, R.layout.driver_documents_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DriverDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriverDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return ViewDataBinding.<DriverDocumentsFragmentBinding>inflateInternal(inflater, R.layout.driver_documents_fragment, null, false, component);
    }

    public static DriverDocumentsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriverDocumentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DriverDocumentsFragmentBinding)bind(component, view, R.layout.driver_documents_fragment);
    }
}
