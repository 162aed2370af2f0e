/*
 * Sends a cab registration-number update for a driver to the backend through Retrofit. The result
 * is reported asynchronously to an APIResponseListener, tagged with the caller's requestID.
 */
package com.torvalor.ovdriver.viewmodel.login.repository;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CabRepository {
    private static final String TAG = CabRepository.class.getSimpleName();

    private final FirebaseFirestore mDatabaseRef;

    public CabRepository() {
        this.mDatabaseRef = FirebaseFirestore.getInstance();
    }


    public void doUpdateCabRegistrationNo(String driverId, CabDetails cabDetails, APIResponseListener apiResponseListener, Integer requestID) {

        // The request body marks the caller as DRIVER and carries the driver id, plus the cab id
        // and the new registration number taken from cabDetails.
        JsonObject jCabDetails = new JsonObject();
        jCabDetails.addProperty("isCallFrom", "DRIVER");
        jCabDetails.addProperty("driverId", driverId);
        jCabDetails.addProperty("cabId", cabDetails.getCabId());
        jCabDetails.addProperty("registrationNo", cabDetails.getRegistrationNo());

        RetrofitClient.getInstance().getDriverService().doUpdateCab(jCabDetails).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                CommonResponse mCommonResposne = response.body();

                // Success needs both a body and its common block, and only that common block is
                // passed on. Otherwise the failure message names the HTTP code: for example, a 500
                // reply, whose body Retrofit leaves null, produces "Unexpected response, HTTP
                // 500".
                if(mCommonResposne != null && mCommonResposne.getCommon() != null)
                    apiResponseListener.onSuccess(mCommonResposne.getCommon(), requestID);
                else
                    apiResponseListener.onFailure(new Exception("Unexpected response, HTTP " + response.code()), requestID);

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Transport errors such as no connection, a timeout or an unparsable body pass the
                // Throwable through unchanged.
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

}
