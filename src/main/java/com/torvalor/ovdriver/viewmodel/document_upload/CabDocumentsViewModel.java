/*
 * Gives a bound view two requests: updating the cab registration and loading the cab document
 * categories. Both publish their progress through one LiveData. Each call first posts a loading
 * state for its request ID, then passes itself as the listener to a repository, whose callbacks
 * replace that state with success or error for the same ID. init must run before any other method,
 * because every field stays null until then.
 */
package com.torvalor.ovdriver.viewmodel.document_upload;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.viewmodel.document_upload.repository.CabDocumentRepository;
import com.torvalor.ovdriver.viewmodel.login.repository.CabRepository;

public class CabDocumentsViewModel extends ViewModel implements APIResponseListener {

    private CabRepository cabRepository;
    private CabDocumentRepository cabDocumentRepository;
    /**
     * Both requests share this LiveData, so observers can tell them apart only by the request ID
     * inside each APIResponse, and each new value replaces the previous one.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public ObservableInt submitButtonVisibility;

    public ObservableField<String> cabRegistrationNo;

    public void init(){

        cabRepository = new CabRepository();
        cabDocumentRepository = new CabDocumentRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        submitButtonVisibility = new ObservableInt(View.GONE);

        cabRegistrationNo = new ObservableField<>();
    }


    public void doUpdateCab(String driverId, CabDetails cabDetails, Integer requestID){
        // setValue must run on the main thread, so both request methods and the listener callbacks
        // depend on being called there.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        cabRepository.doUpdateCabRegistrationNo(driverId,cabDetails,this, requestID);
    }


    public void getCabDocumentCategories(String driverID, String cabId, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        cabDocumentRepository.doFeatchDocumentList(driverID, cabId,this, requestID);
    }

    @Override
    public void onSuccess(Object response, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestID));
    }

    @Override
    public void onFailure(Throwable error, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(error, requestID));
    }
}
