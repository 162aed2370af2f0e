/*
 * Sends one log entry, made of priority, tag and message, to the server through the driver service
 * and reports the result to an APIResponseListener.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.api.DriverService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoggerRepository {

    /**
     * Success needs a body whose common status is true, and it hands the server's message string
     * to onSuccess. A false status becomes an Exception with the server's message. A missing body
     * uses response.message(), the HTTP reason phrase, so an HTTP error still carries some text.
     * Transport failures are rewrapped, keeping only the throwable's message.
     */
    public void doSaveLogsOnServer(String priority, String tag, String message, APIResponseListener apiResponseListener, int requestId) {
        DriverService driverService = RetrofitClient.getInstance().getDriverService();
        JsonObject body = new JsonObject();
        body.addProperty("priority", priority);
        body.addProperty("tag", tag);
        body.addProperty("message", message);

        Call<CommonResponse> saveLogsCall = driverService.doSaveLogsOnServer(body);
        saveLogsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.getCommon().getStatus()) {
                        apiResponseListener.onSuccess(commonResponse.getCommon().getMessage(), requestId);
                    } else {
                        apiResponseListener.onFailure(new Exception(commonResponse.getCommon().getMessage()), requestId);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(response.message()), requestId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                apiResponseListener.onFailure(new Exception(t.getMessage()), requestId);
            }
        });
    }
}
