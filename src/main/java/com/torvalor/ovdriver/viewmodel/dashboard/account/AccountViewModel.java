/*
 * Keeps the account screen's state: a bindable driver name and one LiveData that carries loading,
 * success or error for each request. init must run before anything else, because it creates the
 * repository and both holders. Each request first sets a loading value tagged with its request
 * code, then hands this object to the repository as listener. The repository's onSuccess or
 * onFailure becomes a success or error value with the same code, so one observer can tell requests
 * apart.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import android.net.Uri;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.AccountRepository;

public class AccountViewModel extends ViewModel implements APIResponseListener {

    public ObservableField<String> driverName;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private AccountRepository accountRepository;

    public void init() {
        accountRepository = new AccountRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        driverName = new ObservableField<>();
    }

    /* This method will fetch the referral link for the given share uri */
    public void doGetReferalLink(Uri shareUri, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // Passing this view model as listener routes the repository's answer to onSuccess or
        // onFailure below, with the requestCode given here.
        accountRepository.doGetReferalLink(shareUri, this, requestCode);
    }

    public ObservableField<String> getDriverName() {
        return driverName;
    }

    public void setDriverName(ObservableField<String> driverName) {
        this.driverName = driverName;
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        // setValue requires the main thread, so the repository's callback must arrive there.
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }
}
