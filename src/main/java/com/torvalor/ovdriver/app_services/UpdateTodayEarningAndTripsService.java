/*
 * Fetches today's completed-trip count and earnings for the signed-in driver as a queued
 * background job, stores both as strings in preferences and then sends a local broadcast.
 * doGetTotalEarningAndTrip builds the request, runs it on the job's worker thread and passes the
 * result to an inline Callback. Receivers of the broadcast read the fresh values back from
 * preferences.
 */
package com.torvalor.ovdriver.app_services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.TripAndEarningShortInfo;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateTodayEarningAndTripsService extends JobIntentService {

    /**
     * Stays the same for every enqueue of this class, as JobIntentService requires.
     */
    private static final int JOB_ID = 1001;
    /**
     * Action of the local broadcast sent after the totals are stored; receivers register for this
     * string.
     */
    public static String UPDATE_TODAY_TRIP_AND_EARNING_SHOR_INFO = "UpdateTodayEarningAndTripsService";

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, UpdateTodayEarningAndTripsService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The call is executed synchronously, so the job finishes only after the response is
        // handled.
        doGetTotalEarningAndTrip();
    }

    private void doGetTotalEarningAndTrip() {
        String driverId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        // The same day string is used for both bounds, so the query covers only the current local
        // date.
        String dateString = Utility.convertDateToString(new Date(), "yyyy-MM-dd");
        JsonObject booking = new JsonObject();
        booking.addProperty("appType", "Driver");
        booking.addProperty("driverId", driverId);
        booking.addProperty("fromDate", dateString);
        booking.addProperty("toDate", dateString);
        // The body is a JSON object with the app type, driver ID and the date range.
        Call<TripAndEarningShortInfo> tripInfoCall = RetrofitClient.getInstance().getBookingService().doGetCompletedTripInfo(booking);
        Callback<TripAndEarningShortInfo> callback = new Callback<TripAndEarningShortInfo>() {
            @Override
            public void onResponse(@NonNull Call<TripAndEarningShortInfo> call, @NonNull Response<TripAndEarningShortInfo> response) {
                // Non-2xx responses are dropped, so the stored totals keep their previous values.
                if (response.isSuccessful()) {
                    TripAndEarningShortInfo tripAndEarningResponseObject = response.body();
                    // The common status flag must be true; a false status leaves preferences and
                    // listeners untouched.
                    if (tripAndEarningResponseObject.getCommon().getStatus()) {
                        TripAndEarningShortInfo.TripShortInfo tripAndEarningObject = tripAndEarningResponseObject.getData().getTripShortInfo();
                        if (tripAndEarningObject != null) {
                            Intent intent = new Intent(UPDATE_TODAY_TRIP_AND_EARNING_SHOR_INFO);
                            // Numbers are stored as strings through concatenation, and both are
                            // written before the broadcast so listeners read the new values.
                            AppPreferencesManager.putString("KEY_EARNING_DATA", tripAndEarningObject.getTotalEarning() + "", UpdateTodayEarningAndTripsService.this);
                            AppPreferencesManager.putString("KEY_BOOKING_DATA", tripAndEarningObject.getTotalTrips() + "", UpdateTodayEarningAndTripsService.this);
                            LocalBroadcastManager.getInstance(UpdateTodayEarningAndTripsService.this.getApplicationContext())
                                    .sendBroadcast(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TripAndEarningShortInfo> call, @NonNull Throwable t) {

            }
        };
        Response<TripAndEarningShortInfo> tripInfoResponse;
        try {
            // execute blocks the job's background thread, so no extra thread is needed.
            tripInfoResponse = tripInfoCall.execute();
        } catch (IOException | RuntimeException e) {
            // Network and runtime errors go to the callback's onFailure, which does nothing, and
            // the method returns without a broadcast.
            callback.onFailure(tripInfoCall, e);
            return;
        }
        // The callback is called directly in the same thread rather than through enqueue.
        callback.onResponse(tripInfoCall, tripInfoResponse);
    }
}
