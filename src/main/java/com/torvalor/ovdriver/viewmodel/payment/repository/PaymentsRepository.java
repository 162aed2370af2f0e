/*
 * Sends the driver's payment requests to the backend through Retrofit: paying with reward points,
 * raising a payment request to the company, and reading transaction histories. Each method builds
 * a JSON body, enqueues the call and reports to the given APIResponseListener with the caller's
 * requestID. doGetPaymentTransaction also keeps paging state in this instance: two cursors plus
 * the collected booking, reward and ordering lists, which each later page extends. Because of that
 * state, a later-page call needs an earlier successful first call on the same instance.
 */
package com.torvalor.ovdriver.viewmodel.payment.repository;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.payment.pojo.BookingTransaction;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.model.payment.pojo.PaymentTransactionHistoryResponse;
import com.torvalor.ovdriver.model.payment.pojo.Transaction;
import com.torvalor.ovdriver.model.payment.pojo.TransactionHistoryResponse;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentsRepository {
    private static final String TAG = "PaymentsRepository";
    /**
     * doGetPaymentTransaction fills these lists across pages: a first call replaces them and later
     * calls append to them. They stay null until a first call succeeds.
     */
    private ArrayList<Booking> bookingList;
    private ArrayList<RewardTransaction> rewardTransactions;
    private ArrayList<String> itemHistoryOrders;
    /**
     * These are the paging cursors for the two histories; both are sent on later calls and
     * overwritten together.
     */
    private String lastVisibleBookingID, lastVisibleRewardID;

    public void doPaymentViaRewardPoints(Driver driver, long rewardPoint, double rewardAmount, long remainingRewardPoints, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("driverId", driver.getDriverId());
        jsonObject.addProperty("userCode", driver.getReferralCode());
        jsonObject.addProperty("rewardAmount", rewardAmount);
        jsonObject.addProperty("rewardPoint", rewardPoint);
        jsonObject.addProperty("remainingRewardPoints", remainingRewardPoints);

        RetrofitClient.getInstance().getPaymentServices().paymentViaRewardPoint(jsonObject).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse baseModel = response.body();

                if (baseModel != null) {
                    // Success is reported whenever a body was parsed, with no check of its status.
                    // The listener gets only the Common block, so the caller must read its status
                    // and message.
                    apiResponseListener.onSuccess(baseModel.getCommon(), requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    public void doInitiatePaymentRequestToCompany(Driver driver, String cabId, double amount, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userType", "Driver");
        jsonObject.addProperty("referralCode", driver.getReferralCode());
        jsonObject.addProperty("driverId", driver.getDriverId());
        jsonObject.addProperty("cabId", cabId);
        jsonObject.addProperty("amount", amount);
        // Reward use is inferred from the driver's balance. With 120 points, isRewardUsed is true
        // and rewardPoint is 120, while rewardAmount stays 0.0 for every request from this method.
        jsonObject.addProperty("isRewardUsed", driver.getRewardPoints() > 0);
        jsonObject.addProperty("rewardAmount", 0.0);
        jsonObject.addProperty("rewardPoint", driver.getRewardPoints());

        RetrofitClient.getInstance().getPaymentServices().initiatePaymentRequestToCompany(jsonObject).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // A non-2xx reply and an empty body both end in an Exception with no message.
                if (response.isSuccessful()) {
                    CommonResponse baseModel = response.body();

                    if (baseModel != null) {
                        apiResponseListener.onSuccess(baseModel.getCommon(), requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    public void doGetTransactions(String recordId, APIResponseListener apiResponseListener, Integer requestID) {
        // The single id is sent as a one-element array, so recordId "d1" gives
        // {"driverId":["d1"]}.
        ArrayList<String> list = new ArrayList<>();
        list.add(recordId);
        Gson gson = new Gson();
        JsonArray idListObject = gson.toJsonTree(list).getAsJsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("driverId", idListObject);

        RetrofitClient.getInstance().getPaymentServices().doGetTransactionHistory(jsonObject).enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Call<TransactionHistoryResponse> call, Response<TransactionHistoryResponse> response) {
                TransactionHistoryResponse transactionBaseModel = response.body();

                if (transactionBaseModel != null) {
                    // The listener receives the data block's transaction list exactly as it came,
                    // with no filtering.
                    ArrayList<Transaction> transactionList = transactionBaseModel.getData().getTransactions();
                    apiResponseListener.onSuccess(transactionList, requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<TransactionHistoryResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    public void doGetPaymentTransaction(boolean isFirstCall, String recordID, final APIResponseListener apiResponseListener, final Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isFirstCallForPayment", isFirstCall);
        jsonObject.addProperty("isFirstCallForReward", isFirstCall);
        jsonObject.addProperty("driverId", recordID);
        // userCode is read from the driver stored in AppInstance rather than from a parameter.
        jsonObject.addProperty("userCode", AppInstance.getAppDriverInstance(OVApplication.getInstance()).getReferralCode());

        // Later pages send both saved cursors, and one of them may be null when the previous
        // response returned only the other.
        if (!isFirstCall) {
            jsonObject.addProperty("lastVisibleBookingId", lastVisibleBookingID);
            jsonObject.addProperty("lastVisibleRewardId", lastVisibleRewardID);
        }

        RetrofitClient.getInstance().getBookingService().doGetPaymentTransaction(jsonObject).enqueue(new Callback<PaymentTransactionHistoryResponse>() {
            @Override
            public void onResponse(Call<PaymentTransactionHistoryResponse> call, Response<PaymentTransactionHistoryResponse> response) {
                if (response.isSuccessful()) {
                    PaymentTransactionHistoryResponse model = response.body();

                    if (model.getCommon().getStatus()) {
                        BookingTransaction bookingTransaction = new BookingTransaction();

                        // The cursors are overwritten together only when at least one of them is
                        // non-null, and a reply with both null keeps the previous pair. For
                        // example, cursors b7 and r3 followed by a reply with b9 and null become
                        // b9 and null. A reply with two nulls leaves b7 and r3.
                        if (model.getData().getLastVisibleBookingDocumentId() != null || model.getData().getLastVisibleRewardDocumentId() != null) {
                            lastVisibleBookingID = model.getData().getLastVisibleBookingDocumentId();
                            lastVisibleRewardID = model.getData().getLastVisibleRewardDocumentId();
                        }

                        // A first call replaces all three lists with the response's lists,
                        // discarding any earlier pages.
                        if (isFirstCall) {
                            bookingList = model.getData().getBookingHistory();
                            rewardTransactions = model.getData().getRewardHistory();
                            itemHistoryOrders = model.getData().getHistoryItemsOrder();
                        } else if (model.getData().getHistoryItemsOrder() != null && !model.getData().getHistoryItemsOrder().isEmpty()) {
                            itemHistoryOrders.addAll(model.getData().getHistoryItemsOrder());
                            if (model.getData().getBookingHistory() != null && !model.getData().getBookingHistory().isEmpty())
                                bookingList.addAll(model.getData().getBookingHistory());
                            if (model.getData().getRewardHistory() != null && !model.getData().getRewardHistory().isEmpty())
                                rewardTransactions.addAll(model.getData().getRewardHistory());
                        } else {
                            // When a later page has no new ordering items, the listener first gets
                            // the server message as a success value. It then gets a second
                            // success, below, with the unchanged collected lists.
                            apiResponseListener.onSuccess(model.getCommon().getMessage(), requestID);
                        }
                        // Each success carries the whole collected history, not only the new page.
                        bookingTransaction.setBookingHistory(Utility.getEarningListFromBookingList(bookingList));
                        bookingTransaction.setRewardHistory(rewardTransactions);
                        bookingTransaction.setHistoryItemsOrder(itemHistoryOrders);

                        apiResponseListener.onSuccess(bookingTransaction, requestID);
                    } else {
                        // A false status also ends in an Exception with no message, and the
                        // server's message is not passed on.
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<PaymentTransactionHistoryResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }
}
