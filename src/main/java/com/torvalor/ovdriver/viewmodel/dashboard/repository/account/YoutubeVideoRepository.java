/*
 * Requests the driver video URL list from a Retrofit service and reports the result to an
 * APIResponseListener, tagged with the caller's request ID. The request body is a fixed JSON
 * filter, and the call is enqueued, so the method returns at once and the listener fires later.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.youtube.pojo.YoutubeUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeVideoRepository {

    private static final String TAG = YoutubeVideoRepository.class.getSimpleName();

    public void fetchYoutubeUrlList(APIResponseListener apiResponseListener, Integer requestID) {

        // A new filter is built on every call, and it always asks for entries with status
        // verifiedDriver and user type Driver.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", "verifiedDriver");
        jsonObject.addProperty("userType", "Driver");

        RetrofitClient.getInstance().getYoutubeVideoService().doGetYoutubeUrls(jsonObject).enqueue(new Callback<YoutubeUrlResponse>() {
            @Override
            public void onResponse(Call<YoutubeUrlResponse> call, Response<YoutubeUrlResponse> response) {
                if(response.isSuccessful()){
                    YoutubeUrlResponse youtubeUrlResponse = response.body();
                    // A false common status still goes to onSuccess, but it carries the server's
                    // message string instead of the URL list, so the listener must check the
                    // payload type.
                    if(youtubeUrlResponse.getCommon().getStatus()){
                        apiResponseListener.onSuccess(youtubeUrlResponse.getData().getUrlList(), requestID);
                    }else{

                        apiResponseListener.onSuccess(youtubeUrlResponse.getCommon().getMessage(),requestID);
                    }
                }else{
                    // An HTTP code outside the 2xx range is reported as a plain Exception with no
                    // message.
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<YoutubeUrlResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }
}
