/*
 * Serves offer lists and incentive data to a screen, using one LiveData of APIResponse states that
 * are told apart by request ID. Both requests go to OffersRepository with this ViewModel as the
 * listener. init() must be called first.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.offers;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.OffersRepository;

public class OffersViewModel extends ViewModel implements APIResponseListener {
    private OffersRepository offersRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    /**
     * Neither visibility flag is changed after init() in this class, so the view side must toggle
     * them.
     */
    public ObservableInt showBottomProgressBar;
    public ObservableInt showEmptyListVisibility;

    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        offersRepository = new OffersRepository();
        showBottomProgressBar = new ObservableInt(View.GONE);
        showEmptyListVisibility = new ObservableInt(View.GONE);
    }

    /**
     * The paging cursor comes from the caller on every call, so the caller must keep it. This
     * differs from EarningRepository, which stores its own cursor.
     */
    public void doGetOffers(String lastVisible,String driverId,Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        offersRepository.doGetOffers(lastVisible,driverId,this,requestID);
    }

    /**
     * It uses the same loading-then-result flow as doGetOffers, but reqCode lets observers tell
     * incentive results apart from offer pages.
     */
    public void getIncentiveData(Context context, Integer reqCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(reqCode));
        offersRepository.getIncentiveData(context, this, reqCode);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestID));
    }

    @Override
    public void onFailure(Throwable t, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(t, requestID));
    }

}
