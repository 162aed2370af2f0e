/*
 * Sends the driver's accept or reject answer for a pickup request to the backend through Retrofit,
 * using the driver id stored in preferences. Both public methods go through one private builder,
 * and only an accept status adds driver details, position, pickup time and booking id from the
 * request. When the call ends, whether it succeeds or fails, it reopens the gate in
 * PickUpReqForegroundService so that a new request check can start.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request.BookingRequest;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickUpReqResponseSender {

    public void doSendAcceptResponseToCustomer(Context context, int status, BookingRequest mBookingRequest) {
        doSendAcceptRejectResponseToCustomer(context, status, mBookingRequest);
    }

    /**
     * A null request is passed, so callers must not use DRIVER_ACCEPTED_REQUEST here. The accept
     * branch reads the request and would throw a NullPointerException.
     */
    public void doSendRejectResponseToCustomer(Context context, int status) {
        doSendAcceptRejectResponseToCustomer(context, status, null);
    }

    private void doSendAcceptRejectResponseToCustomer(Context context, int status, BookingRequest mBookingRequest) {

        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();

        String driverRegisteredID  = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", context);
        jsonObject.addProperty("driverId", driverRegisteredID);
        jsonObject.addProperty("requestStatus", status); //6 - ACCEPT
        if(status == AppConstants.DriverCurrentTripStatus.DRIVER_ACCEPTED_REQUEST) {
            // Gson's toJsonTree gives JsonNull for null details, and getAsJsonObject then throws.
            // An accepted request therefore needs driver details set, which setDriverData does
            // only when driver and cab are stored.
            jsonObject.add("driverDetails", gson.toJsonTree(mBookingRequest.getDriverDetails()).getAsJsonObject());
            jsonObject.addProperty("driverLatitude", mBookingRequest.getDriverLatitude());
            jsonObject.addProperty("driverLongitude", mBookingRequest.getDriverLongitude());
            jsonObject.addProperty("pickUpTime", mBookingRequest.getPickUpTime());
            jsonObject.addProperty("bookingId", mBookingRequest.getBookingId());
        }

        RetrofitClient.getInstance().getBookingService().doSendAcceptRejectToCustomer(jsonObject).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // The gate is reopened before the HTTP status is checked, so error responses also
                // allow the next request check.
                PickUpReqForegroundService.doValidationNewPicRequestArrviedORNot = true;
                if(response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network failures reopen the gate as well, so a lost call does not block checks
                // for good.
                PickUpReqForegroundService.doValidationNewPicRequestArrviedORNot = true;
            }
        });
    }

}
