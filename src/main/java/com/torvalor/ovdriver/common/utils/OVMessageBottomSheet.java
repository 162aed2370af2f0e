package com.torvalor.ovdriver.common.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.databinding.BottomsheetCustomMessageboxBinding;

/**
 * The app's message sheet: a title, a message, a positive button and an optional negative one.
 * Positive calls callConfirmationDialogPositive(), negative callConfirmationDialogNegative(); the
 * listener may be null. The negative button always closes the sheet; the positive one only when
 * dismissOnPositive is set (otherwise its handler decides, e.g. a retry).
 */
public class OVMessageBottomSheet extends BottomSheetDialogFragment {

    private CustomDialogConfirmationInterfaces mListener;
    private String mTitle, mMessage, mPositiveText, mNegativeText;
    private boolean mShowNegative, mDismissOnPositive;

    public static OVMessageBottomSheet newInstance(CustomDialogConfirmationInterfaces listener, String title,
                                                   String message, String positiveText, String negativeText,
                                                   boolean showNegative, boolean cancelable,
                                                   boolean dismissOnPositive) {
        OVMessageBottomSheet sheet = new OVMessageBottomSheet();
        sheet.mListener = listener;
        sheet.mTitle = title;
        sheet.mMessage = message;
        sheet.mPositiveText = positiveText;
        sheet.mNegativeText = negativeText;
        sheet.mShowNegative = showNegative;
        sheet.mDismissOnPositive = dismissOnPositive;
        sheet.setCancelable(cancelable);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BottomsheetCustomMessageboxBinding binding = BottomsheetCustomMessageboxBinding.inflate(inflater, container, false);
        binding.title.setText(mTitle);
        binding.message.setText(mMessage);
        binding.btnPositive.setText(mPositiveText);
        binding.btnPositive.setOnClickListener(v -> {
            if (mDismissOnPositive) {
                dismiss();
            }
            if (mListener != null) {
                mListener.callConfirmationDialogPositive();
            }
        });
        boolean showNegative = mShowNegative && mNegativeText != null && !mNegativeText.isEmpty();
        binding.btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        binding.btnNegative.setText(mNegativeText);
        binding.btnNegative.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.callConfirmationDialogNegative();
            }
        });
        return binding.getRoot();
    }
}
