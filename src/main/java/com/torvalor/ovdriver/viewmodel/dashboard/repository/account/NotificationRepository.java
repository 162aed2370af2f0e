/*
 * Fetches the driver's app notifications from the backend over Retrofit and hands the list to the
 * listener with the request ID. The notification audience is chosen by whether the driver's and
 * cab's documents are verified.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.notification.pojo.Notification;
import com.torvalor.ovdriver.model.notification.pojo.NotificationResponse;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRepository {

    private static final int DOCUMENT_LIMIT = 20;
    private static final String TAG = NotificationRepository.class.getSimpleName();
    private DocumentSnapshot lastVisible;
    private boolean hasMoreData;
    private final ArrayList<Notification> notificationList = new ArrayList<>();

    /**
     * Plain flag exposed for callers; featchNotificationList neither reads nor changes it.
     */
    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * Example request body: userType Driver, userCode as given, and subType VerifiedDriver when
     * the stored verification flag is true, otherwise UnverifiedDriver.
     */
    public void featchNotificationList(String userCode, APIResponseListener apiResponseListener, Integer
            requestID){
        JsonObject json = new JsonObject();
        json.addProperty("userType", "Driver");
        json.addProperty("userCode",userCode);
        boolean isDocVerified = AppInstance.getAppDriverInstance(OVApplication.getInstance().getApplicationContext()).getIsDriverDocumentAndCabDocumentVerified();
        json.addProperty("subType", isDocVerified ? "VerifiedDriver" : "UnverifiedDriver");
        RetrofitClient.getInstance().getNotificationService().doGetAppNotification(json).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                NotificationResponse notificationResponse = response.body();
                // A body whose common status is false still counts as success, with an empty list.
                // Only a missing body reaches onFailure, for instance a non-2xx reply where
                // Retrofit's body() is null. A network failure also reaches onFailure, with its
                // Throwable.
                if(notificationResponse != null){
                    ArrayList<Notification> localNotificationList = new ArrayList<>();
                    if(notificationResponse.getCommon().getStatus()){
                        apiResponseListener.onSuccess(notificationResponse.getData().getNotificationArrayList(), requestID);
                    }else{
                        apiResponseListener.onSuccess(localNotificationList, requestID);
                    }
                }else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }
            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

}
