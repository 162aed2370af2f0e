/*
 * A message sheet built in two phases: newInstance packs the texts and flags into the fragment's
 * argument Bundle, onCreate unpacks them into fields, and onCreateView applies them to the
 * inflated layout and wires both buttons. The listener is the one value held only in a field and
 * not in the Bundle, so newInstance is the only place it is set. On each click the sheet first
 * closes if its rule says so, then the listener is called.
 */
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

    /**
     * Set only by newInstance. When it is null, clicks still dismiss as configured but notify no
     * one.
     */
    private CustomDialogConfirmationInterfaces mListener;
    private String mTitle, mMessage, mPositiveText, mNegativeText;
    private boolean mShowNegative, mDismissOnPositive;

    /**
     * Keys shared by newInstance, which writes them, and onCreate, which reads them. If a key
     * changes in only one place, that field silently stays null or false.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE_TEXT = "positive_text";
    private static final String ARG_NEGATIVE_TEXT = "negative_text";
    private static final String ARG_SHOW_NEGATIVE = "show_negative";
    private static final String ARG_DISMISS_ON_POSITIVE = "dismiss_on_positive";

    public static OVMessageBottomSheet newInstance(CustomDialogConfirmationInterfaces listener, String title,
                                                   String message, String positiveText, String negativeText,
                                                   boolean showNegative, boolean cancelable,
                                                   boolean dismissOnPositive) {
        OVMessageBottomSheet sheet = new OVMessageBottomSheet();
        sheet.mListener = listener;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putString(ARG_NEGATIVE_TEXT, negativeText);
        args.putBoolean(ARG_SHOW_NEGATIVE, showNegative);
        args.putBoolean(ARG_DISMISS_ON_POSITIVE, dismissOnPositive);
        sheet.setArguments(args);
        // Cancelable is applied directly instead of through the Bundle. False stops back press and
        // outside taps from closing the sheet.
        sheet.setCancelable(cancelable);
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the plain constructor is used, the texts stay null and both
        // flags stay false. The sheet then shows empty texts, hides the negative button and stays
        // open on positive.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
            mMessage = args.getString(ARG_MESSAGE);
            mPositiveText = args.getString(ARG_POSITIVE_TEXT);
            mNegativeText = args.getString(ARG_NEGATIVE_TEXT);
            mShowNegative = args.getBoolean(ARG_SHOW_NEGATIVE);
            mDismissOnPositive = args.getBoolean(ARG_DISMISS_ON_POSITIVE);
        }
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
            // The sheet is dismissed before the listener runs. With the flag off it stays open,
            // and the handler must close it if needed.
            if (mDismissOnPositive) {
                dismiss();
            }
            if (mListener != null) {
                mListener.callConfirmationDialogPositive();
            }
        });
        // Both the flag and non-empty text are required. For example, showNegative true with
        // negativeText "" or null still gives GONE.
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
