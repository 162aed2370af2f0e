/*
 * Shows the driver's ledger of earnings and payments, with their closing balance, and handles both
 * directions of settlement: a payout request when the company owes the driver, and a Razorpay
 * checkout when the driver owes the company. Every view-model call reports back through the
 * LiveData observed in onAPIResponseHandler, which switches on the request ID the call was tagged
 * with. The payment path runs in order: the transaction sheet's onPayButtonClick creates an order
 * (1002), the order is saved to preferences and checkout opens, and onResume then starts a
 * three-minute timer. That timer polls the saved order's status (1010) until it is captured, fails
 * or time runs out.
 */
package com.torvalor.ovdriver.view.activity.dashboard.earnings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.gson.Gson;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.FragmentEarningsAndPaymentsBinding;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.payment.pojo.Order;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.model.payment.pojo.PaymentOrderIdVerifyBaseModel;
import com.torvalor.ovdriver.model.payment.pojo.accounting.AccountingData;
import com.torvalor.ovdriver.model.payment.pojo.accounting.EarningAndPaymentResponseModel;
import com.torvalor.ovdriver.view.adapter.EarningAndPaymentRecyclerAdapter;
import com.torvalor.ovdriver.view.fragment.dashboard.payment.PaymentTransactionDetailsBottomsheetFragment;
import com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningAndPaymentViewModel;
import com.razorpay.Checkout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class EarningsAndPayments extends Fragment implements APIResponseHandler, View.OnClickListener, PaymentTransactionDetailsBottomsheetFragment.TransactionDetailsBottomsheetResult {

    private FragmentEarningsAndPaymentsBinding mEarningAndPaymentBinding;
    private EarningAndPaymentViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private OVMessageBottomSheet paymentFailedBottomsheet;
    private Driver driverInstance;
    private CabDetails cabDetails;
    private ArrayList<AccountingData> accountingDataList;
    private EarningAndPaymentRecyclerAdapter paymentRecyclerAdapter;
    /**
     * Data block of the most recent earnings response. setDataInView and doShowTransactionDetail
     * read its closing balance, so neither may run before the first successful 1001 response.
     */
    private com.torvalor.ovdriver.model.payment.pojo.accounting.EarningAndPaymentResponseModel.Data data;
    /**
     * isFirstCall tells the 1001 handler whether to replace the list or append a page.
     * paymentInitiateByUser is set once checkout opens and tells onResume to begin verification
     * polling.
     */
    private boolean isFirstCall = false, paymentInitiateByUser;
    private LinearLayoutManager linearLayoutManager;
    private boolean isScrolling, isRequiredCompleteEarningDetails;
    /**
     * Snapshot of the layout manager's counts, refreshed on every scroll callback and used only
     * for the end-of-list test.
     */
    private int currentItems, totalItems, scrollOutItems;
    private boolean isCallFromHomeFrag = false;
    /**
     * Mirrors the latest closing balance so the receive-payment click can check the payout minimum
     * without touching data.
     */
    private double closingBalance = 0.0;
    /**
     * Order saved before checkout, read back from preferences in doPaymentVerification. The
     * failure bottom sheet reuses its order and key to retry the same order.
     */
    private OrderResponse.Data mRazorPayOrderIDInfo;
    /**
     * countDownTimer drives the verification polls. mShowRemainingTimeTimer only updates the
     * countdown text in the verify dialog.
     */
    private CountDownTimer mShowRemainingTimeTimer, countDownTimer;
    private Dialog mVerifyDialog;
    private TextView timer;
    /**
     * Amount from the transaction sheet, kept so each poll tick can pass it to
     * doPaymentVerification.
     */
    private double userEnteredAmount;

    public EarningsAndPayments() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and the arguments bundle is empty. A fragment made here
     * therefore reads IS_CALL_FROM_HOME_FRAGMENT as false.
     */
    public static EarningsAndPayments newInstance(String param1, String param2) {
        EarningsAndPayments fragment = new EarningsAndPayments();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each creation, so polling only starts after a checkout opened by this
        // fragment instance.
        paymentInitiateByUser = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mEarningAndPaymentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_earnings_and_payments, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When true, the first successful earnings load opens the transaction sheet straight
            // away; the 1001 handler then clears the flag.
            isCallFromHomeFrag = bundle.getBoolean("IS_CALL_FROM_HOME_FRAGMENT", false);
        }
        // initData needs the binding to exist, because it wires the view model, adapter and click
        // listeners into it.
        initData();

        return mEarningAndPaymentBinding.getRoot();
    }

    private void initData() {
        driverInstance = AppInstance.getAppDriverInstance(requireContext());
        cabDetails = AppInstance.getCabDetailsInstance(requireContext());
        accountingDataList = new ArrayList<>();
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(getActivity()).setMessage(getString(R.string.please_wait)).build();

        // The observer is registered before the first request is sent, so the LOADING and SUCCESS
        // events of the initial fetch reach the handler.
        mViewModel = new ViewModelProvider(this).get(EarningAndPaymentViewModel.class);
        mViewModel.init();
        mEarningAndPaymentBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), this::onAPIResponseHandler);

        setRecyclerAdapter();

        mEarningAndPaymentBinding.btnPay.setOnClickListener(this);
        mEarningAndPaymentBinding.btnReceivePayment.setOnClickListener(this);
        // The verify dialog is built here, once per view. The 1010 LOADING branch and
        // doCancelDialogAndTimer use it without a null check.
        doGetEarningAndPaymentDetails();
        doCreateVerifyDialog();
    }

    /**
     * Starts a fresh first-page load. Both flags are set so the 1001 response replaces the list
     * instead of appending to it. It is also reused after a payout request, a captured payment or
     * a declined retry.
     */
    private void doGetEarningAndPaymentDetails() {
        if (Utility.isNetworkAvailable(requireActivity())) {
            isRequiredCompleteEarningDetails = true;
            isFirstCall = true;
            // Request ID 1001 tags the earnings fetch and selects its branch in
            // onAPIResponseHandler. Nothing is requested when the network check fails.
            mViewModel.doGetPaymentAndEarningData(true, isRequiredCompleteEarningDetails, driverInstance.getDriverId(), cabDetails.getCabId(), 1001);
        }
    }

    private void setRecyclerAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        mEarningAndPaymentBinding.earningRecycleVIew.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off, so paging depends on this RecyclerView's own scroll callbacks.
        mEarningAndPaymentBinding.earningRecycleVIew.setHasFixedSize(true);
        mEarningAndPaymentBinding.earningRecycleVIew.setNestedScrollingEnabled(false);
        paymentRecyclerAdapter = new EarningAndPaymentRecyclerAdapter(getContext(), accountingDataList);
        mEarningAndPaymentBinding.earningRecycleVIew.setAdapter(paymentRecyclerAdapter);

        mEarningAndPaymentBinding.earningRecycleVIew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant has the value 1, the same as RecyclerView's dragging
                // state. A finger drag therefore arms the page load, while a pure programmatic
                // scroll does not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = linearLayoutManager.getChildCount();
                totalItems = linearLayoutManager.getItemCount();
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // Cleared before requesting, so further scroll callbacks during the same
                    // gesture cannot queue duplicate page loads.
                    isScrolling = false;
                    if (mViewModel.hasMoreData() && Utility.isNetworkAvailable(requireActivity())) {
                        // Both flags are false, so the 1001 handler appends this page to the
                        // existing list.
                        isRequiredCompleteEarningDetails = false;
                        isFirstCall = false;
                        mViewModel.doGetPaymentAndEarningData(isFirstCall, isRequiredCompleteEarningDetails, driverInstance.getDriverId(), cabDetails.getCabId(), 1001);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is true only after startPayment opened checkout. Returning from the checkout screen
        // therefore starts verification exactly once per opened checkout.
        if (paymentInitiateByUser) {
            paymentInitiateByUser = false;
            // The poll timer starts at once, and the display timer is only created right after.
            // The 1010 LOADING branch calls start on mShowRemainingTimeTimer, so it has to exist
            // before a poll reports loading.
            doCreateTimer();
            doStartTimer();
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            case LOADING:
                // Verification polls show the non-cancelable verify dialog with its countdown
                // instead of the generic progress dialog.
                if (response.requestID == 1010) {
                    mVerifyDialog.show();
                    mShowRemainingTimeTimer.start();
                } else {
                    mProgressDialog.show();
                }
                break;
            case SUCCESS: {
                // The generic progress dialog is dismissed for every successful request, including
                // 1010 polls that never showed it.
                mProgressDialog.dismiss();
                mViewModel.showBottomProgress.set(View.GONE);
                switch (response.requestID) {
                    case 1001: {
                        EarningAndPaymentResponseModel model = (EarningAndPaymentResponseModel) response.data;
                        if (model.getData() != null) {
                            data = model.getData();
                            if (model.getData().getAccountingData() != null) {
                                // On the first page the list field is replaced by the response's
                                // list. Later pages are then appended into that same list before
                                // it is handed back to the adapter.
                                if (isFirstCall) {
                                    accountingDataList = model.getData().getAccountingData();
                                } else {
                                    accountingDataList.addAll(model.getData().getAccountingData());
                                }
                                paymentRecyclerAdapter.updateData(accountingDataList);
                            }
                            // Runs even when the response carries no accounting rows, so the
                            // balance and buttons still update.
                            setDataInView();

                            if (isCallFromHomeFrag) {
                                doShowTransactionDetail();
                                isCallFromHomeFrag = false;
                            }
                        }
                    }
                    break;
                    case 1006:
                        Common common = (Common) response.data;
                        Utility.showToast(requireActivity(), common.getMessage());
                        // After a payout request is accepted, a full reload picks up the new
                        // state. setDataInView then greys out the receive button if the response
                        // marks the payment as requested.
                        doGetEarningAndPaymentDetails();
                        break;
                    case 1002: {
                        if (response.data instanceof OrderResponse.Data) {
                            OrderResponse.Data data = (OrderResponse.Data) response.data;
                            // The order is saved before checkout opens. Verification after
                            // returning finds it in preferences and polls its status instead of
                            // creating a new order.
                            AppPreferencesManager.putString("KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV", new Gson().toJson(data), getActivity());
                            startPayment(data.getOrder(), data.getKeyId());
                        } else if (response.data instanceof String) {
                            String errorMessage = (String) response.data;
                            Utility.showToast(getContext(), errorMessage);
                        }
                        break;
                    }
                    case 1010:
                        // A final status ends polling and closes the verify dialog; a pending
                        // status keeps polling.
                        if (response.data instanceof PaymentOrderIdVerifyBaseModel) {
                            PaymentOrderIdVerifyBaseModel orderStatusResponse = (PaymentOrderIdVerifyBaseModel) response.data;
                            // A status response without data is treated as a failed payment.
                            // mRazorPayOrderIDInfo was filled from preferences in
                            // doPaymentVerification just before this request.
                            if (orderStatusResponse.getData() == null) {
                                doCancelDialogAndTimer();
                                showPaymentFailedBottomSheet(mRazorPayOrderIDInfo.getOrder(), mRazorPayOrderIDInfo.getKeyId());
                                return;
                            }
                            // A captured payment ends the flow. The saved order is dropped, so
                            // later verifications create a fresh order, and the ledger reloads to
                            // show the new balance.
                            if (orderStatusResponse.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_captured))) {
                                doCancelDialogAndTimer();
                                AppPreferencesManager.removeSharedPrefKey(getContext(), "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
                                Utility.showToast(requireContext(), "Payment Successful");
                                doGetEarningAndPaymentDetails();
                            } else if (orderStatusResponse.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_failed))) {
                                doCancelDialogAndTimer();
                                showPaymentFailedBottomSheet(mRazorPayOrderIDInfo.getOrder(), mRazorPayOrderIDInfo.getKeyId());
                            }
                        } else {
                            // Any other response payload stops polling without a message.
                            doCancelDialogAndTimer();
                        }
                        break;
                }
                break;
            }
            case ERROR:
                if (response.requestID == 1010) {
                    // A failed verification call stops polling and forgets the saved order, so the
                    // next pay attempt starts from a new order.
                    doCancelDialogAndTimer();
                    AppPreferencesManager.removeSharedPrefKey(getContext(), "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
                } else {
                    mProgressDialog.dismiss();
                }
                mViewModel.showBottomProgress.set(View.GONE);
                // Falls back to a generic failure message when the response carries no exception.
                String errorMsg = response.error != null ? response.error.getMessage() : getString(R.string.err_firestore_call_failure);
                Utility.showToast(getContext(), errorMsg);
                break;

            default:
                break;
        }
    }

    private void startPayment(Order order, String orderEntityKeyId) {
        // Razorpay checkout is keyed with the key ID returned alongside the order, not a key
        // bundled in the app.
        Checkout checkout = new Checkout();
        checkout.setKeyID(orderEntityKeyId);
        Driver driver = AppInstance.getAppDriverInstance(getContext());
        try {
            JSONObject jsonObject = order.toJSON();
            // Merges display and prefill options into the order's own JSON. The email is added
            // only when it is non-empty, so checkout is not prefilled with a blank value.
            jsonObject.put("name", getString(R.string.ov_cabs_pvt_ltd));
            jsonObject.put("prefill.contact", driver.getMobileNumber());
            if (driver.getEmail() != null && !driver.getEmail().isEmpty()) {
                jsonObject.put("prefill.email", driver.getEmail());
            }
            checkout.open(getActivity(), jsonObject);
            // The flag is set only when open returns without throwing. If building the options
            // throws, no verification polling starts on resume.
            paymentInitiateByUser = true;
        } catch (Exception e) {
        }
    }

    private void setDataInView() {
        // Negative balance: the driver owes the company. Only the pay path is offered, and
        // vendor-registered drivers see the amount without a pay button. Example: -250.0 labels
        // the pay button and the amount with -250.0.
        if (data.getClosingBalance() < 0) {
            mEarningAndPaymentBinding.btnReceivePayment.setVisibility(View.GONE);
            mEarningAndPaymentBinding.btnRedeem.setVisibility(View.GONE);

            mViewModel.isAmountPayToCompany.set(true);
            if (!driverInstance.getIsRegisterByVendor()) {
                mEarningAndPaymentBinding.btnPay.setVisibility(View.VISIBLE);
                mEarningAndPaymentBinding.btnPay.setText(getString(R.string.btn_pay) + " " + data.getClosingBalance());
                mEarningAndPaymentBinding.paymentAmount.setText(getString(R.string.Rs) + " " + data.getClosingBalance());
                mEarningAndPaymentBinding.buttonsLayout.setVisibility(View.VISIBLE);
            } else {
                mEarningAndPaymentBinding.paymentAmount.setText(getString(R.string.Rs) + " " + data.getClosingBalance());
                mEarningAndPaymentBinding.btnPay.setVisibility(View.GONE);
            }

        } else if (data.getClosingBalance() == 0) {
            mEarningAndPaymentBinding.paymentAmount.setText(getString(R.string.Rs) + " " + data.getClosingBalance());
            mEarningAndPaymentBinding.buttonsLayout.setVisibility(View.GONE);
        } else {
            mEarningAndPaymentBinding.btnPay.setVisibility(View.GONE);
            mEarningAndPaymentBinding.btnRedeem.setVisibility(View.GONE);

            mEarningAndPaymentBinding.paymentAmount.setText(getString(R.string.Rs) + " " + data.getClosingBalance());
            if (!driverInstance.getIsRegisterByVendor()) {
                mEarningAndPaymentBinding.buttonsLayout.setVisibility(View.VISIBLE);
                mEarningAndPaymentBinding.btnReceivePayment.setVisibility(View.VISIBLE);
                if (data.isDriverRequestedPayment()) {
                    mEarningAndPaymentBinding.btnReceivePayment.setClickable(false);
                    mEarningAndPaymentBinding.btnReceivePayment.setBackgroundResource(R.drawable.fill_rounded_gray);
                    mEarningAndPaymentBinding.btnReceivePayment.setTextColor(getResources().getColor(R.color.black));
                }
            }
            mViewModel.isAmountPayToCompany.set(false);
        }
        // The balance is copied into the stored driver so other screens reading AppInstance see
        // the same value. onClick checks the payout minimum against this field.
        closingBalance = data.getClosingBalance();
        Driver driver = AppInstance.getAppDriverInstance(requireContext());
        driver.setClosingBalance(closingBalance);
        AppInstance.setAppDriverInstance(driver, requireContext());
    }

    /**
     * Yes reopens checkout for the same order and key. Because that sets paymentInitiateByUser
     * again, polling restarts on resume. No drops the saved order and reloads the ledger.
     */
    private void showPaymentFailedBottomSheet(Order order, String keyID) {
        paymentFailedBottomsheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                startPayment(order, keyID);
                paymentFailedBottomsheet.dismiss();
            }

            @Override
            public void callConfirmationDialogNegative() {
                AppPreferencesManager.removeSharedPrefKey(getContext(), "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
                doGetEarningAndPaymentDetails();
            }
        }, getString(R.string.app_name), getString(R.string.payment_fail_try_again_msg),
                getString(R.string.btn_yes), getString(R.string.btn_no), true, false, false);
        paymentFailedBottomsheet.show(getChildFragmentManager(), paymentFailedBottomsheet.getTag());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_receive_payment:
                // Payouts need a balance of at least 500. Example: 499.99 only shows the alert
                // toast, while 500.0 opens the confirmation sheet.
                if (closingBalance >= 500.0) {
                    showConfirmationDialogue();
                } else {
                    Utility.showToast(getContext(), getString(R.string.requesting_amount_alert_msg));
                }
                break;
            case R.id.btn_pay:
                doShowTransactionDetail();
                break;
        }
    }

    /**
     * The sheet gets the current closing balance as text and reports the chosen amount through
     * onPayButtonClick. It is not cancelable, so the user has to act on it.
     */
    private void doShowTransactionDetail() {
        PaymentTransactionDetailsBottomsheetFragment paymentTransactionDetailsBottomsheetFragment =
                new PaymentTransactionDetailsBottomsheetFragment(this, data.getClosingBalance().toString());
        paymentTransactionDetailsBottomsheetFragment.show(getParentFragmentManager(), paymentTransactionDetailsBottomsheetFragment.getTag());
        paymentTransactionDetailsBottomsheetFragment.setCancelable(false);
    }

    /**
     * A saved order in preferences means a payment is in flight, so its status is verified (1010).
     * Without one, a new order is created for the amount (1002). Nothing happens offline, and the
     * poll timer simply tries again on its next tick.
     */
    private void doPaymentVerification(double amount) {
        if (Utility.isNetworkAvailable(requireActivity())) {
            Driver driver = AppInstance.getAppDriverInstance(getContext());
            CabDetails cabDetails = AppInstance.getCabDetailsInstance(getContext());
            String storedOrderJson = AppPreferencesManager.getString("KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV", getActivity());
            if (storedOrderJson != null) {
                mRazorPayOrderIDInfo = new Gson().fromJson(storedOrderJson, OrderResponse.Data.class);
                mViewModel.doVerifyOrderIdStatus(mRazorPayOrderIDInfo.getOrder().getId(), driver, cabDetails.getCabId(), 1010);
            } else {
                mViewModel.getOrderEntity(amount, driver, cabDetails.getCabId(), 1002);
            }
        }
    }

    /**
     * Yes runs three gates in order: not blocked, network available, and documents verified. Only
     * then is a payout of the whole closingBalance requested under 1006. No does nothing.
     */
    private void showConfirmationDialogue() {
        OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                if (driverInstance.getIsBlocked()) {
                    Utility.showToast(getContext(), getContext().getString(R.string.msg_bloked));
                } else {
                    if (Utility.isNetworkAvailable(requireActivity())) {
                        if (driverInstance.getIsDriverDocumentAndCabDocumentVerified()) {
                            mViewModel.doInitiatePaymentRequestToCompany(driverInstance, cabDetails.getCabId(), closingBalance, 1006);
                        } else {
                            Utility.showToast(getContext(), getContext().getString(R.string.msg_document_not_verified));
                        }
                    }
                }
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        }, getString(R.string.app_name), getString(R.string.request_confirmation_msg), getString(R.string.btn_yes), getString(R.string.btn_no), true, true, true);
        ovMessageBottomSheet.show(getChildFragmentManager(), ovMessageBottomSheet.getTag());
    }

    @Override
    public void onPayButtonClick(double userEnteredAmount, double distance) {
        // Clearing any saved order first means a pay click always creates a new order, instead of
        // verifying a stale one.
        AppPreferencesManager.removeSharedPrefKey(getContext(), "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
        if (Utility.isNetworkAvailable(requireActivity())) {
            this.userEnteredAmount = userEnteredAmount;
            doPaymentVerification(userEnteredAmount);
        }
    }

    private void doCreateVerifyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_verify_payment, null, false);
        builder.setView(view);
        // Not cancelable, so the user cannot dismiss the dialog while verification is running.
        builder.setCancelable(false);

        timer = view.findViewById(R.id.timer);

        mVerifyDialog = builder.create();
        // The window background is transparent so only the inflated layout's own drawing shows.
        mVerifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void doCreateTimer() {
        // create a timer for three minute and update every 10 seconds
        countDownTimer = new CountDownTimer(180000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                doPaymentVerification(userEnteredAmount);
            }

            @Override
            public void onFinish() {
                // Time ran out without a final status, so the countdown stops, the saved order is
                // dropped and the dialog closes with a retry message.
                mShowRemainingTimeTimer.cancel();
                AppPreferencesManager.removeSharedPrefKey(getContext(), "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV");
                Utility.showToast(getContext(), getString(R.string.please_try_again_message));
                mVerifyDialog.dismiss();
            }
        }.start();
    }

    private void doStartTimer() {
        // create a timer for three minute and update every second
        mShowRemainingTimeTimer = new CountDownTimer(180000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes plus leftover seconds. Example:
                // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "2 min : 5 sec".
                timer.setText(String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * Stops only the polling timer and hides the dialog. The display countdown is cancelled
     * separately in the poll timer's onFinish and in onDestroyView.
     */
    private void doCancelDialogAndTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mVerifyDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Timers are stopped before the view goes away, so no later tick starts a poll or writes
        // to the countdown text after the view is destroyed.
        doCancelDialogAndTimer();
        if (mShowRemainingTimeTimer != null) {
            mShowRemainingTimeTimer.cancel();
        }
        super.onDestroyView();
    }
}
