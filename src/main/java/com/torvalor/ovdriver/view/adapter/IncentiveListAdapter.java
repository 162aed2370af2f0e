/*
 * Shows a vertical list of incentive entries, each row an inflated data-binding layout filled in
 * onBindViewHolder from the IncentiveDataModel at that position. The ViewHolder keeps only the
 * binding, so the bind step can reach the row's views directly. Each row's position also decides
 * which connector bars it shows, so the first and last rows differ from the middle ones.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemIncentivesBinding;
import com.torvalor.ovdriver.model.offers.IncentiveDataModel;

import java.util.ArrayList;

public class IncentiveListAdapter extends RecyclerView.Adapter<IncentiveListAdapter.ViewHolder> {

    ArrayList<IncentiveDataModel> incentiveList;
    Context context;

    public IncentiveListAdapter(Context context, ArrayList<IncentiveDataModel> incentiveList) {
        this.incentiveList = incentiveList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIncentivesBinding itemIncentivesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_incentives, parent, false);
        return new ViewHolder(itemIncentivesBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IncentiveDataModel incentive = incentiveList.get(position);
        // The amount reads as the currency string, a space, then the raw amount, e.g. "<Rs> 500"
        // for an amount of 500.
        String currency = context.getString(R.string.Rs) + " ";
        holder.itemIncentivesBinding.incentiveAmount.setText(currency + incentive.getIncentiveAmount());
        holder.itemIncentivesBinding.ridesCount.setText(incentive.getTotalRides() + " " + context.getString(R.string.ride_txt));
        holder.itemIncentivesBinding.remainingRideTxt.setText(incentive.getDescription());

        // Connector bars for three items: row 0 hides its top bar, row 2 hides its bottom bar and
        // row 1 shows both; a single item hides both. INVISIBLE keeps the bars' space so the rows
        // stay aligned.
        holder.itemIncentivesBinding.topViewBar.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.itemIncentivesBinding.bottomViewBar.setVisibility(position == incentiveList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Type 1 rows reveal the bottom section and make the text blink; other types only stop any
        // blinking left on a reused view.
        if (incentive.getType() == 1) {
            holder.itemIncentivesBinding.bottomLayout.setVisibility(View.VISIBLE);
            holder.itemIncentivesBinding.text.setVisibility(View.VISIBLE);
            holder.itemIncentivesBinding.text.setAnimation(AnimationUtils.loadAnimation(context, R.anim.blink_anim));
        } else {
            holder.itemIncentivesBinding.text.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called for it.
        return incentiveList == null ? 0 : incentiveList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemIncentivesBinding itemIncentivesBinding;

        public ViewHolder(ItemIncentivesBinding itemIncentivesBinding) {
            super(itemIncentivesBinding.getRoot());
            this.itemIncentivesBinding = itemIncentivesBinding;
        }
    }
}
