/*
 * Fetches a human-readable complaint number from the backend on a background thread. The request
 * is a POST with an empty body, authorized with the signed-in Firebase user's ID token.
 * doInBackground returns the raw response text, or null for any failure. onPostExecute then runs
 * on the main thread, parses that text with Gson into a ComplaintIdResponse and reports the
 * complaint number or a failure to the listener. The request ID is passed back unchanged.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.help.pojo.ComplaintIdResponse;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The String result is the only value handed from the background step to the main-thread step, and
 * null there always means failure.
 */
public class GetHumanReadableComplaintIdAsync extends AsyncTask<Void, Void, String> {

    private static final String TAG = GetHumanReadableComplaintIdAsync.class.getSimpleName();
    private final APIResponseListener apiResponseListener;
    private final Integer requestID;

    public GetHumanReadableComplaintIdAsync(APIResponseListener apiResponseListener, Integer requestID) {
        this.apiResponseListener = apiResponseListener;
        this.requestID = requestID;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            // The endpoint name is appended directly, so baseUrl() must end with a slash for the
            // path to be valid.
            URL url = new URL(com.torvalor.ovdriver.common.network.RetrofitClient.baseUrl() + "serialNumberComplaint");
            // Create connection
            FirebaseUser mFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            String tokenID = "";

            if (mFirebaseUser != null) {
                // Fetch the user's ID token and prepare an authorized POST request
                try {
                    // Tasks.await blocks this background thread until the token task finishes.
                    // Passing false reuses a cached token unless it has expired.
                    tokenID = Tasks.await(mFirebaseUser.getIdToken(false)).getToken();
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("Authorization", "Bearer " + tokenID);
                    connection.setDoOutput(true);
                } catch (Exception e) {
                    // Restores the interrupt flag that was consumed when Tasks.await threw, so the
                    // executor still sees the interruption.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    Log.w(TAG, "Could not prepare the complaint number request", e);
                    return null;
                }
            }

            // setDoOutput(true) makes this a request with a body. Opening and closing the stream
            // without writing anything sends an empty body.
            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.flush();
            outputStream.close();

            // A non-2xx status makes getInputStream throw IOException, which ends in a null result
            // and so a failure callback.
            connection.connect();
            // Reading results
            InputStream inputStream = connection.getInputStream();
            StringBuffer buffer = new StringBuffer();
            if (inputStream == null) {
                // Nothing to do.
            }else {
                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;

                while ((line = reader.readLine()) != null) {
                    // Each line gets a trailing newline, so a one-line JSON reply ends in a
                    // newline, which Gson ignores.
                    buffer.append(line).append("\n");
                }

                // If the stream was empty it will be a length of zero
                if (buffer.length() == 0) {
                    //return empty
                } else {
                    return buffer.toString();
                }
            }
        } catch (IOException | RuntimeException e) {
            // Reported as a null result by onPostExecute on the main thread.
            e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result and a reply whose common status is false both report a bare Exception, so
        // the listener cannot tell network problems from server refusals.
        if (result != null) {
            ComplaintIdResponse complaintIdResponse = new Gson().fromJson(result, ComplaintIdResponse.class);
            if (complaintIdResponse != null && complaintIdResponse.getCommon().getStatus()) {
                apiResponseListener.onSuccess(complaintIdResponse.getData().getComplaintNo(), requestID);
            } else {
                apiResponseListener.onFailure(new Exception(), requestID);
            }
        } else {
            apiResponseListener.onFailure(new Exception(), requestID);
        }
    }
}
