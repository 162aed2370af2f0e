/*
 * Retrofit interface that POSTs a JSON body to settingsGet and parses the reply as an
 * AppSettingResponse.
 */
package com.torvalor.ovdriver.model.app_main.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {

  @POST("settingsGet")
  Call<AppSettingResponse> getAppSettings(@Body JsonObject map);

}
