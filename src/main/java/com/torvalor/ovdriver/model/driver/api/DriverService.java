/*
 * Declares the driver app's Retrofit endpoints. Each method POSTs a Gson JsonObject as the request
 * body to the named path, resolved against the Retrofit instance's base URL. Each returns an
 * unexecuted Call that the caller must execute or enqueue once.
 */
package com.torvalor.ovdriver.model.driver.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.pojo.DriverResponse;
import com.torvalor.ovdriver.model.spot_booking.pojo.SpotBookingCustomerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DriverService {

    @POST("spotBookingCheckAndCreateCustomer")
    Call<SpotBookingCustomerResponse> doCustomerRegistrationForSpotBooking(@Body JsonObject jsonObject);

    @POST("customLogger")
    Call<CommonResponse> doSaveLogsOnServer(@Body JsonObject jsonObject);

    @POST("updateUserDeviceDetails")
    Call<CommonResponse> doUpdateDriverDeviceDetail(@Body JsonObject jsonObject);

    /**
     * Registration and the driver data lookup decode into DriverResponse, spot booking into its
     * own type, and the rest share CommonResponse.
     */
    @POST("authUserCreateDriver")
    Call<DriverResponse> doDriverRegistration(@Body JsonObject jsonObject);

    @POST("deleteUserAccount")
    Call<CommonResponse> deleteUserAccount(@Body JsonObject jsonObject);

    @POST("authUserGetDriverAndCabDetails")
    Call<DriverResponse> doGetDriverData(@Body JsonObject jsonObject);

    @POST("updateDriverHistoryForOnlineOfline")
    Call<CommonResponse> doUpdateStatusOrLocation(@Body JsonObject jsonObject);

    @POST("authUserUpdateCabDetails")
    Call<CommonResponse> doUpdateCab(@Body JsonObject jsonObject);

}
