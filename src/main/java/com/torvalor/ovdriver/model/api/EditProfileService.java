/*
 * Retrofit interface that POSTs a JSON object of driver details to updateDriverDetails and expects
 * a CommonResponse back.
 */
package com.torvalor.ovdriver.model.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EditProfileService {

    @POST("updateDriverDetails")
    Call<CommonResponse> doUpdateProfile(@Body JsonObject driverInfo);
}
