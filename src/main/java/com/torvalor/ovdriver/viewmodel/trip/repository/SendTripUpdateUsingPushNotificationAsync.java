package com.torvalor.ovdriver.viewmodel.trip.repository;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Asks the backend, on a worker thread, to push the new trip status to the customer. Fire and
 * forget: the reply is read and dropped, failures are only logged.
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
        HttpURLConnection connection = null;
        try {
            JsonObject body = new JsonObject();
            body.addProperty("customerId", customerId);
            body.addProperty("tripStatus", tripStatus);
            body.addProperty("bookingId", bookingId);
            body.addProperty("driverId", driverId);

            URL url = new URL(RetrofitClient.baseUrl() + "notificationToCustomerInBookingProcess");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                // Blocking is allowed here: this runs off the main thread.
                String tokenID = Tasks.await(firebaseUser.getIdToken(false)).getToken();
                connection.setRequestProperty("Authorization", "Bearer " + tokenID);
            }
            connection.setDoOutput(true);
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            try (InputStream inputStream = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (inputStream != null) {
                    byte[] buffer = new byte[1024];
                    while (inputStream.read(buffer) != -1) {
                        // drain the reply
                    }
                }
            }
            return code;
        } catch (Exception e) {
            Timber.e(e, "Trip update push for booking %s failed", bookingId);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
