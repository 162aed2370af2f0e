/*
 * Lists video entries as titled cards and passes the tapped entry's URL to a listener supplied by
 * the caller. Each bind sets the title text and installs a click handler. The handler is guarded
 * by one last-click time for the whole adapter, so rapid taps on any cards reach the listener at
 * most once per threshold interval. updateList swaps in a new list unless it is null.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.databinding.ItemYoutubeVideoListBinding;
import com.torvalor.ovdriver.model.youtube.pojo.YoutubeUrl;

import java.util.ArrayList;

public class YoutubeVideoRecyclerAdapter extends RecyclerView.Adapter<YoutubeVideoRecyclerAdapter.YoutubeVideoRecyclerViewHolder> {

    private ArrayList<YoutubeUrl> youtubeUrlList;
    private final Context context;
    private final OnItemClickedListener listener;
    /**
     * Shared across all rows, so a tap on one card suppresses taps on every other card within the
     * threshold.
     */
    private long mLastClickTime = 0;

    public YoutubeVideoRecyclerAdapter(Context context, ArrayList<YoutubeUrl> youtubeUrlList, OnItemClickedListener listener) {
        this.youtubeUrlList = youtubeUrlList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public @NonNull
    YoutubeVideoRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemYoutubeVideoListBinding itemYoutubeVideoListBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_youtube_video_list, parent, false);
        return new YoutubeVideoRecyclerViewHolder(itemYoutubeVideoListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeVideoRecyclerViewHolder holder, int position) {
        // The click handler below captures this entry, so the URL it sends comes from this bind.
        YoutubeUrl youtubeUrl = youtubeUrlList.get(position);

        holder.itemYoutubeVideoListBinding.title.setText(youtubeUrl.getTitle());
        holder.itemYoutubeVideoListBinding.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                // Only accepted clicks advance the timestamp, so a blocked tap does not extend the
                // window.
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onClicked(youtubeUrl.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor counts as empty; updateList never sets the list back to
        // null.
        return youtubeUrlList != null ? youtubeUrlList.size() : 0;
    }

    /**
     * Null input is ignored, and the current list is kept.
     */
    public void updateList(ArrayList<YoutubeUrl> youtubeUrlList) {
        if (youtubeUrlList != null) {
            this.youtubeUrlList = youtubeUrlList;
        }
    }

    static class YoutubeVideoRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemYoutubeVideoListBinding itemYoutubeVideoListBinding;

        public YoutubeVideoRecyclerViewHolder(ItemYoutubeVideoListBinding itemYoutubeVideoListBinding) {
            super(itemYoutubeVideoListBinding.getRoot());
            this.itemYoutubeVideoListBinding = itemYoutubeVideoListBinding;
        }
    }

    /**
     * Receives only the URL string, not the entry or its position.
     */
    public interface OnItemClickedListener {
        void onClicked(String url);
    }
}
