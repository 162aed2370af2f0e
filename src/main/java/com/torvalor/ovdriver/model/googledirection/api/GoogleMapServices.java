package com.torvalor.ovdriver.model.googledirection.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for route lookups. The response stays a raw JsonObject, so callers must pick
 * out the fields they need themselves.
 */
public interface GoogleMapServices {

    //this method is used to get the directions from source to destination.

    @POST("mapApiForDirection")
    Call<JsonObject> getDirection(@Body JsonObject jsonObject);
}
