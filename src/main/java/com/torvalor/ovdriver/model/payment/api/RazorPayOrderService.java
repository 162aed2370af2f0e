/*
 * Retrofit interface for order-based payments: one call fetches order data, one checks an order
 * id's status and one posts to paymentByDriverToCompany, each taking a JsonObject body.
 */
package com.torvalor.ovdriver.model.payment.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.model.payment.pojo.PaymentOrderIdVerifyBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RazorPayOrderService {

    @POST("paymentOrderId")
    Call<OrderResponse> getOrderData(@Body JsonObject jsonObject);

    @POST("paymentVerifier")
    Call<PaymentOrderIdVerifyBaseModel> verifyOrderIdStatus(@Body JsonObject jsonObject);

    /**
     * Returns the same OrderResponse type as getOrderData, so both replies parse with one model.
     */
    @POST("paymentByDriverToCompany")
    Call<OrderResponse> verifySigniture(@Body JsonObject jsonObject);


}
