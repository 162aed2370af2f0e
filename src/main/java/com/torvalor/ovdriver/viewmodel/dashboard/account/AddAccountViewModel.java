/*
 * Adds an account with a referral code through RewardRepository and exposes the request's loading,
 * success and error states as APIResponse values on one LiveData.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.RewardRepository;

public class AddAccountViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private RewardRepository rewardRepository;
    public Account account;

    public void init(Account account) {
        // A null argument yields a fresh empty Account, so the account field is never null after
        // init.
        if (account == null)
            this.account = new Account();
        else
            this.account = account;
        rewardRepository = new RewardRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void doAddAccount(Account account, String referralCode, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // The account argument is sent as given, and it need not be the account field held by this
        // view model.
        rewardRepository.doAddAccount(account, referralCode, this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }
}
