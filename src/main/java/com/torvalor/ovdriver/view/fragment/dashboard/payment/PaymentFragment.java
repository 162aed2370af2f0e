/*
 * Shows a driver's balance with the company and the transaction history, and offers three ways to
 * settle it: paying dues through Razorpay Checkout, paying dues with reward points, or requesting
 * a payout of money owed to the driver. Every view-model call carries a numeric request ID, and
 * its result returns through one LiveData observer into onAPIResponseHandler, which switches first
 * on status and then on that ID. A card payment runs as a chain: the order from request 1002 is
 * saved in preferences and checkout opens. On the next resume a static flag starts a three-minute
 * poll that checks the saved order (1010), and a captured payment is then confirmed (1004), which
 * removes the saved order. The displayed amounts are recomputed from the cached driver, its reward
 * points and the cost per point that arrives with the account details (1007).
 */
package com.torvalor.ovdriver.view.fragment.dashboard.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.gson.Gson;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.FragmentPaymentsBinding;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.payment.pojo.BankDetailResponse;
import com.torvalor.ovdriver.model.payment.pojo.BookingTransaction;
import com.torvalor.ovdriver.model.payment.pojo.Order;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.model.payment.pojo.PaymentOrderIdVerifyBaseModel;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;
import com.torvalor.ovdriver.view.activity.dashboard.account.AddAccountActivity;
import com.torvalor.ovdriver.view.activity.dashboard.payment.AllTransactionsActivity;
import com.torvalor.ovdriver.view.adapter.NewPaymentHistoryRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements the response handler, the click listener, the history adapter's load-more callback,
 * the checkout result listener and the payment sheet's result callback, so all of them route back
 * into this one instance.
 */
public class PaymentFragment extends Fragment implements APIResponseHandler, View.OnClickListener, NewPaymentHistoryRecyclerAdapter.LoadMoreClick, PaymentResultWithDataListener, TransactionDetailBottomSheet.TransactionDetailsBottomsheetResult {

    private static final String TAG = "PaymentFragment";
    private FragmentPaymentsBinding mFragmentPaymentsBinding;
    private PaymentsViewModel mViewModel;
    private AlertDialog mProgressDialog;
    /**
     * Amount chosen in the payment sheet; it is sent with order creation and again with signature
     * verification.
     */
    private double mPayableAmount;
    /**
     * True when the sheet reported a nonzero reward amount; passed on to signature verification.
     */
    private boolean mIsRewardPointUse;
    /**
     * Money value of the reward points, computed as points times mCostPerReward, and overwritten
     * by the sheet's reward amount when the driver pays.
     */
    private double mRewardAmount;
    private Driver mDriver;
    /**
     * Bank account from the 1007 response; handed to the account screen when the driver changes an
     * existing account.
     */
    private Account mAccount;
    private TextView mBtnAccount;
    private OVMessageBottomSheet paymentFailedBottomsheet;
    /**
     * Value of one reward point, taken from the 1007 response. It stays 0 until that response
     * arrives, so any balance computed earlier counts no reward value.
     */
    private double mCostPerReward;

    private RecyclerView mTransactionRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private NewPaymentHistoryRecyclerAdapter mRecyclerAdapter;
    private int currentItems, scrollOutItems, totalItems;
    /**
     * List the adapter shows; replaced with an empty transaction after a successful payout.
     */
    private BookingTransaction bookingTransaction=new BookingTransaction();
    private final ArrayList<RewardTransaction> mRewardTransactions = new ArrayList<>();
    private final boolean isScrolling = false;
    private boolean isLoadMoreDataCalled=false;
    /**
     * Amount the company owes the driver. It is set only when the computed balance is negative and
     * is sent with the payout request.
     */
    private double mRequestedAmount;
    private Boolean isCallFromHomeFrag=false;

