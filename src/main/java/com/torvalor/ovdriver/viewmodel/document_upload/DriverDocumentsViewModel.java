/*
 * Loads the driver's document categories for a bound view and publishes the request's loading,
 * success and error states through one LiveData, keyed by request ID. init must be called first,
 * because it creates the repository and the observable fields.
 */
package com.torvalor.ovdriver.viewmodel.document_upload;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.document_upload.repository.DriverDocumentRepository;

public class DriverDocumentsViewModel extends ViewModel implements APIResponseListener {

    private DriverDocumentRepository driverDocumentRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public ObservableInt submitButtonVisibility;


    public void init(){

        driverDocumentRepository = new DriverDocumentRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        submitButtonVisibility = new ObservableInt(View.GONE);
    }


    public void getDriverDocumentCategories(String driverID, Integer requestID){
        // The loading value is posted before the repository call, so for this ID it always comes
        // before the success or error value.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        driverDocumentRepository.doFeatchDocumentList(driverID, this, requestID);
    }

    @Override
    public void onSuccess(Object response, Integer requestID) {
        // Wraps whatever the repository returns without checking its type;
        // DriverDocumentRepository reports the merged DocumentStatus list here.
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestID));
    }

    @Override
    public void onFailure(Throwable error, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error(error, requestID));
    }
}
