/*
 * Lists booking issues as rows and gives each row its issue, its position and the shared
 * OnTripViewModel through data binding, so the row layout's expressions can show the issue and
 * reach the view model. The adapter sets no view itself. updateList swaps the backing list and
 * leaves notifying the RecyclerView to the caller.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemReasonListBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel;

import java.util.ArrayList;

public class ReasonRecyclerAdapter extends RecyclerView.Adapter<ReasonRecyclerAdapter.ReasonRecyclerViewHolder> {

    /**
     * The same view model instance is handed to every row.
     */
    private final OnTripViewModel viewModel;
    private final Context context;
    private ArrayList<BookingIssue> bookingIssues;

    public ReasonRecyclerAdapter(Context context, ArrayList<BookingIssue> bookingIssues, OnTripViewModel viewModel) {
        this.context = context;
        this.bookingIssues = bookingIssues;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ReasonRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the row takes the theme of the RecyclerView that
        // holds it.
        ItemReasonListBinding itemReasonListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reason_list, parent, false);
        return new ReasonRecyclerViewHolder(itemReasonListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonRecyclerViewHolder holder, int position) {
        BookingIssue bookingIssue = bookingIssues.get(position);
        holder.itemReasonListBinding.setPosition(position);
        holder.itemReasonListBinding.setBookingIssue(bookingIssue);
        // The view model is set on every bind, so a recycled binding always points at this
        // adapter's instance.
        holder.itemReasonListBinding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return bookingIssues != null ? bookingIssues.size() : 0;
    }

    /**
     * A null argument is ignored and the previous list is kept; the new list is held by reference.
     */
    public void updateList(ArrayList<BookingIssue> bookingIssues) {
        if (bookingIssues != null) {
            this.bookingIssues = bookingIssues;
        }
    }

    static class ReasonRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemReasonListBinding itemReasonListBinding;

        public ReasonRecyclerViewHolder(ItemReasonListBinding itemReasonListBinding) {
            super(itemReasonListBinding.getRoot());
            this.itemReasonListBinding = itemReasonListBinding;
        }
    }
}