    private AlertDialog mVerifyDialog;
    /**
     * Order read back from preferences before each status check; its order and key are reused when
     * the driver retries a failed payment.
     */
    private OrderResponse.Data mRazorPayOrderIDInfo;
    /**
     * One-second display countdown for the verify dialog; it is built in onResume and started on a
     * LOADING response while a checkout is pending.
     */
    CountDownTimer mShowRemainingTimeTimer;
    /**
     * Static, so it is shared by every instance of this fragment in the process and survives the
     * fragment being recreated while checkout is open. It is set when checkout opens and cleared
     * on a checkout error or once an order status (1010) arrives.
     */
    private static boolean isPaymentInitialiseByUser=false;

    /**
     * Shared by the account button and onClick, so any tap on either that comes within
     * AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE of the last accepted tap is ignored.
     */
    private long mLastClickTime=0;
    public PaymentFragment() {
    }


    /**
     * Stores the number under section_number; nothing in this class reads that key back.
     */
    public static PaymentFragment newInstance(int sectionNumber) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads IS_CALL_FROM_HOME_FRAGMENT into isCallFromHomeFrag, which defaults to false when there
     * are no arguments or no such key.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isCallFromHomeFrag = bundle.getBoolean("IS_CALL_FROM_HOME_FRAGMENT", false);
        }

    }

    /**
     * Inflates the binding layout and wires everything through initialize. This runs before
     * onResume, so the verify dialog and its timer label exist before any timer can tick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mFragmentPaymentsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payments, container, false);
        View root = mFragmentPaymentsBinding.getRoot();
        initialize();
        return root;
    }

    /**
     * Cancels both countdowns so that their callbacks, which touch the dialog, the views and
     * string resources, do not run after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (mShowRemainingTimeTimer!=null){
            mShowRemainingTimeTimer.cancel();
        }
        super.onDestroyView();
    }

    private void initialize() {
        mViewModel = new ViewModelProvider(this).get(PaymentsViewModel.class);
        mViewModel.init();
        mFragmentPaymentsBinding.setViewModel(mViewModel);

        // Loads Checkout resources ahead of time so that opening a payment later is quicker.
        Checkout.preload(getContext());
//        Initialize progress bar dialog...
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();

        mTransactionRecyclerView = mFragmentPaymentsBinding.bookingList;
        mBtnAccount = mFragmentPaymentsBinding.btnAccount;
        // Payment state is cleared on every view creation.
        mPayableAmount = 0L;
        mRewardAmount = 0L;
        mIsRewardPointUse = false;
        // Observed with the view's lifecycle, so responses stop arriving after onDestroyView.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        setupRecyclerView();
        mFragmentPaymentsBinding.txtAllTransaction.setOnClickListener(this);
        mFragmentPaymentsBinding.btnPay.setOnClickListener(this);
        mFragmentPaymentsBinding.btnRedeem.setOnClickListener(this);
        mFragmentPaymentsBinding.btnReceivePayment.setOnClickListener(this);
        onAddAccountButtonClick();
        // Built here so that mVerifyDialog and the timer label are non-null by the time a LOADING
        // response or a countdown tick uses them.
        doCreateVerifyDialog();
    }

    private void onAddAccountButtonClick() {
        mBtnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(getContext(), AddAccountActivity.class);
                // The button label decides the mode. With the add-account label the screen opens
                // to add an account; with any other label it opens to change the current one and
                // receives mAccount.
                if (mBtnAccount.getText().toString().equals(getString(R.string.btn_add_account))) {
                    intent.putExtra("KEY_ACCOUNT_ACTION", getString(R.string.btn_add_account));

                } else {
                    intent.putExtra("KEY_ACCOUNT_DATA", mAccount);
                    intent.putExtra("KEY_ACCOUNT_ACTION", getString(R.string.btn_change_account));
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Refreshes the cached driver and rebuilds the display countdown on each resume. When the
     * static flag shows that checkout was opened, it starts the status poll instead of loading
     * account details (1007) and history (1001).
     */
    @Override
    public void onResume() {
        super.onResume();
        mDriver = AppInstance.getAppDriverInstance(getContext());
        doStartTimer();

        if (Utility.isNetworkAvailable(getContext())) {

            if (isPaymentInitialiseByUser){
                isPaymentInitialiseByUser=true;
                doCreateTimer();
            }
            else {
                mViewModel.doGetAccountDetails(mDriver.getReferralCode(), 1007);
                mViewModel.doGetPaymentTransaction(true, mDriver.getDriverId(), 1001);
            }
        }
        // Runs even when offline, using whatever mCostPerReward holds at this moment; the 1007
        // response redraws the balance again.
        featchDataAndUpdateOnUi(false);
    }


    /**
     * Works out what the driver owes after reward points and picks the buttons to show. Example:
     * dues of 150 with 40 points at 2.5 each give a reward value of 100, so 50 is owed and the pay
     * button shows 50. With dues of 80 the result is -20, so the company owes 20. With isRefresh
     * both values are forced to 0, which is used right after a card payment succeeds.
     */
    private void featchDataAndUpdateOnUi(boolean isRefresh) {
        if (mDriver != null) {
            double rewardAmount, paymentAmount;
            if (!isRefresh) {
                rewardAmount = (mDriver.getRewardPoints() * mCostPerReward);
                paymentAmount = mDriver.getPaymentAmount() - rewardAmount;
            } else {
                rewardAmount=0.0;
                paymentAmount =0.0;
            }
            mRewardAmount = rewardAmount;
            // A positive balance means the driver owes money. Vendor-registered drivers see the
            // amount but get no pay button and no link to all transactions.
            if (paymentAmount > 0) {

                mFragmentPaymentsBinding.btnReceivePayment.setVisibility(View.GONE);
                mFragmentPaymentsBinding.btnRedeem.setVisibility(View.GONE);
                mViewModel.isAmountPayToCompany.set(true);
                if (!mDriver.getIsRegisterByVendor()) {
                    mFragmentPaymentsBinding.btnPay.setVisibility(View.VISIBLE);
                    mFragmentPaymentsBinding.btnAccount.setVisibility(View.VISIBLE);
                    // The ##.## pattern with US symbols prints at most two decimals, no grouping
                    // and a dot separator; for example, 1234.567 prints as 1234.57.
                    mFragmentPaymentsBinding.btnPay.setText(getString(R.string.btn_pay) + " " + getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(paymentAmount));
                    mFragmentPaymentsBinding.paymentAmount.setText("- " + getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(paymentAmount));
                } else {
                    mFragmentPaymentsBinding.paymentAmount.setText("- " + getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(paymentAmount));
                    mFragmentPaymentsBinding.txtAllTransaction.setVisibility(View.GONE);
                    mFragmentPaymentsBinding.btnPay.setVisibility(View.GONE);
                }
            } else {
                String totalAmountDue = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(paymentAmount);
                mFragmentPaymentsBinding.btnPay.setVisibility(View.GONE);
                // Reward points cover the dues here, so they can be paid with points.
                mFragmentPaymentsBinding.btnRedeem.setVisibility(mDriver.getPaymentAmount() > 0 ? View.VISIBLE : View.GONE);
                // Zero prints as the rupee sign followed by 0.
                if (paymentAmount==0L){
                    mFragmentPaymentsBinding.paymentAmount.setText(getString(R.string.Rs) +totalAmountDue);
                }
                else {
                    // A negative balance formats with a leading minus sign. substring(1) drops it,
                    // so -20.5 becomes 20.5, both here and in the displayed text.
                    mRequestedAmount = Double.parseDouble(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(paymentAmount).substring(1));
                    mFragmentPaymentsBinding.paymentAmount.setText(getString(R.string.Rs) + totalAmountDue.substring(1));
                    // Only drivers not registered by a vendor can request the payout or manage the
                    // account.
                    if (!mDriver.getIsRegisterByVendor()) {
                        mFragmentPaymentsBinding.btnReceivePayment.setVisibility(View.VISIBLE);
                        mFragmentPaymentsBinding.btnAccount.setVisibility(View.VISIBLE);
                    }

                    mViewModel.isAmountPayToCompany.set(false);
                }
            }
        }
    }

    /**
     * Binds the adapter to the bookingTransaction field and passes this fragment as its load-more
     * listener.
     */
    private void setupRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mTransactionRecyclerView.setLayoutManager(mLinearLayoutManager);
        mTransactionRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new NewPaymentHistoryRecyclerAdapter(getContext(), bookingTransaction,this);
        mTransactionRecyclerView.setAdapter(mRecyclerAdapter);

    }



    /**
     * Opens Razorpay Checkout for the server-created order, using the key returned with it. The
     * order JSON is extended with the display name, the driver's phone number and, when present,
     * the email. The static flag is set just before opening so that onResume starts the status
     * poll once the driver returns.
     */
    private void startPayment(Order order,String mRazorpayKey) {
        final Checkout co = new Checkout();
        co.setKeyID(mRazorpayKey);
        Driver driver = AppInstance.getAppDriverInstance(getContext());
        try {
            JSONObject options = order.toJSON();
            options.put("name", getString(R.string.ov_cabs_pvt_ltd));
            options.put("prefill.contact", driver.getMobileNumber());
            if (driver.getEmail() != null && !driver.getEmail().isEmpty())
                options.put("prefill.email", driver.getEmail());
            isPaymentInitialiseByUser=true;
            co.open(getActivity(), options);

        } catch (Exception e) {
        }
    }


    /**
     * Request IDs used here: 1001 history, 1002 order creation, 1004 signature verification, 1005
     * reward-point payment, 1006 payout request, 1007 account details and cost per point, 1010
     * order status.
     */
    @Override
    public void onAPIResponseHandler(APIResponse response) {

        switch (response.status) {

            case LOADING:
                // While a checkout is pending, loading shows the full-screen verify dialog and
                // starts its countdown instead of the progress dialog. 1007 never shows a dialog,
                // and 1004 shows one only while the flag is set.
                if (isPaymentInitialiseByUser && response.requestID!=1007){
                    mVerifyDialog.show();
                    mShowRemainingTimeTimer.start();
                }
                else if (response.requestID!=1007 && response.requestID != 1004)
                    mProgressDialog.show();
                break;

            case SUCCESS:
                // The progress dialog is left alone for 1004 and 1007, which do not show it in the
                // loading branch, and for 1003.
                if (response.requestID!=1003
                        && response.requestID!=1007
                        && response.requestID != 1004
                ) {
                    mProgressDialog.dismiss();
                    mViewModel.bottomProgress.set(View.GONE);
                }

                switch (response.requestID) {

                    // on get All transaction and all payment transaction success
                    case 1001:
                        // A String result means the paging call had nothing more to return.
                        if (response.data instanceof String) {
                                Utility.showToast(getContext(), getString(R.string.msg_no_more_data_available));
                            }
                        else {
                            BookingTransaction transaction = (BookingTransaction) response.data;
                            // A null or empty history clears the adapter and shows the empty-list
                            // message.
                            if (transaction.getHistoryItemsOrder() != null && !transaction.getHistoryItemsOrder().isEmpty()) {
                                mViewModel.emptyListMsg.set(View.GONE);
                                mRecyclerAdapter.updateList(transaction);
                                mRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                mRecyclerAdapter.updateList(new BookingTransaction());
                                mRecyclerAdapter.notifyDataSetChanged();
                                mViewModel.emptyListMsg.set(View.VISIBLE);
                            }
                        }
                        break;

                    case 1002:
                        // Saving the order before checkout opens lets a later resume check this
                        // same order instead of creating a new one.
                        if (response.data instanceof OrderResponse.Data) {
                            OrderResponse.Data data = (OrderResponse.Data) response.data;
                            AppPreferencesManager.putString("KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV", new Gson().toJson(data), getActivity());
                            startPayment(data.getOrder(),data.getKeyId());
                        }
                        else if (response.data instanceof String){
                            String msg=(String) response.data;
                            Utility.showToast(getContext(),msg);
                        }
                        break;

                    // In either case the poll and the verify dialog end. On true, the saved order
                    // is removed, the cached dues become 0, the list is emptied and the balance is
                    // redrawn with isRefresh so that it reads 0.
                    case 1004:
                        doCancelDialogAndTimer();
                        if ((Boolean) response.data) {
                            AppPreferencesManager.removeSharedPrefKey(getContext(),"KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
                            AppInstance.getAppDriverInstance(getContext()).setPaymentAmount(0L);
                            Utility.showToast(getContext(), getString(R.string.msg_payment_successfully));
                            BookingTransaction transaction = new BookingTransaction();
                            transaction.setBookingHistory(new ArrayList<>());
                            transaction.setRewardHistory(new ArrayList<>());
                            transaction.setHistoryItemsOrder(new ArrayList<>());

                            mRecyclerAdapter.updateList(transaction);
                            mRecyclerAdapter.notifyDataSetChanged();
                            featchDataAndUpdateOnUi(true);
                        }
                        break;

                    case 1006:
                        // The server's message is shown in any case. On a true status, the shown
                        // balance is reset to 0, the payout and account buttons are hidden and the
                        // history is replaced with empty lists.
                        Common common = (Common) response.data;
                        if (common != null) {
                            Utility.showToast(getContext(), common.getMessage());
                            if (common.getStatus()) {

                                // format(0L) prints 0.
                                String totalAmountDue = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(0L);
                                mFragmentPaymentsBinding.paymentAmount.setText(getString(R.string.Rs) + totalAmountDue);
                                mFragmentPaymentsBinding.btnAccount.setVisibility(View.GONE);
                                mFragmentPaymentsBinding.btnReceivePayment.setVisibility(View.GONE);

                                bookingTransaction = new BookingTransaction();
                                bookingTransaction.setHistoryItemsOrder(new ArrayList<>());
                                bookingTransaction.setRewardHistory(new ArrayList<>());
                                bookingTransaction.setBookingHistory(new ArrayList<>());
                                mRecyclerAdapter.updateList(bookingTransaction);
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        }

                        break;


                    case 1005:
                        // A null result shows a failure toast, and a false status changes nothing.
                        // For example, dues of 100 at 3 per point take ceil(33.33), which is 34
                        // points.
                        Common driverRewardPointPay = (Common) response.data;

                        if (driverRewardPointPay != null) {
                            if (driverRewardPointPay.getStatus()) {
                                // The new cached balance is points minus the points spent on the
                                // dues, as the request sent them.
                                AppInstance.getAppDriverInstance(getContext()).setRewardPoints(mDriver.getRewardPoints()
                                       - (long) Math.ceil(mDriver.getPaymentAmount() / mCostPerReward));
                                // The dues are zeroed only after the new point balance has been
                                // computed from them.
                                AppInstance.getAppDriverInstance(getContext()).setPaymentAmount(0L);
                                Utility.showToast(getContext(), getString(R.string.msg_payment_successfully));
                                mRecyclerAdapter.updateList(new BookingTransaction());
                                mRecyclerAdapter.notifyDataSetChanged();
                                featchDataAndUpdateOnUi(false);
                            }
                        } else {
                            Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                        }
                        break;

                    case 1007:
                        // Account fields are copied into the view model only when an account
                        // number is present.
                        BankDetailResponse bankDetailResponse = (BankDetailResponse) response.data;
                        mAccount = bankDetailResponse.getData().getAccountDetails();

                        if (mAccount != null && mAccount.getAccountNo() != null && !mAccount.getAccountNo().isEmpty()) {
                            mViewModel.isAccountAvailable.set(true);
                            mViewModel.getAccount().setAccountNo(mAccount.getAccountNo());
                            mViewModel.getAccount().setIfscCode(mAccount.getIfscCode());
                        } else {
                            mViewModel.isAccountAvailable.set(false);
                        }
                        // doubleValue keeps the fraction; for example, 2.75 stays 2.75.
                        mCostPerReward = bankDetailResponse.getData().getCostPerRewardPoint().doubleValue();
                        featchDataAndUpdateOnUi(false);
                        break;

                    case 1010:
                        if (response.data instanceof PaymentOrderIdVerifyBaseModel){
                            // The flag is cleared as soon as any order status arrives, so a later
                            // resume loads data normally instead of polling.
                            isPaymentInitialiseByUser =false;
                            PaymentOrderIdVerifyBaseModel paymentOrderIdVerifyBaseModel=(PaymentOrderIdVerifyBaseModel) response.data;

                            // A missing payment record or a failed status stops the poll and
                            // offers a retry of the same order. A captured payment goes on to
                            // signature verification with a null signature. Any other status
                            // leaves the poll running.
                            if (paymentOrderIdVerifyBaseModel.getData()==null){
                                doCancelDialogAndTimer();
                                showPaymentFailedBottomSheet(mRazorPayOrderIDInfo.getOrder(),mRazorPayOrderIDInfo.getKeyId());
                            }
                           else if (paymentOrderIdVerifyBaseModel.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_captured))){
                                doCallVerifySignature(paymentOrderIdVerifyBaseModel.getData().getPaymentId(),
                                        paymentOrderIdVerifyBaseModel.getData().getOrderId(),null);
                            }
                            else if (paymentOrderIdVerifyBaseModel.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_failed))){
                                doCancelDialogAndTimer();
                                showPaymentFailedBottomSheet(mRazorPayOrderIDInfo.getOrder(),mRazorPayOrderIDInfo.getKeyId());
                            }
                        }
                        break;
                }
                break;

            case ERROR:
                // While a checkout is pending, an error ends the poll and closes the verify dialog
                // instead of the progress dialog.
                if (isPaymentInitialiseByUser){
                doCancelDialogAndTimer();
                }else
                mProgressDialog.dismiss();
                mViewModel.bottomProgress.set(View.GONE);
                switch (response.requestID) {
                    case 1001:
                        Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                        break;
                    case 1005:
                        // A failed reward-point payment resets isLoadMoreDataCalled.
                        isLoadMoreDataCalled=false;
                        break;
                    case 1006:
                        Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the status poll and closes the verify dialog; the one-second display countdown is not
     * cancelled here.
     */
    private void doCancelDialogAndTimer() {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        mVerifyDialog.dismiss();
    }

    /**
     * Called by the payment sheet with the chosen amount and reward value. A zero amount is
     * rejected with a toast. Otherwise, when online, any saved order is checked first, or a new
     * order is created.
     */
    @Override
    public void onPayButtonClick(double amount, double rewardAmount) {
        mPayableAmount = amount;
        mRewardAmount = rewardAmount;
        // Comparing with 0L promotes it to 0.0, so any nonzero reward value, even 0.5, marks
        // points as used.
        mIsRewardPointUse = rewardAmount != 0L;

        if (mPayableAmount == 0L) {
            Utility.showToast(getContext(), getString(R.string.oops_message));
        } else if (Utility.isNetworkAvailable(requireActivity())) {
            doPaymentVerification();
        }
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {

            case R.id.btn_pay:
                // The sheet receives the cost per point, cannot be dismissed, and reports back
                // through onPayButtonClick.
                TransactionDetailBottomSheet dialogFragment = new TransactionDetailBottomSheet(PaymentFragment.this,mCostPerReward);
                dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
                dialogFragment.setCancelable(false);

                break;
            case R.id.btn_receive_payment:
                showConfirmationDialogue();
                break;

            case R.id.btn_redeem:
                if (Utility.isNetworkAvailable(getContext())) {
                    // Points needed are rounded up: dues of 100 at 3 per point give 33.33, so 34
                    // points are used, and the remaining balance is the current points minus 34.
                    long userRewardPointsUtilized = (long) Math.ceil(mDriver.getPaymentAmount() / mCostPerReward);
                    long finalRewardPoints = mDriver.getRewardPoints()-userRewardPointsUtilized;
                    mViewModel.doPaymentViaRewardPoints(mDriver, userRewardPointsUtilized, mDriver.getPaymentAmount(), finalRewardPoints, 1005);

                }
                break;

            case R.id.txt_all_transaction:
                startActivity(new Intent(getContext(), AllTransactionsActivity.class));
                break;
        }
    }


    /**
     * For show confirmation dialog.
     */
    private void showConfirmationDialogue() {

        // On Yes, a blocked driver gets a toast and nothing is sent. When offline, nothing happens
        // at all. Each failed check below shows its own toast.
        OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                if (mDriver.getIsBlocked()) {
                    Utility.showToast(getContext(), getContext().getString(R.string.msg_bloked));
                } else {
                    if (Utility.isNetworkAvailable(getActivity())) {
                        if (mDriver.getIsDriverDocumentAndCabDocumentVerified()) {
                            if (mViewModel.getAccount().getAccountNo() != null && !mViewModel.getAccount().getAccountNo().isEmpty()) {
                                // A payout is requested only for an unblocked driver with verified
                                // documents and a saved account number. The amount the company
                                // owes is sent with it.
                                mViewModel.doInitiatePaymentRequestToCompany(mDriver, "", mRequestedAmount, 1006);
                            } else {
                                Utility.showToast(getContext(), getContext().getString(R.string.err_no_account_add));
                            }
                        } else {
                            Utility.showToast(getContext(), getContext().getString(R.string.msg_document_not_verified));
                        }
                    }
                }
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        }, getString(R.string.app_name), getString(R.string.request_confirmation_msg),
                getString(R.string.btn_yes), getString(R.string.btn_no), true,true,true);

        ovMessageBottomSheet.show(getChildFragmentManager(), ovMessageBottomSheet.getTag());
    }


    /**
     * Requests the next page of history, passing false where onResume passes true.
     */
    @Override
    public void onLoadMoreClick() {
        mViewModel.doGetPaymentTransaction(false, mDriver.getDriverId()
                , 1001);
    }


    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {

    }

    /**
     * Clearing the flag means the next resume reloads data instead of polling. The saved order
     * stays in preferences, so the next pay attempt checks its status first.
     */
    @Override
    public void onPaymentError(int code, String s,PaymentData paymentData) {
        isPaymentInitialiseByUser =false;

                switch (code) {
                    case 2: // Issue with network
                        Utility.showToast(getActivity(), getString(R.string.err_no_network_connection));
                        break;

                    case 3:// Invalid user or payment details
                        Utility.showToast(getActivity(), getString(R.string.err_payment_details_invalid));
                        break;
                    // Handles other errors
                    default:
                        Utility.showToast(getActivity(), getString(R.string.err_payment_un_successfull));
                }
    }


    /**
     * Sends the amount and reward choice kept from the payment sheet, with request 1004.
     */
    private void doCallVerifySignature(String razorpayPaymentId,String razorpayOrderId,String razorpaySignature) {
        mViewModel.verifySigniture(mDriver,mPayableAmount,mIsRewardPointUse,mRewardAmount,0L,
                razorpayPaymentId, razorpayOrderId, razorpaySignature, 1004);
    }

   /**
    * Checks the saved order's status when preferences hold one, and otherwise creates a new order;
    * both paths need the cached cab details. This is called from the pay flow and from every poll
    * tick.
    */
   private void doPaymentVerification(){
       if (Utility.isNetworkAvailable(requireActivity())) {
           CabDetails cabDetails = AppInstance.getCabDetailsInstance(getContext());
           String savedOrderJson = AppPreferencesManager.getString("KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV", getActivity());
           if (savedOrderJson!=null){
               Gson gson = new Gson();
               mRazorPayOrderIDInfo = gson.fromJson(savedOrderJson, OrderResponse.Data.class);
               // Request 1010 asks for the status of the saved order's id.
               mViewModel.doVerifyOrderIdStatus(mRazorPayOrderIDInfo.getOrder().getId(),mDriver,cabDetails.getCabId(),1010);
           }
           else {
               Driver driver = AppInstance.getAppDriverInstance(getContext());
               driver.getRewardPoints();
               // for create order id in real Time
               // The amount sent for the new order is the amount chosen in the payment sheet.
                   mViewModel.getOrderEntity(mPayableAmount, driver, cabDetails.getCabId(), 1002);
           }
       }
   }

    /**
     * Builds a dialog that cannot be cancelled, is full-screen and has a transparent background,
     * and keeps its countdown label in the timer field.
     */
    private void doCreateVerifyDialog(){

        AlertDialog.Builder messageBox = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_verify_payment, null, false);
        messageBox.setView(view);
        messageBox.setCancelable(false);
        timer=view.findViewById(R.id.timer);

        mVerifyDialog = messageBox.create();
        mVerifyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVerifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Replaces any running poll with a new one that re-checks the order every 10 seconds for 3
     * minutes (180000 ms). If time runs out, the display countdown stops, the saved order is
     * removed so the next payment creates a new one, and the dialog closes with a retry toast.
     */
    private void doCreateTimer(){
           if (countDownTimer!=null){
               countDownTimer.cancel();
           }
           countDownTimer = new CountDownTimer(1000*60*3,10000) {
               @Override
               public void onTick(long millisUntilFinished) {
                  doPaymentVerification();
               }

               @Override
               public void onFinish() {
                   mShowRemainingTimeTimer.cancel();
                   AppPreferencesManager.removeSharedPrefKey(getContext(),
                           "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
                   Utility.showToast(getContext(),getString(R.string.please_try_again_message));
                   mVerifyDialog.dismiss();
               }
           }.start();
    }

    /**
     * Builds the one-second countdown shown in the verify dialog without starting it. Example:
     * with 125000 ms left, the minutes are 2 and the seconds are 125 minus 120, which is 5, so the
     * label reads 2 min : 5 sec.
     */
    private void doStartTimer(){
        mShowRemainingTimeTimer = new CountDownTimer(1000*60*3,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hms = String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timer.setText(hms);
            }

            @Override
            public void onFinish() {
            }
        };
    }

        /**
         * Handle for the 10-second status poll. It is cancelled when a new poll starts, when the
         * verify dialog closes and in onDestroyView.
         */
        CountDownTimer countDownTimer;
        /**
         * Countdown label inside the verify dialog, found when the dialog is built.
         */
        TextView timer;

    /**
     * Yes reopens checkout for the same order and key, so the existing order is reused. No removes
     * the saved order so that the next attempt creates a new one.
     */
    private void showPaymentFailedBottomSheet(Order order,String keyId){

        paymentFailedBottomsheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                startPayment(order, keyId);
                paymentFailedBottomsheet.dismiss();
            }

            @Override
            public void callConfirmationDialogNegative() {
                AppPreferencesManager.removeSharedPrefKey(getContext(),
                        "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
            }
        }, getString(R.string.app_name), getString(R.string.payment_fail_try_again_msg),
                getString(R.string.btn_yes),getString(R.string.btn_no), true,false,false);

        paymentFailedBottomsheet.show(getChildFragmentManager(), paymentFailedBottomsheet.getTag());
    }
}
