/*
 * Holds typed references to the submit button, registration field, list and submit label of the
 * cab_documents_fragment layout, plus a CabDocumentsViewModel slot, and offers static inflate and
 * bind entry points. The inflate overloads converge on ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads converge on ViewDataBinding.bind. The concrete subclass chosen
 * for the layout fills the view fields through the protected constructor. The view model is set
 * through the abstract setViewModel and read back through getViewModel.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.document_upload.CabDocumentsViewModel;

public abstract class CabDocumentsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText inputRegistration;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView txtBtnSubmit;

    /**
     * Null until a value is stored here. getViewModel returns it as is.
     */
    @Bindable
    protected CabDocumentsViewModel mViewModel;

    /**
     * Parameters are in field-name order, so a subclass must pass the button, field, list and
     * label in this sequence.
     */
    protected CabDocumentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, EditText inputRegistration, RecyclerView recyclerview,
        TextView txtBtnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputRegistration = inputRegistration;
        this.recyclerview = recyclerview;
        this.txtBtnSubmit = txtBtnSubmit;
    }

    /**
     * getViewModel sees only what an implementation of this method stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable CabDocumentsViewModel viewModel);

    @Nullable
    public CabDocumentsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CabDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CabDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CabDocumentsFragmentBinding>inflateInternal(inflater, R.layout.cab_documents_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CabDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Through the two-argument overload this inflates with a null parent and attachToRoot
        // false, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CabDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CabDocumentsFragmentBinding>inflateInternal(inflater, R.layout.cab_documents_fragment, null, false, component);
    }

    public static CabDocumentsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CabDocumentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // This three-argument call is the inherited ViewDataBinding.bind keyed by the layout id,
        // and the cast narrows its result to this type.
        return (CabDocumentsFragmentBinding)bind(component, view, R.layout.cab_documents_fragment);
    }
}
