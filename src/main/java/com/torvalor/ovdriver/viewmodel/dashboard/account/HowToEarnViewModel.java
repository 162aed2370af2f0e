/*
 * Fetches a list of video URLs through YoutubeVideoRepository and exposes the request's progress
 * on one LiveData keyed by request code.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.YoutubeVideoRepository;

public class HowToEarnViewModel extends ViewModel implements APIResponseListener {
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    YoutubeVideoRepository youtubeVideoRepository;

    public void init() {
        youtubeVideoRepository = new YoutubeVideoRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchUrlList(Integer requestCode) {
        // setValue means fetchUrlList must be called on the main thread, while the callbacks below
        // use postValue.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        youtubeVideoRepository.fetchYoutubeUrlList(this, requestCode);
    }

    @Override
    public void onSuccess(Object result, Integer requestCode) {
        // postValue may be called from any thread and hands the value to the main thread later. If
        // several posts happen before then, only the last one is delivered.
        apiResponseMutableLiveData.postValue(APIResponse.success(result, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable, requestCode));
    }

}
