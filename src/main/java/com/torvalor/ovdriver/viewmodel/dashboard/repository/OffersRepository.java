/*
 * Supplies offer and incentive data to the dashboard. Offers come page by page from the offers
 * service, and the caller keeps the lastVisible cursor between pages. Incentives are read from a
 * JSON file bundled in the app's assets and parsed with Gson, with no network call. Both methods
 * report through an APIResponseListener tagged with the caller's requestID.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.offers.IncentiveBaseModel;
import com.torvalor.ovdriver.model.offers.OffersBaseModel;
import com.torvalor.ovdriver.model.offers.OffersDataModel;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersRepository {
    private static final String TAG = OffersRepository.class.getSimpleName();

    /**
     * A null lastVisible asks for the first page and sends no cursor. The key here is driverID,
     * spelled differently from the driverId used by the other services. A true status with no data
     * yields an empty OffersDataModel. A false status goes to onFailure with the server's message,
     * whereas doGetTrackingInfo treats a false status as an empty page.
     */
    public void doGetOffers(String lastVisible, String driverId, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject body = new JsonObject();
        body.addProperty("driverID", driverId);
        body.addProperty("isFirstCall", lastVisible == null);
        if (lastVisible != null) {
            body.addProperty("lastVisible", lastVisible);
        }
        Call<OffersBaseModel> offersBaseModelCall = RetrofitClient.getInstance().getOffersService().doGetOffers(body);
        offersBaseModelCall.enqueue(new Callback<OffersBaseModel>() {
            @Override
            public void onResponse(Call<OffersBaseModel> call, Response<OffersBaseModel> response) {
                OffersBaseModel offersBaseModel = response.body();
                if (offersBaseModel != null) {
                    if (offersBaseModel.getCommon().getStatus()) {
                        OffersDataModel offersDataModel = offersBaseModel.getData();
                        if (offersDataModel == null) {
                            offersDataModel = new OffersDataModel();
                        }
                        apiResponseListener.onSuccess(offersDataModel, requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(offersBaseModel.getCommon().getMessage()), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<OffersBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Reads the bundled asset incentiveResponceData.json on the calling thread, so the listener is
     * called before this method returns. A null string from the loader leads to onFailure. The
     * TypeToken is Guava's, and Gson accepts its getType() as an ordinary java.lang.reflect.Type.
     */
    public void getIncentiveData(Context context, APIResponseListener apiResponseListener, Integer requestID){
        String incentiveResponseJsonString = Utility.loadJSONFromAsset("incentiveResponceData.json",context);
        if(incentiveResponseJsonString != null){
            Type type = new TypeToken<IncentiveBaseModel>(){}.getType();
            IncentiveBaseModel incentiveBaseModel = new Gson().fromJson(incentiveResponseJsonString, type);
            apiResponseListener.onSuccess(incentiveBaseModel, requestID);
        }else {
            apiResponseListener.onFailure(new Exception(), requestID);
        }
    }
}
