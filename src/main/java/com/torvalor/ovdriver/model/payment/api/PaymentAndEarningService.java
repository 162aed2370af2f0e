/*
 * Retrofit interface with one call that POSTs a JsonObject body and parses the earning and payment
 * details reply into EarningAndPaymentResponseModel.
 */
package com.torvalor.ovdriver.model.payment.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.payment.pojo.accounting.EarningAndPaymentResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentAndEarningService {
    @POST("driverEarningAndPaymentDetails")
    Call<EarningAndPaymentResponseModel> doGetPaymentAndEarning(@Body JsonObject jsonObject);
}
