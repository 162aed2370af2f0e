/*
 * Shows the signed-in driver's profile by filling the view model's driver field, the name input
 * and the profile picture. A driver cached in AppInstance is used directly. Otherwise, when the
 * device is online, request 1011 fetches the driver for the Firebase id kept in preferences, and
 * the SUCCESS handler fills the same three things. The picture is loaded by Glide into a custom
 * bitmap target. That target shares the activity's progress dialog with the API calls: it shows
 * the dialog when the load starts and hides it when the image is ready, cleared or failed.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityEditProfileBinding;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverResponse;
import com.torvalor.ovdriver.viewmodel.dashboard.account.EditProfileViewModel;

public class EditProfileActivity extends AppCompatActivity implements APIResponseHandler {
    private final boolean mIsImageUploadingStart = false;
    private ActivityEditProfileBinding mActivityEditProfileBinding;
    /**
     * Every Glide callback below writes to this view; it is assigned in onCreate before any image
     * load can start.
     */
    private ShapeableImageView mCircleImageView;
    private EditProfileViewModel mViewModel;
    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Setup view model
        setupBinding();

        // Initialize loading progress bar
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).
                setMessage(getString(R.string.please_wait)).build();

        // This view must be set before loadProfileImage runs below, because the Glide target
        // writes into it.
        mCircleImageView = mActivityEditProfileBinding.profileImage;

        //Handling response event by observing event from view model
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(final APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        // A cached driver avoids the network call. Request 1011 is sent only when there is no
        // cache and the device is online; with neither, the screen stays empty and shows no
        // message.
        Driver driverInstance = AppInstance.getAppDriverInstance(this);
        if (driverInstance != null) {
            mViewModel.driver.set(driverInstance);
            if (driverInstance.getProfileUrl() != null) {
                loadProfileImage(driverInstance.getProfileUrl());
            }
            // The name field receives first and last name joined by one space. Java prints a null
            // part as "null", so first name "Sam" with no last name shows as "Sam null".
            mActivityEditProfileBinding.inputFirstName.setText(driverInstance.getFirstName() + " " + driverInstance.getLastName());
        } else if (Utility.isNetworkAvailable(this)) {

            String authorizedUserFirebaseId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            mViewModel.doGetDriverData(authorizedUserFirebaseId, 1011);
        }
    }

    /**
     * Setup view model with activity binding
     */
    private void setupBinding() {
        //Binding Declaration
        mActivityEditProfileBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_edit_profile);
        mViewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        // Runs before the view model is bound, so the layout binds to an initialized view model.
        mViewModel.init();
        mActivityEditProfileBinding.setViewModel(mViewModel);
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                //Show loading
                mProgressDialog.show();
                break;
            case SUCCESS:
                //Hide loading
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    //Driver data received
                    case 1011:

                        // The cast relies on the view model posting a DriverResponse for 1011; a
                        // null response leaves the screen unchanged.
                        DriverResponse driverResponse = (DriverResponse) apiResponse.data;
                        if (driverResponse != null) {

                            // The driver is reached through getData and then getDriver; this
                            // branch expects both to be present whenever the response is non-null.
                            Driver driver = driverResponse.getData().getDriver();
                            mViewModel.driver.set(driver);

                            if (driver.getProfileUrl() != null) {
                                loadProfileImage(driver.getProfileUrl());
                            }
                            mActivityEditProfileBinding.inputFirstName.setText(driver.getFirstName() + " " + driver.getLastName());
                        }
                        break;
                }
                break;
            case ERROR:
                //Hide loading
                mProgressDialog.dismiss();
                //Request Handling
                switch (apiResponse.requestID) {
                    case 1011:
                        // Only a failed driver fetch shows a toast; the fields stay as they were.
                        Utility.showToast(EditProfileActivity.this, getString(R.string.err_firestore_call_failure));
                        break;
                }
                break;
        }
    }

    //Profile Pic Dynamic Loading
    private void loadProfileImage(String driverProfileUrl) {
        // For a target passed to into, Glide calls onLoadStarted first and then, on the main
        // thread, onResourceReady or onLoadFailed, and onLoadCleared when the request is cleared.
        // Each of those last three hides the dialog that onLoadStarted showed.
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mProgressDialog.dismiss();
                mCircleImageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                mProgressDialog.dismiss();
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);

                mProgressDialog.show();
                // Shows the placeholder set below, no_image_white, while the bitmap loads.
                mCircleImageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                mProgressDialog.dismiss();
                // Because .error is set below, the error drawable shown here is no_image_white.
                mCircleImageView.setImageDrawable(errorDrawable);
            }
        };

        mCircleImageView.setTag(target);

        // An empty URL starts no load, so the dialog never appears and the view keeps its current
        // image. A null URL never reaches this line, because both callers check for null first.
        if (!driverProfileUrl.isEmpty()) {

            Glide.with(this)
                    .asBitmap()
                    .load(driverProfileUrl)
                    .error(R.drawable.no_image_white)
                    .placeholder(R.drawable.no_image_white)
                    .into(target);
        }
    }


    //region Override System Method
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity.
        finish();
        return true;
    }
    //endregion

}
