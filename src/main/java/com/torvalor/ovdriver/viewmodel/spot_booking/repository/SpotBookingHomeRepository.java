/*
 * Sends spot-booking requests through Retrofit services obtained from RetrofitClient and turns
 * each reply into a call on the supplied APIResponseListener, passing the requestID back
 * unchanged. Every method builds a Gson JsonObject body, enqueues the call and returns at once, so
 * results always arrive later through the callbacks. Transport failures forward the original
 * Throwable. Server-level outcomes are mapped differently per method, and some server refusals
 * arrive through onSuccess with a message String or Common object rather than through onFailure.
 * The class keeps no state between calls.
 */
package com.torvalor.ovdriver.viewmodel.spot_booking.repository;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingTripUpdateStatusResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.customer.Customer;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.googledirection.api.GoogleMapServices;
import com.torvalor.ovdriver.model.spot_booking.pojo.SpotBookingCustomerResponse;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpotBookingHomeRepository {

    private static final String TAG = "SpotBookingHomeRepository";

    /**
     * Looks up a customer record by mobile number. A successful HTTP reply with status true yields
     * the Customer. A reply with status false still goes to onSuccess but carries the server's
     * message String, so the caller must check the data's type. A non-2xx reply fails with a bare
     * Exception that has no message.
     */
    public void doGetContactNumberDetails(String mobileNumber, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobileNumber", mobileNumber);
        RetrofitClient.getInstance()
                .getDriverService()
                .doCustomerRegistrationForSpotBooking(jsonObject)
                .enqueue(new Callback<SpotBookingCustomerResponse>() {
                    @Override
                    public void onResponse(Call<SpotBookingCustomerResponse> call, Response<SpotBookingCustomerResponse> response) {
                        if (response.isSuccessful()) {
                            SpotBookingCustomerResponse spotBookingCustomerResponse = response.body();
                            if (spotBookingCustomerResponse.getCommon().getStatus()) {
                                apiResponseListener.onSuccess(spotBookingCustomerResponse.getData().getCustomer(), requestID);
                            } else {
                                apiResponseListener.onSuccess(spotBookingCustomerResponse.getCommon().getMessage(), requestID);
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<SpotBookingCustomerResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestID);
                    }
                });
    }

    /**
     * Asks the directions endpoint for a route from source to destination, identifying the caller
     * as the driver by id and referral code. Origin and destination are sent as
     * "latitude,longitude" text built by concatenating the doubles, so 12.97 and 77.59 become
     * "12.97,77.59".
     */
    public void fetchDirectionDataToDrawRoute(Driver driver, LatLng source, LatLng destination, String destinationPlaceId, String tag, APIResponseListener apiResponseListener,
                                              Integer requestID) {
        GoogleMapServices googleMapServices = RetrofitClient.getInstance().getGoogleMapService();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("origin", source.latitude + "," + source.longitude);
        jsonObject.addProperty("destination", destination.latitude + "," + destination.longitude);
        jsonObject.addProperty("appCallFrom", "Driver");
        jsonObject.addProperty("userId", driver.getDriverId());
        jsonObject.addProperty("referralCode", driver.getReferralCode());
        jsonObject.addProperty("destination_place_id", destinationPlaceId);
        googleMapServices.getDirection(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // body is null for non-2xx replies and for empty bodies, and both are reported as
                // a failure with the message "Error".
                JsonObject directionResponse = response.body();
                if (directionResponse != null) {
                    // The Gson object is reparsed and then converted through its text form, so the
                    // listener receives an org.json JSONObject rather than the Gson type.
                    JsonObject directionJson = new JsonParser().parse(directionResponse.toString()).getAsJsonObject();
                    JSONObject resultObj = null;
                    try {
                        resultObj = new JSONObject(directionJson.toString());
                        // get throws JSONException when "status" is absent, and the catch below
                        // reports that as a failure. Any status other than the exact string "OK"
                        // also fails, so only OK routes reach onSuccess.
                        Object driveStatus = resultObj.get("status");
                        if ("OK".equals(driveStatus)) {
                            apiResponseListener.onSuccess(resultObj, requestID);
                        } else {
                            apiResponseListener.onFailure(new Exception("Error"), requestID);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        apiResponseListener.onFailure(new Exception("Error"), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception("Error"), requestID);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Requests spot-booking fares for the given trip time, distance and endpoints. Reward use is
     * derived from the customer's balance: 0 points sends isRewardPointUsed false, while 15 points
     * sends true with rewardPoint 15. customer must be non-null, since its points and booking
     * counter are read before anything is sent.
     */
    public void doGetCabsListWithRates(String uid, long timeValue, long distanceValue, LatLng source, LatLng destination,
                                       Customer customer, APIResponseListener apiResponseListener, String cabTypeID, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("time", timeValue);
        jsonObject.addProperty("distance", distanceValue);
        jsonObject.addProperty("sourceLat", source.latitude);
        jsonObject.addProperty("sourceLon", source.longitude);
        jsonObject.addProperty("destLat", destination.latitude);
        jsonObject.addProperty("destLon", destination.longitude);
        jsonObject.addProperty("isRewardPointUsed", (customer.getRewardPoints() > 0));
        // uid is the ViewModel's customerId argument.
        jsonObject.addProperty("customerId", uid);
        jsonObject.addProperty("rewardPoint", customer.getRewardPoints());
        jsonObject.addProperty("bookingCounter", customer.getBookingCounter());
        jsonObject.addProperty("cabTypeId", cabTypeID);
        jsonObject.addProperty("bookingType", AppConstants.BookingType.SPOT_BOOKING);
        jsonObject.addProperty("currentVersionCode", 54);
        jsonObject.addProperty("currentAppSettingVersionCode", AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode());

        RetrofitClient.getInstance()
                .getSpotBookingService()
                .doGetFairCalculation(jsonObject)
                .enqueue(new Callback<CabFareWithRateCardBaseModel>() {
                    @Override
                    public void onResponse(Call<CabFareWithRateCardBaseModel> call, Response<CabFareWithRateCardBaseModel> response) {
                        // The list is typed Object, so the listener receives an ArrayList<Object>
                        // and observers must cast each element.
                        ArrayList<Object> cabFareWithRateCardDetailsArrayList = new ArrayList<>();
                        CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = response.body();

                        // Outcomes map as follows. No body or no Common fails. Status false
                        // delivers the Common through onSuccess so the caller can show its
                        // message. Status true with a details list delivers a copy of that list.
                        // Status true without a list delivers the Common only when responseCode is
                        // 4002 and fails otherwise; for example, status true, list null and code
                        // 4002 leads to onSuccess(Common).
                        if (cabFareWithRateCardBaseModel != null) {
                            Common commonResponse = cabFareWithRateCardBaseModel.getCommon();
                            if (commonResponse != null) {
                                if (commonResponse.getStatus()) {
                                    if (cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null) {
                                        cabFareWithRateCardDetailsArrayList.addAll(cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList());
                                        apiResponseListener.onSuccess(cabFareWithRateCardDetailsArrayList, requestID);
                                        return;
                                    } else if (commonResponse.getResponseCode().intValue() == 4002) {
                                        apiResponseListener.onSuccess(commonResponse, requestID);
                                        return;
                                    } else {
                                        apiResponseListener.onFailure(new Exception(), requestID);
                                        return;
                                    }
                                } else {
                                    apiResponseListener.onSuccess(commonResponse, requestID);
                                    return;
                                }
                            } else {
                                apiResponseListener.onFailure(new Exception(), requestID);
                                return;
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<CabFareWithRateCardBaseModel> call, Throwable t) {
                        // Network errors and timeouts reach here, and the original Throwable is
                        // forwarded so observers can inspect its type and message.
                        apiResponseListener.onFailure(t, requestID);
                    }
                });
    }

    /**
     * Sends the serialized bookingData in the body together with a cab type id, and reports the
     * booking data the server returns.
     */
    public void doCreateBooking(Customer customer, Booking bookingData, long timeValue, long distanceValue, LatLng source,
                                LatLng destination, APIResponseListener apiResponseListener, Integer requestID) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
        JsonObject jsonObject = new JsonObject();
        JsonElement bookingDataElement = gson.toJsonTree(bookingData);
        jsonObject.add("bookingData", bookingDataElement);
        // The cab type comes from the app-wide cab details instance, not from bookingData or any
        // argument, so it reflects whatever cab is currently stored for the app.
        jsonObject.addProperty("cabTypeId", AppInstance.getCabDetailsInstance(OVApplication.getInstance()).getCabTypeId());

        RetrofitClient.getInstance()
                .getSpotBookingService()
                .doCreateSpotBooking(jsonObject)
                .enqueue(new Callback<BookingTripUpdateStatusResponse>() {
                    @Override
                    public void onResponse(Call<BookingTripUpdateStatusResponse> call, Response<BookingTripUpdateStatusResponse> response) {
                        BookingTripUpdateStatusResponse bookingTripUpdateStatusResponse = response.body();
                        // No body, from a non-2xx or empty reply, fails with a fixed user-facing
                        // message. Status false fails with the server's own message so it can be
                        // shown as is. Only status true delivers the returned booking data.
                        if (bookingTripUpdateStatusResponse != null) {
                            Common common = bookingTripUpdateStatusResponse.getCommon();
                            if (common.getStatus()) {
                                apiResponseListener.onSuccess(bookingTripUpdateStatusResponse.getBookingData(), requestID);
                            } else {
                                apiResponseListener.onFailure(new Exception(common.getMessage()), requestID);
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception("Something went wrong, please check network connection and try again."), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingTripUpdateStatusResponse> call, Throwable t) {
                        // Transport errors are forwarded unchanged with the same requestID.
                        apiResponseListener.onFailure(t, requestID);
                    }
                });
    }
}
