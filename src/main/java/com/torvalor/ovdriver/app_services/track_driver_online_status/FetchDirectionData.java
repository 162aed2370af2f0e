/*
 * Requests route directions between two points through the Google Maps service exposed by
 * RetrofitClient. It builds a JSON body from the coordinates, a destination place ID stored in
 * preferences, and the driver's ID and referral code. The call runs asynchronously through
 * Retrofit's enqueue. Its response or failure goes to the APIResponseListener given at
 * construction, tagged with the caller's request ID so that one listener can tell several requests
 * apart.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.googledirection.api.GoogleMapServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchDirectionData {

    Driver driver;
    private final APIResponseListener apiResponseListener;

    /**
     * driver must be non-null, because its ID and referral code are read on every request.
     */
    public FetchDirectionData(Driver driver, APIResponseListener apiResponseListener) {
        this.driver = driver;
        this.apiResponseListener = apiResponseListener;
    }

    /**
     * @param context -> context var
     * @param source  -> latlng of source
     * @param dest    -> latlng of destination
     * @param reqID   -> request id which we want to use to get back data against which API hit)
     */
    public void fetchDirectionDataToDrawRoute(Context context, LatLng source, LatLng dest, final Integer reqID) {
        GoogleMapServices googleMapServices = RetrofitClient.getInstance().getGoogleMapService();
        JsonObject jsonObject = new JsonObject();
        // The preference is read on every call, and a missing value is added to the body as a JSON
        // null.
        String bookedDestPlaceId = AppPreferencesManager.getString("CAB_BOOKED_DEST_PLACE_ID", context);
        Utility.getDataFromLocation(context, dest, false);
        jsonObject.addProperty("destination_place_id", bookedDestPlaceId);
        // Coordinates use Java's default double formatting, so a latitude of 12.5 and a longitude
        // of 77.25 become "12.5,77.25".
        jsonObject.addProperty("origin", source.latitude + "," + source.longitude);
        jsonObject.addProperty("destination", dest.latitude + "," + dest.longitude);
        jsonObject.addProperty("appCallFrom", "Driver");
        jsonObject.addProperty("userId", driver.getDriverId());
        jsonObject.addProperty("referralCode", driver.getReferralCode());


        googleMapServices.getDirection(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // Retrofit calls onResponse for any HTTP status, so the listener also receives
                // error responses and must check them itself.
                apiResponseListener.onSuccess(response, reqID);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                apiResponseListener.onFailure(t, reqID);
            }
        });
    }
}
