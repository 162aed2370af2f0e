/*
 * Loads the list of booking issues through HelpRepository and reports which issue the user tapped.
 * Fetch results and the tapped issue travel on separate LiveData.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.HelpRepository;

public class IssueListDialogViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;

    public MutableLiveData<BookingIssue> selectedBookingIssue;

    public void init() {
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        selectedBookingIssue = new MutableLiveData<>();
    }

    public void doGetIssueList(Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        helpRepository.doGetBookingIssueList(this, requestCode);
    }

    public void onItemClick (BookingIssue issue) {
        // Flags the issue as selected before publishing it, so observers already see it marked. A
        // null issue throws NullPointerException here.
        issue.setSelected(true);
        selectedBookingIssue.setValue(issue);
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
