/*
 * Runs a direction lookup from an intent's SOURCE and DEST extras on the IntentService worker
 * thread. It uses FetchDirectionData, with the app's driver and this service as listener. When a
 * response with a body arrives, it re-serialises the JSON and broadcasts it locally under the
 * RECEIVED_LOCATION_DATA action, with the request ID as a string extra.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FetchDirectionDataToDrawRouteIntentService extends IntentService implements APIResponseListener {
    public static String SOURCE = "SOURCE";
    public static String DEST = "DEST";
    public static String REQUEST_ID = "REQUEST_ID";
    public static String RECEIVED_LOCATION_DATA = "RECEIVED_LOCATION_DATA";
    private static final String TAG = "FetchDirectionDataToDrawRouteIntentService";

    public FetchDirectionDataToDrawRouteIntentService(String name) {
        super(name);
    }

    /**
     * The system creates IntentServices through a no-argument constructor, and TAG names the
     * worker thread.
     */
    public FetchDirectionDataToDrawRouteIntentService() {
        super(TAG);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            LatLng source = intent.getParcelableExtra(SOURCE);
            LatLng destination = intent.getParcelableExtra(DEST);
            // A missing REQUEST_ID extra defaults to 0.
            int requestID = intent.getIntExtra(REQUEST_ID, 0);
            fetchDirectionDataToDrawRoute(source, destination, requestID);
        }
    }

    /**
     * Fetch direction data to draw route
     *
     * @param source    source location
     * @param dest      destination location
     * @param requestID requestID
     */
    private void fetchDirectionDataToDrawRoute(LatLng source, LatLng dest, Integer requestID) {
        FetchDirectionData fetchDirectionData = new FetchDirectionData(AppInstance.getAppDriverInstance(this), this);
        fetchDirectionData.fetchDirectionDataToDrawRoute(this, source, dest, requestID);
    }


    @Override
    public void onSuccess(Object object, Integer id) {
        // The unchecked cast depends on FetchDirectionData passing the Retrofit Response object as
        // the result.
        Response<JsonObject> response = (Response<JsonObject>) object;
        if (response.body() != null) {
            JsonParser parser = new JsonParser();
            // The body is turned into a string, parsed with Gson and then rebuilt as an org.json
            // object. A JSONException is only printed, and no broadcast is sent.
            JsonObject jsonObject = parser.parse(response.body().toString()).getAsJsonObject();
            try {
                JSONObject responseJson = new JSONObject(jsonObject.toString());
                Intent resultIntent = new Intent(RECEIVED_LOCATION_DATA);
                // The ID is sent as a string, so 7 becomes "7", and receivers must read it with
                // getStringExtra.
                resultIntent.putExtra(REQUEST_ID, "" + id);
                // The same constant serves as both the broadcast action and the extra key that
                // holds the JSON text.
                resultIntent.putExtra(RECEIVED_LOCATION_DATA, responseJson.toString());
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(resultIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable t, Integer id) {

    }
}
