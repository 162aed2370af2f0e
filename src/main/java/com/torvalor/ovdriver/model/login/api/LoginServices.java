/*
 * Retrofit interface for one-time-password login: each method POSTs a Gson JsonObject body to its
 * endpoint and returns a Call that runs only once the caller executes or enqueues it.
 */
package com.torvalor.ovdriver.model.login.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.login.pojo.OTPSendResponse;
import com.torvalor.ovdriver.model.login.pojo.OTPVerificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginServices {


    @POST("authUserSendOtp")
    Call<OTPSendResponse> doSendOtp(@Body JsonObject jsonObject);

    @POST("authUserResendOtp")
    Call<OTPSendResponse> doReSendOtp(@Body JsonObject jsonObject);

    @POST("authUserVerifyOtp")
    Call<OTPVerificationResponse> doVerifyOtp(@Body JsonObject jsonObject);


}
