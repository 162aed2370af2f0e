/*
 * Retrofit interface with one call that POSTs a JsonObject body to offerListForDriver and parses
 * the reply into OffersBaseModel.
 */
package com.torvalor.ovdriver.model.offers.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.offers.OffersBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OffersService {
    @POST("offerListForDriver")
    Call<OffersBaseModel> doGetOffers(@Body JsonObject jsonObject);

}
