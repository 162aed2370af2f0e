package com.torvalor.ovdriver.model.spot_booking.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingTripUpdateStatusResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ovdriver.model.spot_booking.pojo.placesearch.PlaceSearchAutoCompleteBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Spot booking service.
 *
 * This is the interface for spot booking api
 *
 * @Package com.torvalor.ovdriver.model.spot_booking.api
 **/
public interface SpotBookingService {
	/**
	 *
	 * @param strFairCalculationBodyModel the  do get fair calculation request body model
	 * @return the do get fair calculation
	 */
	@POST("fairCalculationGet")
	Call<CabFareWithRateCardBaseModel> doGetFairCalculation(@Body JsonObject strFairCalculationBodyModel);

	/**
	 *
	 * @param strCreateSpotBookingBodyModel the strCreateSpotBookingBodyModel
	 * @return the do create spot booking
	 */
	@POST("spotBookingSendFareDetails")
	Call<BookingTripUpdateStatusResponse> doCreateSpotBooking(@Body JsonObject strCreateSpotBookingBodyModel);

	/**
	 * This method are used for get place autocomplete api model
	 *
	 * @param doGetPlaceSearchedInfoBodyModel
	 * @return PlaceSearchAutoCompleteBaseModel
	 */
	@POST("mapApiSavePlaces")
	Call<PlaceSearchAutoCompleteBaseModel> doGetPlaceSearchedInfo(@Body JsonObject doGetPlaceSearchedInfoBodyModel);
}
