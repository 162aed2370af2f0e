/*
 * Drives the rewards screen through RewardRepository: it loads the account tied to a referral
 * code, pages through reward transactions, reads the cost of one reward point and files redeem
 * requests. All results share one LiveData keyed by request code. The bindable fields give the
 * layout account availability, an empty-list message and a bottom loader. Paging state is read
 * from the repository by hasMoreData, so paging depends on keeping the repository instance created
 * in init.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.RewardRepository;

public class MyRewardsViewModel extends ViewModel implements APIResponseListener {

    private RewardRepository rewardRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    private Account account;

    public ObservableBoolean isAccountAvailable;
    public ObservableInt emptyListMsgVisibility;
    public ObservableInt bottomLoading;

    public void init() {
        // An empty Account makes getAccount non-null before any fetch, and both visibility fields
        // start as View.GONE.
        account = new Account();
        rewardRepository = new RewardRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        isAccountAvailable = new ObservableBoolean(false);
        emptyListMsgVisibility = new ObservableInt(View.GONE);
        bottomLoading = new ObservableInt(View.GONE);
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /* This method will fetch the driver's account details, if any
     * */
    public void doGetAccountDetails(String referralCode, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doGetAccountDetailsIfAny(referralCode, this, requestCode);
    }

    /* This method will fetch the driver RewardTransactions; the first load shows
     * the main loading state, later pages show the bottom loader*/
    public void doGetRewardHistory(boolean isFirstTym, String referralCode, Integer requestCode) {
        // Example: the first call, with isFirstTym true, sets loading on the main LiveData. A
        // later call with false only shows the bottom loader, so the list already on screen is not
        // replaced by a full loading state. Nothing in this class sets bottomLoading back to
        // View.GONE.
        if (isFirstTym)
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        else
            bottomLoading.set(View.VISIBLE);

        rewardRepository.doGetRewardHistory(isFirstTym, referralCode, this, requestCode);
    }

    public void doGetCostPerRewardPoint(Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doGetCostPerRewardPoint(this, requestCode);
    }

    /**
     * driverNewTotalPoints is worked out by the caller and sent as given; this class does not
     * check it against the transaction.
     */
    public void doRequestForRedeem(String driverId, RewardTransaction rewardTransaction, long driverNewTotalPoints, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doRequestForRedeem(driverId, rewardTransaction, driverNewTotalPoints, this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

    /**
     * Requires init first, since it reads the paging state held by the repository.
     */
    public boolean hasMoreData () {
        return rewardRepository.hasMoreData();
    }
}
