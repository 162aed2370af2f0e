/*
 * Prepares and submits a driver's complaint about one booking. init builds a draft Complaint from
 * the booking. doGetComplaintId then asks for the next human-readable complaint id, and
 * doAddComplaint stores a complaint through HelpRepository. Both report through the shared
 * LiveData under their own request codes.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.Timestamp;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.GetHumanReadableComplaintIdAsync;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.HelpRepository;

public class AddComplaintViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;
    private Complaint complaint;

    public void init(Booking booking) {
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        // The booking and its booked driver data must be non-null, or this throws
        // NullPointerException. The draft takes the driver id, the driver's mobile number and the
        // booking id from the booking, the fixed strings ONGOING and Driver, and the creation time
        // from Timestamp.now().
        this.complaint = new Complaint("", booking.getDriverId(), booking.getBookedDriverData().getMobileNumber(),
                "ONGOING", "", "", "Driver", Timestamp.now(), booking.getId());
    }

    public Complaint getComplaint() {
        return complaint;
    }

    public void setComplaint(Complaint complaint) {
        this.complaint = complaint;
    }

    /* This method will generate the next human readable complaint id
     */
    public void doGetComplaintId (Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // The task receives this view model as its listener along with the request code, so its
        // outcome is reported through the same onSuccess and onFailure as repository calls.
        new GetHumanReadableComplaintIdAsync(this, requestCode).execute();
    }

    public void doAddComplaint(Complaint complaint, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        helpRepository.doAddComplaint(complaint, this, requestCode);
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
