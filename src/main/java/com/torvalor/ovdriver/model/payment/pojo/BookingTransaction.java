/*
 * Holds booking earnings, reward transactions and a list of strings named historyItemsOrder side
 * by side, read and replaced only through getters and setters. It carries no Gson annotations, so
 * any JSON mapping would go by the field names as they stand.
 */
package com.torvalor.ovdriver.model.payment.pojo;

import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

import java.util.ArrayList;

public class BookingTransaction {
    /**
     * All three lists start null, so callers must check for null before iterating.
     */
    private ArrayList<Earning> bookingHistory = null;
    private ArrayList<RewardTransaction> rewardHistory = null;
    private ArrayList<String> historyItemsOrder = null;

    public ArrayList<Earning> getBookingHistory() {
        return bookingHistory;
    }

    public void setBookingHistory(ArrayList<Earning> bookingHistory) {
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
}
