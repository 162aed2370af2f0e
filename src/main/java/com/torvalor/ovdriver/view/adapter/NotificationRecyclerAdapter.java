/*
 * Shows notifications in a RecyclerView, each row a data-binding layout that receives the
 * Notification object and also gets a relative timestamp and an optional image set directly. When
 * the notification carries a large image URL, Glide loads it into the row's image view; otherwise
 * that view is removed from the layout. updateList replaces the list that getItemCount and
 * onBindViewHolder read.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ItemNotificationListBinding;
import com.torvalor.ovdriver.model.notification.pojo.Notification;

import java.util.ArrayList;
import java.util.Date;

public class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.NotificationRecyclerViewHolder> {



    private ArrayList<Notification> notifications;
    private final Context context;


    public NotificationRecyclerAdapter(ArrayList<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNotificationListBinding itemNotificationListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_notification_list, parent, false);
        return new NotificationRecyclerViewHolder(itemNotificationListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationRecyclerViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.itemNotificationListBinding.setNotification(notification);
        // Timestamps are in seconds; the 1000L factor turns them into milliseconds with long
        // arithmetic, e.g. 60 seconds becomes 60000 ms.
        holder.itemNotificationListBinding.timeStamp.setText(Utility.getTimeAgo(new Date(notification.getTimestamp() * 1000L)));
        // Both null and empty URLs count as no image.
        if(notification.getLargeImageUrl() != null && !notification.getLargeImageUrl().isEmpty()) {
            holder.itemNotificationListBinding.titleImg.setVisibility(View.VISIBLE);
            // Glide shows the placeholder while loading and the same drawable if loading fails, so
            // a reused view shows the placeholder rather than the previous row's image while the
            // new one loads.
            Glide.with(context)
                    .load(notification.getLargeImageUrl())
                    .error(R.drawable.no_image_white)
                    .placeholder(R.drawable.no_image_white)
                    .into(holder.itemNotificationListBinding.titleImg);
        }
        else {
            // GONE rather than INVISIBLE, so rows without an image take no space for it.
            holder.itemNotificationListBinding.titleImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return notifications != null ? notifications.size() : 0;
    }

    public void updateList(ArrayList<Notification> notificationList){
        // A null argument keeps the current list.
        if (notificationList != null){
            this.notifications = notificationList;
        }
    }

    static class NotificationRecyclerViewHolder extends RecyclerView.ViewHolder{
        ItemNotificationListBinding itemNotificationListBinding;
        public NotificationRecyclerViewHolder(ItemNotificationListBinding itemNotificationListBinding) {
            super(itemNotificationListBinding.getRoot());
            this.itemNotificationListBinding = itemNotificationListBinding;
        }
    }
}
