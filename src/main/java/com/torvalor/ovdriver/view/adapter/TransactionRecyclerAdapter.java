/*
 * Lists payment transactions: each row is bound to its transaction, then three currency strings
 * and a relative time are written into its views. Amounts are formatted with a two-decimal pattern
 * and US symbols, then prefixed with the currency string resource. The total shown is the sum of
 * the base and reward amounts. updateList replaces the backing list, and a null list yields zero
 * rows.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ItemTransactionListBinding;
import com.torvalor.ovdriver.model.payment.pojo.Transaction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TransactionRecyclerAdapter extends RecyclerView.Adapter<TransactionRecyclerAdapter.TransactionRecyclerViewHolder>{
    private final Context context;
    private ArrayList<Transaction> transactions;

    public TransactionRecyclerAdapter(Context context, ArrayList<Transaction> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public @NonNull TransactionRecyclerAdapter.TransactionRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTransactionListBinding itemTransactionListBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_transaction_list, parent, false);
        return new TransactionRecyclerViewHolder(itemTransactionListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionRecyclerViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);
        holder.itemTransactionListBinding.setPosition(position);
        holder.itemTransactionListBinding.setTransaction(transaction);

        // The pattern '##.##' keeps every integer digit but at most two decimals and drops
        // trailing zeros. Locale.US makes '.' the separator whatever the device locale. So 10.0
        // prints '10', 7.126 prints '7.13', and 1234.5 prints '1234.5'.
        holder.itemTransactionListBinding.payableAmt.setText(context.getString(R.string.Rs) +
                (new DecimalFormat(
                        "##.##",
                        new DecimalFormatSymbols(Locale.US)).format(transaction.getAmount())).toString());
        // The reward gets a leading '+' ahead of the currency prefix, so a reward of 5.5 shows
        // '+', then the prefix, then '5.5'.
        holder.itemTransactionListBinding.rewardAmt.setText("+" +
                context.getString(R.string.Rs) +
                (new DecimalFormat(
                        "##.##",
                        new DecimalFormatSymbols(Locale.US)).format(transaction.getRewardAmount())).toString());

        // The two amounts are summed before formatting, so rounding is applied once to the total:
        // an amount of 100 and a reward of 5.5 give '105.5'.
        String totalAmount =(new DecimalFormat(
                    "##.##",
                    new DecimalFormatSymbols(Locale.US)).format(transaction.getAmount()+transaction.getRewardAmount())).toString();

        // The total is prefixed like the other amounts. Below, the timestamp is multiplied by
        // 1000L, which turns seconds into the milliseconds Date expects and makes the product a
        // long.
        holder.itemTransactionListBinding.totalAmount.setText(context.getString(R.string.Rs)+totalAmount);

        // Timestamp is in seconds
        holder.itemTransactionListBinding.timestamp.setText(Utility.getTimeAgo(
                new Date(transaction.getTimestamp()*1000L)
        ));
    }

    @Override
    public int getItemCount() {
        return transactions != null ? transactions.size() : 0;
    }

    /**
     * Accepts null as well, which getItemCount reports as zero rows.
     */
    public void updateList(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Static holder that keeps the row binding for direct access to its views.
     */
    static class TransactionRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemTransactionListBinding itemTransactionListBinding;

        public TransactionRecyclerViewHolder(ItemTransactionListBinding itemTransactionListBinding) {
            super(itemTransactionListBinding.getRoot());
            this.itemTransactionListBinding = itemTransactionListBinding;
        }
    }
}
