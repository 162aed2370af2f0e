/*
 * Builds a two-button screen in code and returns one image as a cached copy. On the camera path,
 * onCameraClicked requests any camera permissions not yet held. openCamera then inserts an empty
 * media store entry and hands its Uri to the camera app, and the mTakePicture callback copies the
 * shot through returnImage and deletes the entry. On the gallery path, the picker's Uri goes
 * straight to returnImage. mCaptureUri links launching the camera to its result, and it is kept
 * across recreation through the saved instance state.
 */
package com.app.customcameraandgallery;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Lets the user take a picture with the camera or pick an image from the gallery. The image is
 * copied into the app's cache and returned with RESULT_OK as a file Uri under "USER_SELECTED_URI",
 * so it stays readable after this screen is gone. Back or a cancelled pick gives RESULT_CANCELED.
 */
public class CameraActivity extends ComponentActivity {

    public static final String USER_SELECTED_URI = "USER_SELECTED_URI";
    private static final String KEY_CAPTURE_URI = "capture_uri";

    /**
     * The media store entry the camera writes into. It is set in openCamera and cleared when the
     * TakePicture result arrives or when the insert fails.
     */
    private Uri mCaptureUri;

    /**
     * The launchers are registered as field initializers because registration has to happen before
     * the activity is started.
     */
    private final ActivityResultLauncher<Uri> mTakePicture = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), taken -> {
                // The pending Uri is taken and cleared first, so a later result cannot copy or
                // delete the same entry twice. A null here means no capture is pending and there
                // is nothing to delete.
                Uri captured = mCaptureUri;
                mCaptureUri = null;
                if (captured == null) return;
                if (Boolean.TRUE.equals(taken)) {
                    returnImage(captured);
                }
                // The camera wrote into a media store entry of ours; only the copy is kept.
                getContentResolver().delete(captured, null, null);
            });

    private final ActivityResultLauncher<String> mPickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) returnImage(uri);
            });

    /**
     * Every requested permission must be granted; the first refusal shows the message and returns
     * without opening the camera.
     */
    private final ActivityResultLauncher<String[]> mCameraPermissions = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                    if (!Boolean.TRUE.equals(entry.getValue())) {
                        Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                openCamera();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending capture Uri so the camera result can still be handled after the
        // activity was recreated while the camera app was in front.
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; for example, density 2.0 gives 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        Button camera = new Button(this);
        camera.setText("Camera");
        camera.setOnClickListener(v -> onCameraClicked());
        Button gallery = new Button(this);
        gallery.setText("Gallery");
        // The picker offers only image MIME types. A cancelled pick delivers null, which the
        // callback ignores.
        gallery.setOnClickListener(v -> mPickImage.launch("image/*"));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(camera, params);
        layout.addView(gallery, params);
        setContentView(layout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CAPTURE_URI, mCaptureUri);
    }

    private void onCameraClicked() {
        // Collects only the permissions not yet granted. When none are missing, the camera opens
        // without a request dialog.
        ArrayList<String> missing = new ArrayList<>();
        // Before Android 10 a media store entry needs the storage write permission.
        String[] needed = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.CAMERA};
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            openCamera();
        } else {
            mCameraPermissions.launch(missing.toArray(new String[0]));
        }
    }

    private void openCamera() {
        ContentValues values = new ContentValues();
        // The name comes from the current time in milliseconds (IMG_<millis>.jpg), so consecutive
        // captures get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // insert may return null or throw; both cases leave mCaptureUri null, which is
            // reported below as camera not available.
            mCaptureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            mCaptureUri = null;
        }
        if (mCaptureUri == null) {
            Toast.makeText(this, "Camera is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        mTakePicture.launch(mCaptureUri);
    }

    private void returnImage(Uri source) {
        // The extension comes from the source's MIME type, so image/png gives png. When no
        // extension is found, the copy is named .jpg.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(source));
        File dir = new File(getCacheDir(), "camera_and_gallery");
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // A null stream or a folder that cannot be created is raised as an exception so it
            // takes the same path as a read failure: a toast, no result, and the screen stays
            // open.
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) throw new java.io.IOException("no image");
            try (OutputStream out = new FileOutputStream(target)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after a full copy. The returned file Uri points at the cached copy, not at
        // the source.
        setResult(RESULT_OK, new Intent().putExtra(USER_SELECTED_URI, Uri.fromFile(target)));
        finish();
    }
}
