/*
 * Retrofit interface with one call that POSTs a JsonObject body to notificationGetInApp and parses
 * the reply into NotificationResponse.
 */
package com.torvalor.ovdriver.model.notification.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.notification.pojo.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface INotificationService {

    @POST("notificationGetInApp")
    Call<NotificationResponse> doGetAppNotification(@Body JsonObject jsonObject);
}
