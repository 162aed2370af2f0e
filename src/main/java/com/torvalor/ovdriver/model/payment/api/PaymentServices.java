/*
 * Retrofit interface for driver payment calls: each method POSTs a Gson JsonObject body to its own
 * endpoint and parses the reply into the type declared for that call.
 */
package com.torvalor.ovdriver.model.payment.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.payment.pojo.BankDetailResponse;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.model.payment.pojo.TransactionHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentServices {
    @POST("paymentRequestInitiateToCompany")
    Call<CommonResponse>initiatePaymentRequestToCompany(@Body JsonObject jsonObject);

    /**
     * Retrofit sends this path string exactly as written, so it has to stay identical to the
     * server's route name.
     */
    @POST("paymentTransaactionHistory")
    Call<TransactionHistoryResponse>doGetTransactionHistory(@Body JsonObject jsonObject);

    @POST("authUserGetBankDetails")
    Call<BankDetailResponse> doGetBankDetails(@Body JsonObject jsonObject);

    @POST("paymentByDriverToCompanyViaRewardPoint")
    Call<OrderResponse> paymentViaRewardPoint(@Body JsonObject jsonObject);
}
