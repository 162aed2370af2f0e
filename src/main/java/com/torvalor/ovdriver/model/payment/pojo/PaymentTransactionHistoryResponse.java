/*
 * Gson model of the payment transaction history reply: the data key fills the inner Data object
 * and the common key fills the shared Common block. Data carries two separate histories, bookings
 * and reward transactions, a list of strings under historyItemsOrder, and one last-visible
 * document id string for each history, all copied from the reply as sent.
 */
package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

import java.util.ArrayList;

public class PaymentTransactionHistoryResponse {
    @SerializedName("data")
    private Data data;
    @SerializedName("common")
    private Common common;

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

    /**
     * Non-static inner class, so every Data instance belongs to an enclosing response object; any
     * key missing from the JSON leaves its field null, which the explicit null initializers below
     * match.
     */
    public class Data{
        /**
         * Unlike BookingTransaction, the booking history here is parsed into Booking objects
         * rather than Earning objects.
         */
        @SerializedName("bookingHistory")
        private ArrayList<Booking> bookingHistory = null;
        @SerializedName("rewardHistory")
        private ArrayList<RewardTransaction> rewardHistory = null;
        @SerializedName("historyItemsOrder")
        private ArrayList<String> historyItemsOrder = null;

        /**
         * The two id strings are kept apart, one per history list, so each can be read on its own;
         * nothing in this class combines them.
         */
        @SerializedName("lastVisibleRewardDocumentId")
        private String lastVisibleRewardDocumentId;

        @SerializedName("lastVisibleBookingDocumentId")
        private String lastVisibleBookingDocumentId;

        public ArrayList<Booking> getBookingHistory() {
            return bookingHistory;
        }

        public void setBookingHistory(ArrayList<Booking> bookingHistory) {
            this.bookingHistory = bookingHistory;
        }

        public ArrayList<RewardTransaction> getRewardHistory() {
            return rewardHistory;
        }

        public void setRewardHistory(ArrayList<RewardTransaction> rewardHistory) {
            this.rewardHistory = rewardHistory;
        }

        public ArrayList<String> getHistoryItemsOrder() {
            return historyItemsOrder;
        }

        public void setHistoryItemsOrder(ArrayList<String> historyItemsOrder) {
            this.historyItemsOrder = historyItemsOrder;
        }

        public String getLastVisibleRewardDocumentId() {
            return lastVisibleRewardDocumentId;
        }

        public void setLastVisibleRewardDocumentId(String lastVisibleRewardDocumentId) {
            this.lastVisibleRewardDocumentId = lastVisibleRewardDocumentId;
        }

        public String getLastVisibleBookingDocumentId() {
            return lastVisibleBookingDocumentId;
        }

        public void setLastVisibleBookingDocumentId(String lastVisibleBookingDocumentId) {
            this.lastVisibleBookingDocumentId = lastVisibleBookingDocumentId;
        }
    }
}
