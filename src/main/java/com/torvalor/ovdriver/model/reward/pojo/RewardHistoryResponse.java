/*
 * Wraps one page of reward history for Gson. The entries parse into RewardTransaction, and the
 * page's cursor comes back alongside them. The caller sends that cursor with its next request to
 * get the following page.
 */
package com.torvalor.ovdriver.model.reward.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Gson target for one page of reward history: "common" plus "data" with "rewardsHistory" and the
 * next-page cursor "lastVisible".
 */
public class RewardHistoryResponse {

    @SerializedName("common")
    private Common common;
    @SerializedName("data")
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("rewardsHistory")
        private ArrayList<RewardTransaction> rewardsHistory;
        /**
         * Null when the reply leaves the key out. It is only a cursor string from the server and
         * is passed back unchanged, never parsed here.
         */
        @SerializedName("lastVisible")
        private String lastVisible;

        public ArrayList<RewardTransaction> getRewardsHistory() {
            return rewardsHistory;
        }

        public void setRewardsHistory(ArrayList<RewardTransaction> rewardsHistory) {
            this.rewardsHistory = rewardsHistory;
        }

        public String getLastVisible() {
            return lastVisible;
        }

        public void setLastVisible(String lastVisible) {
            this.lastVisible = lastVisible;
        }
    }
}
