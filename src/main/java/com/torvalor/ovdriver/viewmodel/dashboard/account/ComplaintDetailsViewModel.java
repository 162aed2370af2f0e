/*
 * Shows one complaint and its comments and lets the user add comments. doGetComments starts
 * listening to the complaint document in HelpRepository, and whatever the repository reports for
 * that listener arrives through onSuccess under the same request code.
 * unRegisterCurrentComplaintsDocListener ends that listening. The title, description and comment
 * input are bindable fields that this class only creates.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.help.pojo.Comment;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.HelpRepository;

public class ComplaintDetailsViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;

    public ObservableField<String> complaintTitle;
    public ObservableField<String> complaintDescription;
    public ObservableField<String> inputComment;

    public void init() {
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        complaintTitle = new ObservableField<>();
        complaintDescription = new ObservableField<>();
        inputComment = new ObservableField<>();
    }

    /* This method will start listening to the complaint document for its comments */
    public void doGetComments(String complaintId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        helpRepository.doListenComplaintDocument(complaintId, this, requestCode);
    }

    /* This method will remove the listener on the current complaint document
     * */
    public void unRegisterCurrentComplaintsDocListener () {
        // The method takes no complaint id, so the repository itself must track which document
        // listener is current.
        helpRepository.unRegisterCurrentComplaintsDocListener();
    }

    public void doAddComment(String complaintId, Comment comment, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // Adding a comment sets its own loading value on the same LiveData that the document
        // listener reports to, so observers must tell the two apart by request code.
        helpRepository.doAddComment(complaintId, comment, this, requestCode);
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
