/*
 * Shows a confirmation dialog before a booking is cancelled. newInstance stores the context,
 * activity and callback, and show builds a new bound layout on each call. Its view model is taken
 * from the activity's ViewModelProvider, so it is shared with that screen. Yes calls the callback
 * and then closes the dialog; No only closes it.
 */
package com.torvalor.ovdriver.view.dialog.trip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.DialogCancelBookingBinding;
import com.torvalor.ovdriver.view.activity.trip.OnTripActivity;
import com.torvalor.ovdriver.viewmodel.trip.CancelBookingDialogViewModel;

public class CancelBookingDialog{
    private static final String TAG = "CancelBookingDialog";
    Context mContext;
    OnTripActivity mOnTripActivity;
    DialogCancelBookingBinding mDialogBinding;
    CancelBookingDialogViewModel mViewModel;
    private Button dialogButtonOK, btn_close;
    /**
     * Called only from the Yes button, before the dialog closes.
     */
    CancelBookingDialogResult mCancelBookingDialogResult;

    public static CancelBookingDialog newInstance(Context context
            , OnTripActivity onTripActivity, CancelBookingDialogResult cancelBookingDialogResult){
        CancelBookingDialog cancelBookingDialog = new CancelBookingDialog();
        cancelBookingDialog.mContext = context;
        cancelBookingDialog.mOnTripActivity = onTripActivity;
        cancelBookingDialog.mCancelBookingDialogResult = cancelBookingDialogResult;
        return cancelBookingDialog;
    }

    public interface CancelBookingDialogResult{
        void onYesButtonClick();
    }

    /**
     * Each call inflates a fresh binding and dialog, replacing the fields left by any earlier
     * call.
     */
    public void show() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        // Back and outside taps do nothing, so the two buttons are the only way out.
        alertDialogBuilder.setCancelable(false);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_cancel_booking, null, false);

        mViewModel = new ViewModelProvider(mOnTripActivity).get(CancelBookingDialogViewModel.class);
        // init runs on every show, on the same activity-scoped instance.
        mViewModel.init();

        mDialogBinding.setViewModel(mViewModel);

        alertDialogBuilder.setView(mDialogBinding.getRoot());
        dialogButtonOK = mDialogBinding.dialogButtonOK;
        btn_close = mDialogBinding.btnClose;

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is six sevenths of the screen in integer pixels: 1080 px gives 6480 / 7 = 925 px.
        // Height wraps the content.
        alertDialog.getWindow().setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();

        //******************Button Clicks***************************//
        onYesButtonClick(alertDialog);
        // Listeners are set after show, on button views already taken from the binding.
        onNoButtonClick(alertDialog);
    }

    private void onNoButtonClick(AlertDialog alertDialog) {
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void onYesButtonClick(AlertDialog alertDialog) {
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so the caller acts while the dialog is still on screen.
                mCancelBookingDialogResult.onYesButtonClick();
                alertDialog.dismiss();
            }
        });
    }
}
