/*
 * Gson model of the in-app notification reply: the JSON data key fills the inner NotificationData
 * and the common key fills the shared Common block, each exposed through a getter and setter.
 */
package com.torvalor.ovdriver.model.notification.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

public class NotificationResponse {

    @SerializedName("data")
    private NotificationData data;
    @SerializedName("common")
    private Common common;


    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response; the list comes
     * from the notificationList key and stays null when that key is missing.
     */
    public class NotificationData{
        @SerializedName("notificationList")
        private ArrayList<Notification> notificationArrayList;

        public ArrayList<Notification> getNotificationArrayList() {
            return notificationArrayList;
        }

        public void setNotificationArrayList(ArrayList<Notification> notificationArrayList) {
            this.notificationArrayList = notificationArrayList;
        }
    }
}
