/*
 * Retrofit endpoint that POSTs a JsonObject body to "authUserGetRatecardDetails". It parses the
 * reply as RateCardResponse once the Call runs.
 */
package com.torvalor.ovdriver.model.booking.pojo.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.RateCardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RateCardService {

    @POST("authUserGetRatecardDetails")
    Call<RateCardResponse> getRateCardDetails(@Body JsonObject jsonObject);
}
