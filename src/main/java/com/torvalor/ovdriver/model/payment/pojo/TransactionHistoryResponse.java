/*
 * Wraps the full transaction list reply for Gson. The list holds Transaction objects parsed entry
 * by entry under the same field-name rules.
 */
package com.torvalor.ovdriver.model.payment.pojo;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Gson target for all of the driver's transactions: "common" plus "data" with "transactions".
 */
public class TransactionHistoryResponse {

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
        /**
         * Null when the reply has no "transactions" key and empty when it sends an empty array, so
         * check for null before iterating.
         */
        @SerializedName("transactions")
        private ArrayList<Transaction> transactions;

        public ArrayList<Transaction> getTransactions() {
            return transactions;
        }

        public void setTransactions(ArrayList<Transaction> transactions) {
            this.transactions = transactions;
        }
    }
}
