/*
 * Presents a full-width dialog with one row each for location, notification, physical-activity and
 * draw-over-apps permission, and turns each granted row's button grey, disabled and labelled
 * granted. intiView sets the texts, hides the rows the running SDK does not need, and registers a
 * multi-permission launcher and an overlay-settings launcher. onClick routes each button either to
 * the runtime prompt or to the app's settings page. onResume re-checks every permission each time
 * the user comes back, and dismisses the dialog once all are granted unless isOverlaySettingOpen
 * is set. After overlay permission is granted and MiuiUtils.isMiUi() is true, an extra bottom
 * sheet opens a permission editor and clears that flag.
 */
package com.torvalor.ovdriver.view.dialog.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.utils.MiuiUtils;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.PermissionDialogBinding;

import java.util.Map;

public class PermissionDialog extends DialogFragment implements View.OnClickListener {
    private PermissionDialogBinding mPermissionBinding;
    private Activity activity;
    /**
     * Set when the overlay button is tapped and MiuiUtils.isMiUi() is true, which keeps onResume
     * from dismissing while the extra editor step is pending. It is cleared once the user taps OK
     * on the bottom sheet.
     */
    private boolean isOverlaySettingOpen;
    OVMessageBottomSheet displayPopUpPermissionBottomSheet;
    private ActivityResultLauncher<String[]> onRequestResultLauncher;
    private ActivityResultLauncher<Intent> overlayResultLauncher;
    /**
     * Filled from the "ALERT_MSG" argument. When it is absent or empty, alertTxt is hidden.
     */
    private String alertMsg;

