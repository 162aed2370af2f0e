/*
 * Drives the driver's payment screens: each request method posts a loading APIResponse, then hands
 * the work to RewardRepository, PaymentsRepository or the static RazorpayRepository with this
 * ViewModel as the listener. onSuccess and onFailure post the outcome to the same LiveData. Every
 * value carries the caller's requestID, so one observer can tell the requests apart. init must run
 * before any other method, because every field starts null. Paged history calls depend on the
 * repositories kept between calls, which hold the paging cursors.
 */
package com.torvalor.ovdriver.viewmodel.payment;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.RewardRepository;
import com.torvalor.ovdriver.viewmodel.payment.repository.PaymentsRepository;
import com.torvalor.ovdriver.viewmodel.payment.repository.RazorpayRepository;

public class PaymentsViewModel extends ViewModel implements APIResponseListener {

    /**
     * One channel carries the loading, success and error states of every request, and observers
     * switch on the requestID inside each value.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public ObservableBoolean isAmountPayToCompany;
    /**
     * These hold View visibility constants for data binding, and both start as View.GONE.
     * bottomProgress becomes VISIBLE while a later page loads, and no method here sets it back.
     */
    public ObservableInt bottomProgress, emptyListMsg;

    public ObservableBoolean isAccountAvailable;

    private PaymentsRepository paymentsRepository;
    private RewardRepository rewardRepository;

    private Account account;


    /**
     * init creates fresh repositories, so calling it again drops the paging cursors and lists they
     * had collected.
     */
    public void init() {
        account = new Account();
        rewardRepository = new RewardRepository();
        paymentsRepository = new PaymentsRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        isAmountPayToCompany = new ObservableBoolean();
        bottomProgress = new ObservableInt(View.GONE);
        emptyListMsg = new ObservableInt(View.GONE);
        isAccountAvailable = new ObservableBoolean(false);
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Unlike the other request methods, this one posts no loading value first, so observers see
     * only the final success or error.
     */
    public void doGetAccountDetails(String referralCode, Integer requestID) {
        rewardRepository.doGetAccountDetailsIfAny(referralCode, this, requestID);
    }

    public void doGetCostPerRewardPoint(Integer requestID) {
        // MutableLiveData.setValue must run on the main thread, so this and the other request
        // methods have to be called from it.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        rewardRepository.doGetCostPerRewardPoint(this, requestID);
    }

    public void doPaymentViaRewardPoints(Driver driver, long rewardPoint, double rewardAmount, long remainingRewardPoints, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        paymentsRepository.doPaymentViaRewardPoints(driver, rewardPoint, rewardAmount, remainingRewardPoints, this, requestID);
    }

    public void doInitiatePaymentRequestToCompany(Driver driver, String cabId, double amount, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        paymentsRepository.doInitiatePaymentRequestToCompany(driver, cabId, amount, this, requestID);
    }

    public void getOrderEntity(double paymentAmount, Driver driver, String cabId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        RazorpayRepository.getOrderEntity(paymentAmount, driver, cabId, this, requestID);
    }

    /**
     * If razorpayPaymentID is null, RazorpayRepository returns without calling back, so the
     * loading value posted here stays the latest one for this requestID.
     */
    public void verifySigniture(Driver driver, double amount, boolean isRewardUsed, double rewardAmount, long remainingRewardPoints, String razorpayPaymentID, String orderID, String signature, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        RazorpayRepository.verifySigniture(driver, amount, isRewardUsed, rewardAmount, remainingRewardPoints, razorpayPaymentID, orderID, signature, this, requestID);
    }

    public void doVerifyOrderIdStatus(String orderID, Driver driver, String cabId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        RazorpayRepository.doVerifyOrderIdStatus(orderID, driver, cabId, this, requestID);
    }

    public void doGetTransactions(String recordId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        paymentsRepository.doGetTransactions(recordId, this, requestID);
    }

    /**
     * A first call shows the full loading state and makes the repository replace its collected
     * lists. Later calls show only the bottom progress and append the next page.
     */
    public void doGetPaymentTransaction(boolean isFirstCall, String recordID, Integer requestID) {
        if (isFirstCall)
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        else
            bottomProgress.set(View.VISIBLE);
        paymentsRepository.doGetPaymentTransaction(isFirstCall, recordID, this, requestID);
    }

    /**
     * The loading works as in doGetPaymentTransaction, and isFirstCall is passed on to
     * RewardRepository unchanged.
     */
    public void doGetRewardHistory(boolean isFirstCall, String recordID, Integer requestID) {
        if (isFirstCall)
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        else
            bottomProgress.set(View.VISIBLE);

        rewardRepository.doGetRewardHistory(isFirstCall, recordID, this, requestID);
    }

    @Override
    public void onSuccess(Object response, Integer requestID) {
        // The value passed in depends on the request: a model, a list, a Boolean or a message
        // String. Observers must therefore cast it according to the requestID.
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestID));
    }

    @Override
    public void onFailure(Throwable t, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(t, requestID));
    }
}
