/*
 * Shows one uploaded document's image in a popup. newInstance stores the context, the owning
 * fragment and the document, and show() must then be called to build and display the dialog.
 * show() inflates the bound layout, gets a view model scoped to the fragment and sizes the dialog
 * to six sevenths of the screen width over a transparent background. It also wires the cancel
 * button to dismiss the dialog and starts a Glide bitmap load when the document has a URL. The
 * Glide target toggles the view model's imageLoading flag, so the loading indicator shows during
 * the load and hides on success, failure or clear.
 */
package com.torvalor.ovdriver.view.activity.documents_upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.DialogPreviewDocumentBinding;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.viewmodel.document_upload.PreviewDocumentDialogViewModel;

/**
 * Dialog to view the document details
 */

public class PreviewDocumentDialog {
    private static final String TAG = PreviewDocumentDialog.class.getSimpleName();
    Context mContext;
    DialogPreviewDocumentBinding mDialogBinding;
    PreviewDocumentDialogViewModel mViewModel;
    ImageView mDocumentImage;
    ImageView mBtnCancel;
    Fragment fragment;
    DocumentStatus mDriverDocument;

    /**
     * Fields are assigned directly on the new instance; show() reads all three, so none may be
     * null.
     */
    public static PreviewDocumentDialog newInstance(Context context, Fragment fragment,
                                                    DocumentStatus driverDocument) {
        PreviewDocumentDialog previewDocumentDialog = new PreviewDocumentDialog();
        previewDocumentDialog.mContext = context;
        previewDocumentDialog.fragment = fragment;
        previewDocumentDialog.mDriverDocument = driverDocument;
        return previewDocumentDialog;
    }

    public void show() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(mContext);

        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_preview_document,
                null, false);
        // Scoped to the fragment, so repeated dialogs from the same fragment share one view model
        // instance and init runs again on each show.
        mViewModel = new ViewModelProvider(fragment).get(PreviewDocumentDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);

        dialogBuilder.setView(mDialogBinding.getRoot());
        mDocumentImage = mDialogBinding.previewDocument;
        mBtnCancel = mDialogBinding.btnCancle;

        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        AlertDialog dialog = dialogBuilder.create();
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Multiplying before dividing keeps precision: on a 1080 px screen, 1080 * 6 = 6480 and
        // 6480 / 7 = 925 px, whereas 1080 / 7 * 6 would give 924.
        dialog.getWindow().setLayout(((screenWidth * 6) / 7), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        onCancelButtonClick(dialog);

        // With a null URL no load starts, so the image keeps its layout default and imageLoading
        // keeps the value init gave it.
        if(mDriverDocument.getUploadedDocumentURL() != null){
            loadImageFromGlide(mDriverDocument.getUploadedDocumentURL());
        }

    }

    private void onCancelButtonClick(AlertDialog dialog) {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private void loadImageFromGlide(String url) {

        // Each callback keeps the loading flag and the image in step with Glide's request state.
        CustomTarget imageTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mViewModel.imageLoading.set(View.GONE);
                mDocumentImage.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // The request was cleared before finishing, so the indicator is hidden without
                // setting an image.
                mViewModel.imageLoading.set(View.GONE);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                mViewModel.imageLoading.set(View.VISIBLE);
                // The placeholder here is the no_image_white drawable passed to the request below.
                mDocumentImage.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                mViewModel.imageLoading.set(View.GONE);
                // The error drawable is the same no_image_white drawable, so a failed load looks
                // the same as the placeholder.
                mDocumentImage.setImageDrawable(errorDrawable);
            }
        };

        // Keeps a reference to the target on the image view itself.
        mDocumentImage.setTag(imageTarget);

        // An empty string is handled like a null URL: no request is made.
        if (!url.isEmpty()) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .error(R.drawable.no_image_white)
                    .placeholder(R.drawable.no_image_white)
                    .into(imageTarget);
        }
    }
}
