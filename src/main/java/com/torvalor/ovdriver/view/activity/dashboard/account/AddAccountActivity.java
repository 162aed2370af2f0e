/*
 * Adds or changes the driver's payout account details: account number, a repeated confirmation of
 * it, and IFSC code. The mode comes from the KEY_ACCOUNT_ACTION extra. It sets the title, the
 * header and whether the submit button is shown. The layout binds to AddAccountViewModel, whose
 * account the submit handler checks in a fixed order before calling doAddAccount with request ID
 * 1029. A SUCCESS for 1029 shows a mode-specific toast and closes the screen.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityAddAccountBinding;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.viewmodel.dashboard.account.AddAccountViewModel;

public class AddAccountActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = AddAccountActivity.class.getSimpleName();
    private ActivityAddAccountBinding mActivityAddAccountBinding;

    private AddAccountViewModel mViewModel;

    private AlertDialog mProgressDialog;

    /**
     * Shared by both click handlers, so a tap on either one blocks taps on the other until the
     * threshold passes.
     */
    private long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    public void initialize(){
        mActivityAddAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_account);
        mViewModel = new ViewModelProvider(this).get(AddAccountViewModel.class);

        if (getIntent() != null) {
            // May be null in add mode; change mode dereferences it, so it needs the extra.
            Account account = getIntent().getParcelableExtra("KEY_ACCOUNT_DATA");
            // Any other action value, including a missing one, selects change mode.
            if (getString(R.string.btn_add_account).equals(getIntent().getStringExtra("KEY_ACCOUNT_ACTION"))) {
                getSupportActionBar().setTitle(getString(R.string.title_add_account));
                mActivityAddAccountBinding.header.setText(getString(R.string.title_add_account));
                mActivityAddAccountBinding.btnSubmit.setVisibility(View.VISIBLE);
            } else {
                getSupportActionBar().setTitle(getString(R.string.title_change_account));
                mActivityAddAccountBinding.btnSubmit.setText(getString(R.string.title_change_account));
                mActivityAddAccountBinding.header.setText(getString(R.string.title_change_account));
                // Pre-fills the confirmation with the current number, so the match check passes
                // unless either field is edited.
                account.setConformAccountNo(account.getAccountNo());
                // Hides the submit button in change mode, so onAddAccountButtonClick cannot be
                // reached from it there.
                mActivityAddAccountBinding.btnSubmit.setVisibility(View.GONE);
            }
            // The view model receives the account, which may be null, and the layout then edits it
            // through data binding.
            mViewModel.init(account);
        } else {
            mViewModel.init(null);
        }

        mActivityAddAccountBinding.setViewModel(mViewModel);

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
    }

    public void onAddAccountButtonClick(View view) {
        // Example: with a threshold T, a tap at 1000 ms is handled and a second tap at 1000 + T −
        // 1 ms returns here without updating the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The view model's account carries whatever the bound fields currently hold. If it is
        // null, nothing is validated or sent.
        Account account = mViewModel.account;
        if (account != null) {
            // Only the first failing check shows its message: number, then confirmation, then
            // match, then IFSC, then the terms checkbox.
            if (account.getAccountNo() == null || account.getAccountNo().isEmpty()) {
                Utility.showToast(this, getString(R.string.err_empty_accountno_field));
            } else if (account.getConformAccountNo() == null || account.getConformAccountNo().isEmpty()) {
                Utility.showToast(this, getString(R.string.err_empty_conform_account_field));
            } else if (!account.getAccountNo().trim().equals(account.getConformAccountNo().trim())) {
                Utility.showToast(this, getString(R.string.err_valid_conform_account_field));
            } else if (account.getIfscCode() == null || account.getIfscCode().isEmpty()) {
                Utility.showToast(this, getString(R.string.err_empty_ifsc_code));
            } else if (!mActivityAddAccountBinding.termsAndCondition.isChecked()) {
                Utility.showToast(this, getString(R.string.err_check_terms_and_conditions));
            } else {
                // With no network the submission is skipped silently.
                if (Utility.isNetworkAvailable(this)) {
                    // Sends the driver's referral code with the account. Request ID 1029 is the
                    // one the SUCCESS branch checks.
                    mViewModel.doAddAccount(account,
                            AppInstance.getAppDriverInstance(this).getReferralCode(), 1029);
                }
            }
        }
    }

    public void onTAndCViewClicked(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.tAndCView:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.t_and_c_url))));
                break;
            case R.id.privacyPolicyView:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy__url))));
                break;
        }

    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // Handles every state of the request
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();

                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                // Only a success for request 1029 closes the screen; other successes just dismiss
                // the dialog.
                if (apiResponse.requestID == 1029 && getIntent() != null) {
                    // Uses the same action extra as initialize to choose between the added and
                    // changed messages.
                    if (getIntent().getStringExtra("KEY_ACCOUNT_ACTION").equals(getString(R.string.btn_add_account))) {
                        Utility.showToast(this, getString(R.string.msg_account_add_successfully));
                    } else {
                        Utility.showToast(this, getString(R.string.msg_account_change_successfully));
                    }
                    finish();
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
