/*
 * Shows the driver's reward-point balance and redemption history, loaded a page at a time, and
 * runs the redeem flow. Every request goes through MyRewardsViewModel, and each status comes back
 * on one LiveData observer into onAPIResponseHandler. That handler dispatches on the request ID
 * that was sent: 1002 for history, 1001 for account details, 1003 for the point value and 1004 for
 * the redeem request. Each resume loads history, and the first history response then starts the
 * account fetch. Redeeming sends 1003, then opens a TransactionDetailsBottomsheetFragment whose
 * continue callback sends 1004, and a successful 1004 reloads history.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityMyRewardsBinding;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.payment.pojo.BankDetailResponse;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;
import com.torvalor.ovdriver.view.adapter.RewardRecyclerAdapter;
import com.torvalor.ovdriver.view.fragment.dashboard.account.rewards.TransactionDetailsBottomsheetFragment;
import com.torvalor.ovdriver.viewmodel.dashboard.account.MyRewardsViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyRewardsActivity extends AppCompatActivity implements APIResponseHandler, TransactionDetailsBottomsheetFragment.TransactionDetailsBottomsheetResult {
    private static final String TAG = "MyRewardsActivity";
    /**
     * Each history response replaces this list, and the redeem check reads its first item. It
     * starts empty so the adapter can be built in onCreate before any data arrives.
     */
    private ArrayList<RewardTransaction> mRewardTransactions = new ArrayList<>();
    private ActivityMyRewardsBinding mActivityRedeemBinding;
    private Driver mAppDriverInstance;
    private RewardRecyclerAdapter mRewardRecyclerAdapter;
    private RecyclerView mRewardRecycler;
    private MyRewardsViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private Account mAccount;
    /**
     * Both buttons share this field, so a tap on either one blocks taps on the other until the
     * threshold has passed.
     */
    private long mLastClickTime = 0;
    private TextView mBtnAccount;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * These are refilled from the layout manager on every scroll event to detect when the last row
     * is on screen.
     */
    private int currentItems, totalItems, scrollOutItems;
    /**
     * isLoadMoreDataCalled stops the scroll listener from asking for the next page while one is loading.
     * isFirstTimeCall makes the account-details request run only after the first history response
     * of each resume.
     */
    private boolean isScrolling = false, isLoadMoreDataCalled = false, isFirstTimeCall = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The driver is reread on every resume rather than kept from onCreate, so the balance
        // shown comes from the current AppInstance driver.
        mAppDriverInstance = AppInstance.getAppDriverInstance(this);

        String rewardPoints = Long.toString(mAppDriverInstance.getRewardPoints());

        mActivityRedeemBinding.textRewardPoint.setText(rewardPoints);

        // Drivers registered by a vendor cannot reach the redeem or account actions from this
        // screen.
        if (mAppDriverInstance.getIsRegisterByVendor()) {
            mActivityRedeemBinding.btnRedeem.setVisibility(View.GONE);
            mActivityRedeemBinding.btnAccount.setVisibility(View.GONE);
        }

        if (Utility.isNetworkAvailable(this)) {
            // The flag is reset before each resume's history load so the account details are
            // fetched again after it; with no network neither request runs.
            isFirstTimeCall = true;
            mViewModel.doGetRewardHistory(true, mAppDriverInstance.getReferralCode(), 1002);
        }

    }

    private void initialize() {
        mActivityRedeemBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_rewards);

        mViewModel = new ViewModelProvider(this).get(MyRewardsViewModel.class);

        mViewModel.init();

        mActivityRedeemBinding.setViewModel(mViewModel);

        // The dialog is built before any request is sent, because a LOADING status shows it.
        mProgressDialog = new LoadingProgressBarDialog.Builder().
                setContext(this).
                setMessage(getString(R.string.please_wait)).
                build();

        mBtnAccount = mActivityRedeemBinding.btnAccount;
        mRewardRecycler = mActivityRedeemBinding.rewardHistory;

        setUpAdapter();

        // Every status of every request arrives here, so one handler serves all request IDs.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Both listeners are attached once and read mViewModel and mAccount at click time, so they
        // see data that loads later.
        onAddAccountButtonClick();
        onRedeemButtonClick();
    }

    private void onAddAccountButtonClick() {
        mBtnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent addAccountIntent = new Intent(MyRewardsActivity.this, AddAccountActivity.class);

                // The button label decides the action: the add-account string opens the add flow,
                // and any other label sends mAccount with the change action. mAccount stays null
                // until a 1001 response arrives.
                if (mBtnAccount.getText().toString().equals(getString(R.string.btn_add_account))) {
                    addAccountIntent.putExtra("KEY_ACCOUNT_ACTION", getString(R.string.btn_add_account));
                } else {
                    addAccountIntent.putExtra("KEY_ACCOUNT_DATA", mAccount);

                    addAccountIntent.putExtra("KEY_ACCOUNT_ACTION", getString(R.string.btn_change_account));
                }
                startActivity(addAccountIntent);
            }
        });
    }

    public void onRedeemButtonClick() {
        mActivityRedeemBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The driver is reread at click time so the blocked flag and point balance are
                // current.
                mAppDriverInstance = AppInstance.getAppDriverInstance(MyRewardsActivity.this);

                if (mAppDriverInstance.getIsBlocked()) {

                    Utility.showToast(MyRewardsActivity.this, getString(R.string.msg_bloked));

                } else {
                    if (Utility.isNetworkAvailable(MyRewardsActivity.this)) {
                        if (mAppDriverInstance.getIsDriverDocumentAndCabDocumentVerified()) {
                            // The balance must be strictly greater than the minimum: with a
                            // minimum of 500, a balance of 500 is refused and 501 goes ahead.
                            if (mAppDriverInstance.getRewardPoints() > AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire()) {
                                // In this class the view model's account number is set only by a
                                // 1001 response with a non-empty number, so redeeming needs that
                                // fetch to have succeeded.
                                if (mViewModel.getAccount().getAccountNo() != null && !mViewModel.getAccount().getAccountNo().isEmpty()) {
                                    // With no history the request goes ahead; otherwise only the
                                    // status of the item at index 0 is checked.
                                    if (mRewardTransactions.size() > 0) {

                                        // Check if previous transaction is successful then allowed to apply new request
                                        if ("SUCCESSFULL".equals(mRewardTransactions.get(0).getStatus())) {

                                            mViewModel.doGetCostPerRewardPoint(1003);
                                        } else {
                                            Utility.showToast(MyRewardsActivity.this, getString(R.string.msg_previous_transaction_pending));
                                        }
                                    } else
                                        mViewModel.doGetCostPerRewardPoint(1003);
                                } else
                                    Utility.showToast(MyRewardsActivity.this, getString(R.string.err_no_account_add));
                            } else {
                                Utility.showToast(MyRewardsActivity.this, getString(R.string.err_no_minimum_rewards_available, AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire()));
                            }
                        } else {
                            Utility.showToast(MyRewardsActivity.this, getString(R.string.msg_document_not_verified));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING only shows the dialog; SUCCESS and ERROR both dismiss it and hide the bottom
        // loader.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mViewModel.bottomLoading.set(View.GONE);
                mProgressDialog.dismiss();

                switch (apiResponse.requestID) {

                    case 1002:
                        // The flag is cleared on any history response so the next scroll to the
                        // end can ask for another page.
                        isLoadMoreDataCalled = false;

                        // A String payload only shows the empty-list text and leaves the adapter's
                        // current rows in place.
                        if (apiResponse.data instanceof String) {
                            mViewModel.emptyListMsgVisibility.set(View.VISIBLE);
                            String error = (String) apiResponse.data;

                        } else {
                            // The adapter is refreshed only with a non-empty list, so an empty
                            // result shows the empty message without touching the rows.
                            mRewardTransactions = (ArrayList<RewardTransaction>) apiResponse.data;

                            if (mRewardTransactions == null || mRewardTransactions.isEmpty()) {
                                mViewModel.emptyListMsgVisibility.set(View.VISIBLE);
                            } else {
                                mViewModel.emptyListMsgVisibility.set(View.GONE);
                                mRewardRecyclerAdapter.updateList(mRewardTransactions);
                                mRewardRecyclerAdapter.notifyDataSetChanged();
                            }
                        }

                        // Account details are requested once per resume, chained after the
                        // first history response.
                        if (Utility.isNetworkAvailable(this) && isFirstTimeCall) {
                            // The flag is cleared before the call, so the history response that
                            // follows a redeem or a scroll page does not fetch the details again.
                            isFirstTimeCall = false;
                            mViewModel.doGetAccountDetails(AppInstance.getAppDriverInstance(this).getReferralCode(), 1001);
                        }

                        break;

                    case 1001:
                        BankDetailResponse accountResponse = (BankDetailResponse) apiResponse.data;
                        // The raw account is kept for the change-account intent and the redeem
                        // request, even when its number is empty.
                        mAccount = accountResponse.getData().getAccountDetails();

                        if (mAccount != null && mAccount.getAccountNo() != null && !mAccount.getAccountNo().isEmpty()) {
                            mViewModel.isAccountAvailable.set(true);
                            // Number and IFSC are copied into the view model's account, which the
                            // redeem check reads.
                            mViewModel.getAccount().setAccountNo(mAccount.getAccountNo());
                            mViewModel.getAccount().setIfscCode(mAccount.getIfscCode());
                        } else {
                            mViewModel.isAccountAvailable.set(false);
                        }
                        break;

                    case 1003:
                        // This is a direct cast, so the 1003 payload has to be a Double.
                        double rewardPointValue = (double) apiResponse.data;

                        calculateRewardAmountAndShow(rewardPointValue);
                        break;

                    case 1004:
                        OVMessageBottomSheet sheet = OVMessageBottomSheet.newInstance(null,
                                getString(R.string.title_redeem_successful), getString(R.string.msg_successfully_process_redeem),
                                getString(R.string.btn_ok),
                                null, false, false, true);

                        sheet.show(getSupportFragmentManager(), sheet.getTag());

                        // After a redeem, the displayed balance and mAppDriverInstance are both
                        // set to the minimum requirement rather than to a value read back from the
                        // server.
                        long minimumRequiredReward = AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire();

                        mActivityRedeemBinding.textRewardPoint.setText("" + minimumRequiredReward);
                        mAppDriverInstance.setRewardPoints(minimumRequiredReward);

                        // History is reloaded as on resume; isFirstTimeCall is already false, so
                        // no account fetch follows.
                        mViewModel.doGetRewardHistory(true, mAppDriverInstance.getReferralCode(), 1002);
                        break;
                }

                break;
            case ERROR:
                // Clearing the flag lets a failed page be requested again on the next scroll to
                // the end.
                mProgressDialog.dismiss();
                mViewModel.bottomLoading.set(View.GONE);
                isLoadMoreDataCalled = false;
                break;


        }
    }

    private void calculateRewardAmountAndShow(double rewardPointValue) {

        // The sheet gets this activity as its result listener, which is how onContinueButtonClick
        // is reached.
        TransactionDetailsBottomsheetFragment fragment = new TransactionDetailsBottomsheetFragment(this, rewardPointValue);

        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void setUpAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(this);

        mRewardRecycler.setLayoutManager(mLinearLayoutManager);
        mRewardRecycler.setHasFixedSize(true);

        mRewardRecyclerAdapter = new RewardRecyclerAdapter(this, mRewardTransactions);
        mRewardRecycler.setAdapter(mRewardRecyclerAdapter);

        mRewardRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the touch-scroll state arms the page load, and reaching the end disarms it
                // again.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = mLinearLayoutManager.getChildCount();
                totalItems = mLinearLayoutManager.getItemCount();
                scrollOutItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                // The end is reached when visible rows plus the first visible position equal the
                // item count: 5 visible rows starting at position 15 of 20 give 5 + 15 = 20.
                if (isScrolling &&
                        (currentItems + scrollOutItems == totalItems)) {
                    // Scrolling was done and reached to at the end
                    isScrolling = false;

                    // isLoadMoreDataCalled stays set until a 1002 response or an error arrives, so
                    // repeated scroll events at the end send only one request.
                    if (mViewModel.hasMoreData()) {
                        if (!isLoadMoreDataCalled && Utility.isNetworkAvailable(MyRewardsActivity.this)) {
                            mViewModel.doGetRewardHistory(false, mAppDriverInstance.getReferralCode(), 1002);
                            isLoadMoreDataCalled = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onContinueButtonClick(RewardTransaction mRewardTransaction) {
        // The ID is the formatted time, on a 24-hour clock down to the millisecond, followed by
        // the referral code.
        String TRANSACTION_DATE_FORMAT = "yyMMddHHmmssSSS";

        SimpleDateFormat dateFormat = new SimpleDateFormat(TRANSACTION_DATE_FORMAT, Locale.UK);
        // Locale.UK fixes the formatting locale so the digits do not depend on the device; fifteen
        // timestamp characters come before the code.
        String transactionID = dateFormat.format(new Date()) + mAppDriverInstance.getReferralCode();

        mRewardTransaction.setUserCode(mAppDriverInstance.getReferralCode());
        // mAccount holds whatever the last 1001 response gave, or null if none has arrived.
        mRewardTransaction.setAccountDetails(mAccount);
        mRewardTransaction.setId(transactionID);

        // The minimum point setting is sent with the request, and its 1004 response is handled in
        // onAPIResponseHandler.
        mViewModel.doRequestForRedeem(mAppDriverInstance.getDriverId(), mRewardTransaction,
                AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire(),
                1004);
    }
}
