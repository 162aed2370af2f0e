/*
 * Declares Retrofit endpoints for booking data. Each method POSTs its JsonObject argument as the
 * request body to a path relative to the Retrofit base URL. The reply is parsed into the typed
 * response model. Nothing is sent until the returned Call is executed or enqueued, and each Call
 * can run only once.
 */
package com.torvalor.ovdriver.model.booking.pojo.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.booking.pojo.TripAndEarningShortInfo;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingDataResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingListResponse;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.payment.pojo.PaymentTransactionHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookingService {

    @POST("appBookingDetailsGetByDriver")
    Call<BookingListResponse> getBookingDetails(@Body JsonObject jsonObject);

    @POST("appBookingAndRewardDetailsGetByDriver")
    Call<PaymentTransactionHistoryResponse> doGetPaymentTransaction(@Body JsonObject jsonObject);

    @POST("appBookingEarningDetailsGetOnDriverDashboard")
    Call<TripAndEarningShortInfo> doGetCompletedTripInfo(@Body JsonObject jsonObject);

    @POST("appBookingGetDetails")
    Call<BookingDataResponse> getCurrentBookingDetail(@Body JsonObject jsonObject);

    /**
     * Sends the driver's decision on a booking request. Only the shared CommonResponse shape is
     * parsed from the reply.
     */
    @POST("bookingRequestStatusUpdatedByDriver")
    Call<CommonResponse> doSendAcceptRejectToCustomer(@Body JsonObject jsonObject);



}
