package com.torvalor.ovdriver.viewmodel.trip.repository;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Asks the backend, on a worker thread and through RetrofitClient (so with its JSON headers and
 * Firebase ID token), to push the new trip status to the customer. Fire and forget: the reply is
 * dropped, failures are only logged.
 */
public class SendTripUpdateUsingPushNotificationAsync extends AsyncTask<Void, Void, Integer> {

    private final String customerId;
    private final int tripStatus;
    private final String bookingId;
    private final String driverId;

    public SendTripUpdateUsingPushNotificationAsync(String customerId, int tripStatus, String bookingId, String driverId) {
        this.customerId = customerId;
        this.tripStatus = tripStatus;
        this.bookingId = bookingId;
        this.driverId = driverId;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            JsonObject body = new JsonObject();
            body.addProperty("customerId", customerId);
            body.addProperty("tripStatus", tripStatus);
            body.addProperty("bookingId", bookingId);
            body.addProperty("driverId", driverId);

            // Blocking is allowed here: this runs off the main thread.
            Response<ResponseBody> response = RetrofitClient.getInstance().doUpdateDriverOnTripStatus()
                    .doSendTripUpdatePushNotification(body).execute();
            try (ResponseBody reply = response.body(); ResponseBody error = response.errorBody()) {
                // the reply is dropped
            }
            return response.code();
        } catch (Exception e) {
            Timber.e(e, "Trip update push for booking %s failed", bookingId);
            return null;
        }
    }
}
