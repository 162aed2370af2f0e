/*
 * Handles Razorpay payments for a driver through the backend: creating an order for an amount,
 * verifying the signature from a completed payment, and checking an order's status. Each is a
 * Retrofit call that reports to the given APIResponseListener with the caller's requestID. All
 * methods are static and keep no state, so calls do not affect one another. A private helper
 * writes a transaction record and resets the driver's paymentAmount in Firestore as one batch.
 */
package com.torvalor.ovdriver.viewmodel.payment.repository;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.payment.pojo.OrderResponse;
import com.torvalor.ovdriver.model.payment.pojo.PaymentOrderIdVerifyBaseModel;
import com.torvalor.ovdriver.model.payment.pojo.Transaction;
import com.razorpay.PaymentData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorpayRepository {
    private static final String TAG = "RazorpayRepository";

    public static void getOrderEntity(double amount, Driver driver, String cabId, final APIResponseListener apiResponseListener, final Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        // The amount is sent in the smallest currency unit, rounded to the nearest unit. For example,
        // 250.5 becomes 25050, and 10.999 becomes 1100.
        jsonObject.addProperty("amount", (int) Math.round(amount * 100));
        // The currency is fixed to INR, so the smallest unit used for the amount above is the
        // paisa.
        jsonObject.addProperty("currency", "INR");
        // Locale.UK keeps the timestamp digits independent of the device locale. The receipt id is
        // the 15-digit stamp, then "_" and the referral code, so it differs for one driver's
        // orders made in different milliseconds.
        SimpleDateFormat inOrderFormat = new SimpleDateFormat("yyMMddHHmmssSSS", Locale.UK);
        String format = inOrderFormat.format(new Date());
        jsonObject.addProperty("receipt_id", format + "_" + driver.getReferralCode());
        jsonObject.addProperty("userType", "Driver");
        jsonObject.addProperty("driverId", driver.getDriverId());
        jsonObject.addProperty("vendorId", driver.getVendorId());
        jsonObject.addProperty("cabId", cabId);

        RetrofitClient.getInstance().getRazorPayOrderService().getOrderData(jsonObject).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse baseModel = response.body();

                // A body without a Common block counts as a failure. A false status sends the
                // server message through onSuccess as a String, so observers tell an order from a
                // rejection by the value's type: OrderResponse.Data or String.
                if (baseModel != null && baseModel.getCommon() != null) {
                    if (baseModel.getCommon().getStatus()) {
                        OrderResponse.Data data = baseModel.getData();
                        apiResponseListener.onSuccess(data, requestID);
                    } else
                        apiResponseListener.onSuccess(baseModel.getCommon().getMessage(), requestID);
                } else
                    apiResponseListener.onFailure(new Exception(), requestID);
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                // Network and conversion errors reach the listener with Retrofit's Throwable
                // unchanged.
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    public static void verifySigniture(Driver mDriver, double amount, boolean isRewardPointUsed, double rewardAmountUsed, long remainingRewardPoints, String razorpayPaymentID, String orderID, String signature, final APIResponseListener apiResponseListener, final Integer requestID) {
        // With no payment id, the method returns before any request and never calls the listener.
        if (razorpayPaymentID == null)
            return;

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("driverId", mDriver.getDriverId());
        jsonObject.addProperty("razorpay_payment_id", razorpayPaymentID);
        jsonObject.addProperty("razorpay_order_id", orderID);
        jsonObject.addProperty("razorpay_signature", signature);
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("comment", "");
        jsonObject.addProperty("isRewardUsed", isRewardPointUsed);
        jsonObject.addProperty("userCode", mDriver.getReferralCode());
        jsonObject.addProperty("rewardAmount", rewardAmountUsed);
        // rewardPoint is the driver's current balance from the Driver object, while rewardAmount
        // and remainingRewardPoints come from the caller.
        jsonObject.addProperty("rewardPoint", mDriver.getRewardPoints());
        jsonObject.addProperty("remainingRewardPoints", remainingRewardPoints);


        RetrofitClient.getInstance().getRazorPayOrderService().verifySigniture(jsonObject).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                Common common = response.body() != null ? response.body().getCommon() : null;

                if (common != null) {
                    if (common.getStatus()) {
                        // Success carries only Boolean true, and a false status or an empty body
                        // becomes an Exception with no message.
                        apiResponseListener.onSuccess(true, requestID);
                    } else
                        apiResponseListener.onFailure(new Exception(), requestID);
                } else
                    apiResponseListener.onFailure(new Exception(), requestID);
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Builds a Transaction from the payment id and the driver's paymentAmount. In one WriteBatch
     * it stores it at global_transactions/<paymentId> and sets the driver's paymentAmount in
     * global_drivers to 0. Firestore commits a batch atomically, so both writes are applied or
     * neither is. The amount is read from the Driver object before the reset, so the record holds
     * the value being cleared.
     */
    private static void doSaveTransactionData(Driver mDriver, PaymentData payment, final APIResponseListener apiResponseListener,
                                       final Integer requestID) {
        final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        WriteBatch writeBatch = firestore.batch();
        Transaction transaction = new Transaction();
        transaction.setId(payment.getPaymentId());
        transaction.setAmount(mDriver.getPaymentAmount());
        transaction.setDriverId(mDriver.getDriverId());
        transaction.setStatus(true);
        transaction.setType("Debited");
        transaction.setTimestamp(Timestamp.now().getNanoseconds());

        DocumentReference document = firestore.collection("global_transactions").document(payment.getPaymentId());
        writeBatch.set(document, transaction);
        DocumentReference global_drivers = firestore.collection("global_drivers").document(mDriver.getDriverId());
        // Unlike set, update fails when the driver document does not exist, and that failure fails
        // the whole batch.
        writeBatch.update(global_drivers, "paymentAmount", 0D);

        writeBatch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                apiResponseListener.onSuccess(true, requestID);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                apiResponseListener.onFailure(e, requestID);
            }
        });
    }

    public static void doVerifyOrderIdStatus(String orderId, Driver driver, String cabId, final APIResponseListener apiResponseListener, final Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("userType", "Driver");
        jsonObject.addProperty("driverId", driver.getDriverId());
        jsonObject.addProperty("cabId", cabId);

        RetrofitClient.getInstance().getRazorPayOrderService().verifyOrderIdStatus(jsonObject).enqueue(new Callback<PaymentOrderIdVerifyBaseModel>() {
            @Override
            public void onResponse(Call<PaymentOrderIdVerifyBaseModel> call, Response<PaymentOrderIdVerifyBaseModel> response) {
                PaymentOrderIdVerifyBaseModel model = response.body();

                Common common = model != null ? model.getCommon() : null;

                // Only a reply whose Common status is true counts as success. The listener then
                // gets the whole model, not just its data block.
                if (common != null) {
                    if (common.getStatus()) {
                        apiResponseListener.onSuccess(model, requestID);
                    } else
                        apiResponseListener.onFailure(new Exception(), requestID);
                } else
                    apiResponseListener.onFailure(new Exception(), requestID);
            }

            @Override
            public void onFailure(Call<PaymentOrderIdVerifyBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }
}
