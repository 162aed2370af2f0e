/*
 * Shows a full-width, untitled dialog with a transparent window background, an HTML-formatted
 * message and one button that notifies a caller-supplied listener and then closes. The caller
 * builds it through newInstance, which stores the listener in a public field rather than in
 * arguments. onCreateDialog configures the window before any content exists. onCreateView then
 * inflates the data-bound layout and wires the button in initData.
 */
package com.torvalor.ovdriver.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.FragmentOverlayPermissionDialogBinding;

public class OverlayPermissionDialog extends DialogFragment {
    private FragmentOverlayPermissionDialogBinding mBinding;
    public AllowPermissionListener listener;

    public static OverlayPermissionDialog newInstance(AllowPermissionListener allowPermissionListener) {
        OverlayPermissionDialog dialog = new OverlayPermissionDialog();
        dialog.listener = allowPermissionListener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Making the window background transparent leaves only the inflated layout's own
        // background visible, instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must run before the dialog's content is set, and onCreateDialog runs
        // before the fragment attaches its view, so the order here is valid.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Width fills the screen and height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned root inside the dialog
        // itself.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_overlay_permission_dialog, container, false);
        initData();
        // Back or an outside tap closes the dialog without calling the listener.
        setCancelable(true);
        return mBinding.getRoot();
    }

    private void initData() {
        // Html.fromHtml renders the markup held in the string resource as styled text.
        mBinding.msg.setText(Html.fromHtml(getString(R.string.msg_overlay_background_permission)));
        mBinding.allowPermissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller is notified before the dialog closes. A recreated dialog has no listener.
                if (listener != null) {
                    listener.onAllowOverlyPermissionClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to react once the user taps the allow button.
     */
    public interface AllowPermissionListener {
        void onAllowOverlyPermissionClick();
    }
}
