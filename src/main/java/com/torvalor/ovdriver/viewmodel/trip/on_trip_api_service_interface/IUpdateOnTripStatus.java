package com.torvalor.ovdriver.viewmodel.trip.on_trip_api_service_interface;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingTripUpdateStatusResponse;
import com.torvalor.ovdriver.model.login.pojo.OTPSendResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Trip status changes sent by the driver while on a trip.
 */
public interface IUpdateOnTripStatus {

    @POST("fairCalculationUpdateTripStatusFromDriverInBookingProcess")
    Call<BookingTripUpdateStatusResponse> doUpdateDriverTripStatus(@Body JsonObject jsonObject);

    /**
     * Outstation start/end KM reading; the customer gets an OTP to confirm it.
     */
    @POST("notificationToCustomerInBookingProcessOutstation")
    Call<OTPSendResponse> doUpdateStartAndEndTripKM(@Body JsonObject jsonObject);

    /**
     * Asks the backend to push the new trip status to the customer; the reply is not read.
     */
    @POST("notificationToCustomerInBookingProcess")
    Call<ResponseBody> doSendTripUpdatePushNotification(@Body JsonObject jsonObject);
}
