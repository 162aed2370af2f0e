/*
 * Lists booking issues in a RecyclerView using a data-binding row layout. Rather than setting
 * views itself, onBindViewHolder passes the issue, its position and one shared
 * IssueListDialogViewModel into the row binding, so every row's binding works against that same
 * view model. updateList swaps the backing list that getItemCount and onBindViewHolder read from.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemIssueListBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel;

import java.util.ArrayList;

public class IssueRecyclerAdapter extends RecyclerView.Adapter<IssueRecyclerAdapter.IssueRecyclerViewHolder> {



    private ArrayList<BookingIssue> bookingIssues;
    private final Context context;
    /**
     * The same instance is handed to every row.
     */
    private final IssueListDialogViewModel viewModel;



    public IssueRecyclerAdapter(Context context, ArrayList<BookingIssue> bookingIssues, IssueListDialogViewModel viewModel) {
        this.context = context;
        this.bookingIssues = bookingIssues;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public IssueRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIssueListBinding itemIssueListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_issue_list, parent, false);
        return new IssueRecyclerViewHolder(itemIssueListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull IssueRecyclerViewHolder holder, int position) {
        BookingIssue bookingIssue = bookingIssues.get(position);
        // The position is passed along so the row's binding can tell which entry it shows.
        holder.itemIssueListBinding.setPosition(position);
        holder.itemIssueListBinding.setBookingIssue(bookingIssue);
        holder.itemIssueListBinding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bookingIssues != null ? bookingIssues.size() : 0;
    }

    public void updateList(ArrayList<BookingIssue> bookingIssues){
        // A null argument is ignored and the current list stays; a non-null list is kept by
        // reference for later counts and binds.
        if (bookingIssues != null){
            this.bookingIssues = bookingIssues;
        }
    }

    static class IssueRecyclerViewHolder extends RecyclerView.ViewHolder{
        ItemIssueListBinding itemIssueListBinding;
        public IssueRecyclerViewHolder(ItemIssueListBinding itemIssueListBinding) {
            super(itemIssueListBinding.getRoot());
            this.itemIssueListBinding = itemIssueListBinding;
        }
    }
}
