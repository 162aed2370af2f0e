/*
 * Retrofit interface that POSTs a JSON body to ratingHistoryForDriver and returns a Call that
 * parses the reply as a RatingResponse.
 */
package com.torvalor.ovdriver.model.account.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.account.pojo.RatingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RatingServices {
    @POST("ratingHistoryForDriver")
    public Call<RatingResponse> getCustomerRatings(@Body JsonObject jsonObject);
}
