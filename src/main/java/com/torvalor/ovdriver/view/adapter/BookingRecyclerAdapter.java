/*
 * Shows a list of Booking items in a RecyclerView, one data-bound item_booking_list row per
 * booking. The adapter keeps the list it is given by reference and inflates one binding per view
 * holder. On each bind it hands the row its position, its booking and the shared
 * BookingListViewModel, and the layout's own binding expressions fill the row from those.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemBookingListBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel;

import java.util.ArrayList;

public class BookingRecyclerAdapter extends RecyclerView.Adapter<BookingRecyclerAdapter.BookingRecyclerViewHolder> {

    private final BookingListViewModel viewModel;
    private final Context context;
    private final ArrayList<Booking> bookings;


    /**
     * The list is stored as given, not copied, so later changes to it appear only once the adapter
     * is notified. A null list is allowed and shows zero rows.
     */
    public BookingRecyclerAdapter(BookingListViewModel viewModel, Context context, ArrayList<Booking> bookings) {
        this.viewModel = viewModel;
        this.context = context;
        this.bookings = bookings;
    }

    @NonNull
    @Override
    public BookingRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates without attaching (false) because RecyclerView adds the row itself. The parent
        // is still passed so the row gets that parent's layout params.
        ItemBookingListBinding itemBookingListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_booking_list,
                parent,
                false
        );

        return new BookingRecyclerViewHolder(itemBookingListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingRecyclerViewHolder holder, int position) {
        Booking booking = bookings.get(position);
        // All three variables are set on every bind because a recycled row still holds the
        // previous item's values.
        holder.itemBookingListBinding.setPosition(position);
        holder.itemBookingListBinding.setBooking(booking);
        holder.itemBookingListBinding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        return bookings != null ? bookings.size() : 0;
    }

    static class BookingRecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemBookingListBinding itemBookingListBinding;

        public BookingRecyclerViewHolder(@NonNull ItemBookingListBinding itemBookingListBinding) {
            super(itemBookingListBinding.getRoot());
            this.itemBookingListBinding = itemBookingListBinding;
        }
    }
}
