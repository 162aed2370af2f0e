/*
 * Shows a bottom sheet with a permission checkbox and an OK button that can't be dismissed any
 * other way. Tapping OK passes the checkbox state to a PermissionCheckResult listener and closes
 * the sheet. The listener comes from the constructor, or, when the system rebuilds the sheet
 * through the empty constructor, from Utility.fragmentBeside in onCreate.
 */
package com.torvalor.ovdriver.view.fragment.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.FragmentPermissionBottomsheetBinding;

/*  Bottom sheet that reports whether the permission grant box was checked */

public class PermissionBottomsheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "PermissionBottomsheetFragment";
    private PermissionCheckResult mPermissionCheckResult;

    // Binding
    private FragmentPermissionBottomsheetBinding mViewBinding;


    /** The system recreates the sheet through this one. */
    public PermissionBottomsheetFragment() {
    }

    /**
     * Used when opening the sheet directly with the listener that receives the result.
     */
    public PermissionBottomsheetFragment(PermissionCheckResult permissionCheckResult) {
        mPermissionCheckResult = permissionCheckResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated sheet gets its listener back from the screen beside it that opened it.
        if (mPermissionCheckResult == null) {
            mPermissionCheckResult = Utility.fragmentBeside(this, PermissionCheckResult.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_permission_bottomsheet, null, false);
        // With back and outside taps disabled, the OK button is the only way to close the sheet,
        // so the listener gets an answer each time it closes.
        setCancelable(false);
        mViewBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPermissionCheckResult.isPermissionGrantCheck(mViewBinding.checkPermissionGrant.isChecked());
                dismiss();
            }
        });
        return mViewBinding.getRoot();
    }


    /**
     * Receives true when the grant box was checked as OK was tapped, and false otherwise.
     */
    public interface PermissionCheckResult {
        void isPermissionGrantCheck(boolean isCheck);
    }


}
