package com.torvalor.ovdriver.viewmodel.trip.on_trip_api_service_interface;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Final fare of a finished or cancelled trip. The path is chosen by the caller from the booking
 * type: "fairCalculationFinal", "fairCalculationOutstationFinal" or "fairCalculationRentalFinal".
 */
public interface IGetCabBookingFareCalculation {

    @POST
    Call<CabFareWithRateCardBaseModel> doGetFinalFairCalculation(@Url String url, @Body JsonObject jsonObject);
}
