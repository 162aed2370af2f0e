/*
 * Abstract holder for dialog_preview_document that exposes the cancel image and the preview image,
 * plus a PreviewDocumentDialogViewModel reference set by the subclass. The static inflate
 * overloads delegate to inflateInternal with R.layout.dialog_preview_document and fill in
 * DataBindingUtil's default component when none is passed. bind wraps a view already inflated from
 * that layout.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.document_upload.PreviewDocumentDialogViewModel;

public abstract class DialogPreviewDocumentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnCancle;

    @NonNull
    public final ImageView previewDocument;

    /**
     * Written only by the subclass's setViewModel and null until then; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected PreviewDocumentDialogViewModel mViewModel;

    /**
     * Both images arrive already cast by the subclass from its bindings array.
     */
    protected DialogPreviewDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnCancle, ImageView previewDocument) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancle = btnCancle;
        this.previewDocument = previewDocument;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PreviewDocumentDialogViewModel viewModel);

    @Nullable
    public PreviewDocumentDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new root to the given parent. False uses the parent only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPreviewDocumentBinding>inflateInternal(inflater, R.layout.dialog_preview_document, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root is inflated standalone and not attached.
        return ViewDataBinding.<DialogPreviewDocumentBinding>inflateInternal(inflater, R.layout.dialog_preview_document, null, false, component);
    }

    public static DialogPreviewDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPreviewDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_preview_document, casting the result to this
        // type.
        return (DialogPreviewDocumentBinding)bind(component, view, R.layout.dialog_preview_document);
    }
}
