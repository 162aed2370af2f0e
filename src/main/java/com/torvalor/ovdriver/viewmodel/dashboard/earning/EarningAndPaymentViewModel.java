/*
 * Backs a combined earnings and payments screen by sending loading, success and error states for
 * several requests through one LiveData, each tagged with the caller's request ID. Earnings pages
 * come from EarningPaymentRepository, payment requests to the company from PaymentsRepository, and
 * order creation and verification from RazorpayRepository's static methods. This class and each
 * repository both call back into onSuccess and onFailure. init() must run before any request,
 * because every field starts null until then.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.earning;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.payment.repository.EarningPaymentRepository;
import com.torvalor.ovdriver.viewmodel.payment.repository.PaymentsRepository;
import com.torvalor.ovdriver.viewmodel.payment.repository.RazorpayRepository;

public class EarningAndPaymentViewModel extends ViewModel implements APIResponseListener {
    private EarningPaymentRepository earningPaymentRepository;
    private PaymentsRepository paymentsRepository;
    /**
     * These bindable fields are public so the view or its observer can fill them. Nothing in this
     * class writes to them after init().
     */
    public ObservableField<String> totalEarning;
    public ObservableField<String> totalServiceCharge;
    public ObservableField<String> totalTimeSpend;
    public ObservableInt totalTrip;
    public ObservableField<String> listTitle;
    public ObservableField<String> errorMessage;
    public ObservableBoolean isAmountPayToCompany;
    public ObservableInt showEmptyListVisbility;
    public ObservableInt showBottomProgress;
    /**
     * This is one shared stream for every request type, so observers must use the request ID to
     * tell which call a state belongs to.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public ObservableDouble closingAmount;
    public ObservableInt emptyListMsg;
    public ObservableBoolean isAccountAvailable;
    public ObservableInt bottomProgress;

    /**
     * It creates fresh observables, so calling it again drops values and observers bound to the
     * old instances.
     */
    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        earningPaymentRepository = new EarningPaymentRepository();
        paymentsRepository = new PaymentsRepository();
        totalEarning = new ObservableField<>();
        totalServiceCharge = new ObservableField<>();
        totalTimeSpend = new ObservableField<>();
        totalTrip = new ObservableInt(0);
        listTitle = new ObservableField<>();
        errorMessage = new ObservableField<>();
        showEmptyListVisbility = new ObservableInt(View.GONE);
        showBottomProgress = new ObservableInt(View.GONE);
        apiResponseMutableLiveData = new MutableLiveData<>();
        isAmountPayToCompany = new ObservableBoolean();
        bottomProgress = new ObservableInt(View.GONE);
        emptyListMsg = new ObservableInt(View.GONE);
        closingAmount = new ObservableDouble(0.0);
        isAccountAvailable = new ObservableBoolean(false);
    }

    /**
     * The first page shows the full loading state through LiveData. Later pages only show the
     * bottom progress indicator. Nothing here sets that indicator back to GONE, so the observer
     * has to hide it when the page arrives.
     */
    public void doGetPaymentAndEarningData(boolean isFirstCall,boolean isRequiredCompleteEarningDetails,String driverId,String cabId,Integer requestID) {
        if(isFirstCall)
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        else{
            showBottomProgress.set(View.VISIBLE);
        }
        earningPaymentRepository.doGetPaymentEarningData(isFirstCall,isRequiredCompleteEarningDetails,driverId,cabId,this,requestID);
    }


    public void doInitiatePaymentRequestToCompany(Driver driver,String cabId, double closingAmount,Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        paymentsRepository.doInitiatePaymentRequestToCompany(driver,cabId,closingAmount,this,requestID);
    }

    /**
     * LiveData.setValue must run on the main thread, so this method and the callbacks that reach
     * onSuccess/onFailure must run there too.
     */
    public void getOrderEntity(double amount, Driver driver,String cabId, int requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        RazorpayRepository.getOrderEntity(amount,driver,cabId,this,requestID);
    }

    public void doVerifyOrderIdStatus(String orderID,Driver driver,String cabId,Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        RazorpayRepository.doVerifyOrderIdStatus(orderID,driver,cabId,this,requestID);
    }

    /**
     * The answer comes from the repository's own paging state, not from any value kept in this
     * ViewModel.
     */
    public boolean hasMoreData(){
        return earningPaymentRepository.isHasMoreData();
    }


    @Override
    public void onSuccess(Object data, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.success(data,requestID));
    }

    @Override
    public void onFailure(Throwable t, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(t,requestID));

    }
}