    /**
     * The activity is only used for its package name in the MIUI editor intent. A dialog the
     * system recreates takes its host activity.
     */
    public static PermissionDialog newInstance(Activity activity) {
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.activity = activity;
        return permissionDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = requireActivity();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        // getWindow can return null, so the window is only styled when it exists.
        if (null != mDialog.getWindow()) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)));
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return mDialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onResume, so the message is ready when onResume applies it to
        // alertTxt.
        if (getArguments() != null) {
            alertMsg = getArguments().getString("ALERT_MSG");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Size is reapplied on every resume, once the window exists, giving full width and
            // content height.
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
        // For example, on a device where isMiUi is false and all permissions are granted, the flag
        // is false and the dialog closes. Where isMiUi is true, the flag keeps it open until OK on
        // the sheet clears the flag, and the next resume closes it.
        if (Utility.isAllPermissionAreGranted(requireActivity()) && !isOverlaySettingOpen) {
            dismiss();
        }

        // These checks only ever switch a button to granted and never back, so buttons that were
        // disabled earlier stay disabled.
        if (Utility.checkLocationPermission(requireActivity())) {
            mPermissionBinding.locationPermissionBtn.setEnabled(false);
            mPermissionBinding.locationPermissionBtn.setBackgroundResource(R.drawable.fill_rounded_gray_disable);
            mPermissionBinding.locationPermissionBtn.setText(R.string.granted);
            mPermissionBinding.imageLocation.setVisibility(View.GONE);
        } else {
            // The explanatory image appears only on Q and later while location is not granted. It
            // is loaded from the app setting's image URL, and the loading drawable is used both as
            // placeholder and on error.
            mPermissionBinding.imageLocation.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? View.VISIBLE : View.GONE);
            Glide.with(this).load(AppInstance.getAppInstance().getAppSetting().getPermissionImage()).placeholder(R.drawable.please_wait_loading).error(R.drawable.please_wait_loading).into(mPermissionBinding.imageLocation);
        }

        if (Utility.checkNotificationPermission(requireActivity())) {
            mPermissionBinding.notificationPermissionBtn.setEnabled(false);
            mPermissionBinding.notificationPermissionBtn.setBackgroundResource(R.drawable.fill_rounded_gray_disable);
            mPermissionBinding.notificationPermissionBtn.setText(R.string.granted);
        }

        if (Utility.checkActivityRecognitionPermission(requireActivity())) {
            mPermissionBinding.physicalActivityPermissionBtn.setEnabled(false);
            mPermissionBinding.physicalActivityPermissionBtn.setBackgroundResource(R.drawable.fill_rounded_gray_disable);
            mPermissionBinding.physicalActivityPermissionBtn.setText(R.string.granted);
        }

        if (Settings.canDrawOverlays(requireContext())) {
            mPermissionBinding.overlayAllowBtn.setEnabled(false);
            mPermissionBinding.overlayAllowBtn.setBackgroundResource(R.drawable.fill_rounded_gray_disable);
            mPermissionBinding.overlayAllowBtn.setText(R.string.granted);
        }

        mPermissionBinding.alertTxt.setVisibility((alertMsg != null && !alertMsg.isEmpty()) ? View.VISIBLE : View.GONE);
        mPermissionBinding.alertTxt.setText(alertMsg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPermissionBinding = DataBindingUtil.inflate(inflater, R.layout.permission_dialog,
                container, false);
        intiView();
        return mPermissionBinding.getRoot();
    }

    private void intiView() {
        // Html.fromHtml renders the markup in both string resources as styled text.
        mPermissionBinding.descriotionLoactionTxt.setText(Html.fromHtml(getString(R.string.allow_all_the_time_permission_msg)));
        mPermissionBinding.overlayPermissionTxt.setText(Html.fromHtml(getString(R.string.msg_overlay_background_permission)));
        mPermissionBinding.locationPermissionBtn.setOnClickListener(this);
        mPermissionBinding.notificationPermissionBtn.setOnClickListener(this);
        mPermissionBinding.overlayAllowBtn.setOnClickListener(this);
        mPermissionBinding.physicalActivityPermissionBtn.setOnClickListener(this);
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU, and ACTIVITY_RECOGNITION
        // only from Q, so each row is hidden on older versions.
        mPermissionBinding.notificationPermissionLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? View.VISIBLE : View.GONE);
        mPermissionBinding.physicalPrmissionLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? View.VISIBLE : View.GONE);

        // registerForActivityResult must be called before the fragment is started, which
        // onCreateView satisfies. A toast is shown for each requested permission that came back
        // denied, and keys missing from the map are ignored.
        onRequestResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
            if (map.containsKey(Manifest.permission.ACCESS_FINE_LOCATION) && Boolean.FALSE.equals(map.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
                Utility.showToast(requireContext(), getString(R.string.err_location_permission_required));
            }
            if (map.containsKey(Manifest.permission.POST_NOTIFICATIONS) && Boolean.FALSE.equals(map.get(Manifest.permission.POST_NOTIFICATIONS))) {
                Utility.showToast(requireContext(), getString(R.string.err_notification_permission_required));
            }
            if (map.containsKey(Manifest.permission.ACTIVITY_RECOGNITION) && Boolean.FALSE.equals(map.get(Manifest.permission.ACTIVITY_RECOGNITION))) {
                Utility.showToast(requireContext(), getString(R.string.physical_activity_permission));
            }
        });

        // The result code is ignored, and only Settings.canDrawOverlays decides what happens. If
        // the permission is still missing, nothing happens and the button stays enabled.
        overlayResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (Settings.canDrawOverlays(requireActivity())) {
                // MIUI needs an extra permission grant in its own security center
                if (MiuiUtils.isMiUi()) {
                    displayPopUpPermissionBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                        @Override
                        public void callConfirmationDialogPositive() {
                            try {
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                // The package name comes from the activity kept by newInstance or
                                // onCreate.
                                intent.putExtra("extra_pkgname", activity.getPackageName());
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // If that editor cannot be found, the call takes the false path
                                // and opens this app's details settings instead.
                                requestUserForPermission(false, null);
                            }
                            // The flag is cleared on both paths, so the next onResume may dismiss
                            // the dialog.
                            isOverlaySettingOpen = false;
                        }

                        @Override
                        public void callConfirmationDialogNegative() {

                        }
                    }, getString(R.string.app_name), getString(R.string.msg_other_permission), getString(R.string.btn_ok), "", false, false, true);
                    displayPopUpPermissionBottomSheet.show(getParentFragmentManager(), displayPopUpPermissionBottomSheet.getTag());
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_permission_btn:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later, while background location is not granted, the button skips
                    // the runtime prompt and opens this app's details settings directly.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    } else {
                        // When the system reports that no rationale should be shown,
                        // requestUserForPermission opens settings instead of prompting. That
                        // includes before the permission has ever been asked.
                        requestUserForPermission(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION), Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                } else {
                    requestUserForPermission(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION), Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case R.id.notification_permission_btn:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    requestUserForPermission(shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS), Manifest.permission.POST_NOTIFICATIONS);
                break;
            case R.id.overlay_allow_btn:
                doCheckOverlayPermission();
                break;
            case R.id.physical_activity_permission_btn:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestUserForPermission(shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION), Manifest.permission.ACTIVITY_RECOGNITION);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A true shouldShowRequest launches the system prompt for the single permission given. A false
     * one opens this app's details settings page, and the permission argument is then unused.
     */
    private void requestUserForPermission(boolean shouldShowRequest, String permission) {

        if (shouldShowRequest) {
            // permission is null only on the false path, from the MIUI fallback.
            onRequestResultLauncher.launch(new String[]{permission});
        } else {
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and the recents list once the user leaves it.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        }
    }

    private void doCheckOverlayPermission() {
        // The flag is set before launching, so the resume that follows the return from overlay
        // settings does not dismiss the dialog before the extra step.
        isOverlaySettingOpen = MiuiUtils.isMiUi();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireActivity().getPackageName()));
        overlayResultLauncher.launch(intent);
    }

    @Override
    public void onPause() {
        // The sheet is closed whenever this dialog pauses. If it closes without OK being tapped,
        // isOverlaySettingOpen stays set.
        if (displayPopUpPermissionBottomSheet != null)
            displayPopUpPermissionBottomSheet.dismiss();
        super.onPause();
    }
}
