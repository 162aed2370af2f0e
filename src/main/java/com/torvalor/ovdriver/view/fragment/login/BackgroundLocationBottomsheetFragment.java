/*
 * A bottom sheet that cannot be cancelled and asks the user to agree to background location use.
 * Pressing OK with the agreement box ticked reports to a PermissionCheckResult callback and closes
 * the sheet; without the tick it only shows a toast and stays open. The callback comes from
 * newInstance, or failing that from the parent fragment or host activity when either one
 * implements the interface.
 */
package com.torvalor.ovdriver.view.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.BottomsheetFragmentBackgroundLocationBinding;

public class BackgroundLocationBottomsheetFragment extends BottomSheetDialogFragment {

    /**
     * Usable as the fragment tag when this sheet is shown through a fragment manager.
     */
    public final static String TAG = "BackgroundLocationBottomsheetFragment";

    /**
     * Set only by newInstance and not stored in the arguments, so a fragment rebuilt by the system
     * through the empty constructor has it null and the click handler falls back to the parent or
     * activity.
     */
    private PermissionCheckResult mPermissionCheckResult;

    public interface PermissionCheckResult {
        /**
         * The click handler passes the checkbox state, which is always true at that point.
         */
        void isAgreeChecked(boolean mIsBackgroundLocationPermissionGranted);
    }

    public static BackgroundLocationBottomsheetFragment newInstance(PermissionCheckResult mPermissionCheckResult) {
        BackgroundLocationBottomsheetFragment fragment = new BackgroundLocationBottomsheetFragment();
        fragment.mPermissionCheckResult = mPermissionCheckResult;
        return fragment;
    }

    private BottomsheetFragmentBackgroundLocationBinding mViewBinding;

    public BackgroundLocationBottomsheetFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so no container layout params are applied to the root.
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.bottomsheet_fragment_background_location,null,false);

        // Blocks back presses and outside taps, so the sheet closes only through the OK button.
        setCancelable(false);

        mViewBinding.btnOk
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewBinding.checkPermissionGrant.isChecked()) {
                            PermissionCheckResult callback = mPermissionCheckResult;
                            // The parent fragment is preferred over the activity when both
                            // implement the interface.
                            if (callback == null && getParentFragment() instanceof PermissionCheckResult) {
                                callback = (PermissionCheckResult) getParentFragment();
                            } else if (callback == null && getActivity() instanceof PermissionCheckResult) {
                                callback = (PermissionCheckResult) getActivity();
                            }
                            // If no callback is found, the sheet still dismisses without
                            // reporting.
                            if (callback != null) {
                                callback.isAgreeChecked(mViewBinding.checkPermissionGrant.isChecked());
                            }
                            dismiss();
                        } else {
                            Utility.showToast(getContext(),getString(R.string.msg_agree));
                        }
                    }
                });

        return mViewBinding.getRoot();
    }

}
