/*
 * Drives a paginated earnings list for a date range. It reports results through a LiveData of
 * APIResponse states keyed by request ID. Calls go to EarningRepository, which keeps the paging
 * cursor, the accumulated bookings and the more-data flag between pages. init() must be called
 * before doGetEarnings or hasMoreData, since the repository and observables are created only
 * there.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.earning;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.EarningRepository;

public class EarningViewModel extends ViewModel implements APIResponseListener {
    private EarningRepository earningRepository;
    public ObservableField<String> totalEarning;
    public ObservableField<String> totalServiceCharge;
    public ObservableField<String> totalTimeSpend;
    public ObservableInt totalTrip;
    public ObservableField<String> listTitle;
    public ObservableField<String> errorMessage;
    public ObservableInt showEmptyListVisbility;
    public ObservableInt showBottomProgress;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        earningRepository = new EarningRepository();
        totalEarning = new ObservableField<>();
        totalServiceCharge = new ObservableField<>();
        totalTimeSpend = new ObservableField<>();
        totalTrip = new ObservableInt(0);
        listTitle = new ObservableField<>();
        errorMessage = new ObservableField<>();
        showEmptyListVisbility = new ObservableInt(View.GONE);
        showBottomProgress = new ObservableInt(View.GONE);
    }

    /**
     * On a first call, observers get a loading state. On a follow-up call, only showBottomProgress
     * turns VISIBLE and is never reset here. Both paths then pass this ViewModel to the repository
     * as the listener.
     */
    public void doGetEarnings(boolean isFirstCall,boolean isRequiredCompleteEarningDetails,String fromDate,String toDate,String driverId,Integer requestID) {
        if(isFirstCall)
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        else{
            showBottomProgress.set(View.VISIBLE);
        }
        earningRepository.doGetEarnings(isFirstCall,isRequiredCompleteEarningDetails,fromDate,toDate,driverId,this,requestID);
    }


    @Override
    public void onSuccess(Object data, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.success(data,requestID));
    }

    @Override
    public void onFailure(Throwable t, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(t,requestID));

    }

    /**
     * Before any response arrives this is false. After a non-empty page it is true, and after an
     * empty page it is false, following the repository's last result.
     */
    public boolean hasMoreData(){
        return earningRepository.isHasMoreData();
    }
}
