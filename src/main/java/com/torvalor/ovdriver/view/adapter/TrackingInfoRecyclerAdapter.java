/*
 * Shows a list of tracked-time entries in a RecyclerView, and each row is inflated from a
 * data-binding layout that receives the entry and its index. Rows are inflated through the context
 * passed to the constructor, and only the row at index 0 shows the header view. updateList can
 * swap in a new list, and the row count stays zero while the list is null.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemTrackedTimeBinding;
import com.torvalor.ovdriver.model.tracking_hours.TrackedData;

import java.util.ArrayList;

public class TrackingInfoRecyclerAdapter extends RecyclerView.Adapter<TrackingInfoRecyclerAdapter.TrackedDataRecyclerViewHolder> {
    private final Context context;
    /**
     * Not final, so updateList can replace it; a null list from the constructor is treated by
     * getItemCount as an empty list.
     */
    private ArrayList<TrackedData> trackedDataArrayList;

    public TrackingInfoRecyclerAdapter(Context context, ArrayList<TrackedData> trackedDataArrayList) {
        this.context = context;
        this.trackedDataArrayList = trackedDataArrayList;
    }

    @Override
    public @NonNull TrackedDataRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTrackedTimeBinding itemTrackedTimeBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_tracked_time, parent, false);
        return new TrackingInfoRecyclerAdapter.TrackedDataRecyclerViewHolder(itemTrackedTimeBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackedDataRecyclerViewHolder holder, int position) {
        TrackedData trackedData = trackedDataArrayList.get(position);

        // Holders are recycled, so every other row must hide the header explicitly; otherwise a
        // holder that once showed row 0 would keep its header when it is rebound to, say, row 5.
        if (position == 0) {
            holder.itemTrackedTimeBinding.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.itemTrackedTimeBinding.headerView.setVisibility(View.GONE);
        }
        holder.itemTrackedTimeBinding.setPosition(position);
        holder.itemTrackedTimeBinding.setTrackedData(trackedData);
    }

    @Override
    public int getItemCount() {
        return trackedDataArrayList != null ? trackedDataArrayList.size() : 0;
    }

    /**
     * A null argument is ignored, and the current list is kept.
     */
    public void updateList(ArrayList<TrackedData> trackedDataArrayList) {
        if (trackedDataArrayList != null) {
            this.trackedDataArrayList = trackedDataArrayList;
        }
    }

    /**
     * Non-static inner holder that keeps the row binding, so onBindViewHolder can reach the row's
     * views without looking them up.
     */
    class TrackedDataRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemTrackedTimeBinding itemTrackedTimeBinding;
        public TrackedDataRecyclerViewHolder(ItemTrackedTimeBinding itemTrackedTimeBinding) {
            super(itemTrackedTimeBinding.getRoot());
            this.itemTrackedTimeBinding = itemTrackedTimeBinding;
        }
    }
}
