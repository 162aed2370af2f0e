/*
 * Renders the comments of a complaint as data-bound item_comment_list rows in a RecyclerView. The
 * driver record is read once from AppInstance when the adapter is built. Each bind sets the row's
 * position, comment and ComplaintDetailsViewModel. For comments written by the driver, it also
 * loads that driver's profile picture into the row with Glide.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.databinding.ItemCommentListBinding;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.help.pojo.Comment;
import com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel;

import java.util.ArrayList;

public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentRecyclerAdapter.CommentRecyclerViewHolder> {

    private final ComplaintDetailsViewModel viewModel;
    private final Context context;
    private final ArrayList<Comment> comments;
    private final Driver mDriver;

    public CommentRecyclerAdapter(ComplaintDetailsViewModel viewModel, Context context, ArrayList<Comment> comments) {
        this.viewModel = viewModel;
        this.context = context;
        this.comments = comments;
        // Read once here, so a profile URL that changes later is picked up only by a newly created
        // adapter.
        this.mDriver = AppInstance.getAppDriverInstance(context);
    }

    @NonNull
    @Override
    public CommentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemCommentListBinding itemCommentListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_comment_list,
                parent,
                false
        );

        return new CommentRecyclerViewHolder(itemCommentListBinding);
    }

    @Override
    public void onBindViewHolder(CommentRecyclerViewHolder holder, int position) {

        // The position indexes the list directly, so the list must match what the adapter was last
        // notified about.
        Comment comment = comments.get(position);

        holder.itemCommentListBinding.setPosition(position);
        holder.itemCommentListBinding.setComment(comment);
        holder.itemCommentListBinding.setViewModel(viewModel);

        // The author must be non-null because equals is called on it, and it must match "Driver"
        // exactly, case included. Only then is the image loaded; rows by any other author get no
        // Glide call.
        if (comment.getCommentBy().equals("Driver")) {
            Glide.with(context)
                    .load(mDriver.getProfileUrl())
                    .into(holder.itemCommentListBinding.driverProfile);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return comments != null ? comments.size() : 0;
    }

    static class CommentRecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemCommentListBinding itemCommentListBinding;

        public CommentRecyclerViewHolder(@NonNull ItemCommentListBinding itemCommentListBinding) {
            super(itemCommentListBinding.getRoot());
            this.itemCommentListBinding = itemCommentListBinding;
        }
    }
}
