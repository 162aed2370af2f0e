/*
 * Lists reward transactions, one row each. The layout gets the position and transaction through
 * data binding, and the code sets the timestamp label by hand as a relative time. updateList swaps
 * the list reference without notifying the RecyclerView.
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
import com.torvalor.ovdriver.databinding.ItemRewardListBinding;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

import java.util.ArrayList;
import java.util.Date;

public class RewardRecyclerAdapter extends RecyclerView.Adapter<RewardRecyclerAdapter.RewardRecyclerViewHolder> {

    private final Context context;
    private ArrayList<RewardTransaction> rewardTransactions;

    public RewardRecyclerAdapter(Context context, ArrayList<RewardTransaction> rewardTransactions) {
        this.context = context;
        this.rewardTransactions = rewardTransactions;
    }

    @NonNull
    @Override
    public RewardRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRewardListBinding itemRewardListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reward_list, parent, false);
        return new RewardRecyclerViewHolder(itemRewardListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardRecyclerViewHolder holder, int position) {
        RewardTransaction rewardTransaction = rewardTransactions.get(position);
        holder.itemRewardListBinding.setPosition(position);
        holder.itemRewardListBinding.setRewardTransaction(rewardTransaction);
        // The timestamp is taken as seconds and multiplied by 1000L into the milliseconds Date
        // expects; e.g. 90 becomes 90000 ms.
        holder.itemRewardListBinding.timestamp.setText(Utility.getTimeAgo(new Date(rewardTransaction.getTimestamp() * 1000L)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rewardTransactions != null ? rewardTransactions.size() : 0;
    }

    public void updateList(ArrayList<RewardTransaction> rewardTransactions) {
        // The argument is stored as given, null included, and the caller must notify the
        // RecyclerView so it rebinds.
        this.rewardTransactions = rewardTransactions;
    }

    /**
     * Keeps the row binding so bind can reach the timestamp view directly.
     */
    static class RewardRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemRewardListBinding itemRewardListBinding;

        public RewardRecyclerViewHolder(ItemRewardListBinding itemRewardListBinding) {
            super(itemRewardListBinding.getRoot());
            this.itemRewardListBinding = itemRewardListBinding;
        }
    }
}
