/*
 * Fetches one page of a driver's earning and payment records at a time and keeps the paging cursor
 * between calls. A first call starts from the beginning. Each later call sends the lastVisible
 * value saved from the previous successful response, so the same instance must be reused across
 * pages. Results and errors reach the listener with the caller's requestID.
 */
package com.torvalor.ovdriver.viewmodel.payment.repository;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.payment.api.PaymentAndEarningService;
import com.torvalor.ovdriver.model.payment.pojo.accounting.EarningAndPaymentResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningPaymentRepository {

    /**
     * This is true when the latest successful page had at least one accounting record, and false
     * when the list was empty or missing. It is read through isHasMoreData.
     */
    private boolean hasMoreData;
    private String lastVisible;

    public void doGetPaymentEarningData(boolean isFirstCall, boolean isRequiredCompleteEarningDetails, String driverId, String cabId, final APIResponseListener apiResponseListener, final Integer requestID) {
        PaymentAndEarningService paymentAndEarningService = RetrofitClient.getInstance().getPaymentEarningService();

        JsonObject object = new JsonObject();
        object.addProperty("isFirstCall", isFirstCall);
        object.addProperty("isRequiredCompleteEarningDetails", isRequiredCompleteEarningDetails);
        object.addProperty("driverId", driverId);
        object.addProperty("cabId", cabId);
        object.addProperty("isPaymentBalance", false);

        // Only later pages send the cursor, so on a first call the server gets no lastVisible key
        // at all.
        if (!isFirstCall)
            object.addProperty("lastVisible", lastVisible);

        Utility.printLogs("doGetPaymentEarningData", object.toString());
        paymentAndEarningService.doGetPaymentAndEarning(object).enqueue(new Callback<EarningAndPaymentResponseModel>() {
            @Override
            public void onResponse(Call<EarningAndPaymentResponseModel> call, Response<EarningAndPaymentResponseModel> response) {
                EarningAndPaymentResponseModel earningAndPaymentResponseModel = response.body();

                if (earningAndPaymentResponseModel != null) {
                    if (earningAndPaymentResponseModel.getCommon().getStatus()) {
                        // The cursor and the more-data flag change only when status is true. A
                        // rejected or failed page leaves them as they were, so a retry asks for
                        // the same page again.
                        lastVisible = earningAndPaymentResponseModel.getData().getLastVisible();
                        hasMoreData = earningAndPaymentResponseModel.getData().getAccountingData() != null && !earningAndPaymentResponseModel.getData().getAccountingData().isEmpty();
                        apiResponseListener.onSuccess(earningAndPaymentResponseModel, requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(earningAndPaymentResponseModel.getCommon().getMessage()), requestID);
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx reply, is reported as an
                    // Exception with no message.
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<EarningAndPaymentResponseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }
}
