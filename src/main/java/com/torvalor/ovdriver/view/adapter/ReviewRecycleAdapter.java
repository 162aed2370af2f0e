/*
 * Lists trip ratings and feedback, one row each, through data binding plus two views set by hand:
 * the rating widget and a relative-time label. Each row receives its position, its rating info and
 * the shared RatingViewModel as binding variables. updateList only swaps the backing list, so the
 * caller must notify the RecyclerView afterwards.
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
import com.torvalor.ovdriver.databinding.ItemRatingDataBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;
import com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel;

import java.util.ArrayList;
import java.util.Date;

public class ReviewRecycleAdapter extends RecyclerView.Adapter<ReviewRecycleAdapter.ReviewRecyclerViewHolder> {

    private final Context context;
    private ArrayList<TripFeedbackAndRatingInfo> ratingInfoList;
    private final RatingViewModel viewModel;

    public ReviewRecycleAdapter(RatingViewModel viewModel, Context context, ArrayList<TripFeedbackAndRatingInfo> ratingInfoList) {
        this.viewModel = viewModel;
        this.context = context;
        this.ratingInfoList = ratingInfoList;
    }

    @NonNull
    @Override
    public ReviewRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRatingDataBinding itemRatingDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_rating_data, parent, false);
        return new ReviewRecyclerViewHolder(itemRatingDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewRecyclerViewHolder holder, int position) {
        TripFeedbackAndRatingInfo tripFeedbackAndRatingInfo = ratingInfoList.get(position);
        holder.itemRatingDataBinding.setPosition(position);
        holder.itemRatingDataBinding.setRatingInfo(tripFeedbackAndRatingInfo);
        holder.itemRatingDataBinding.setViewModel(viewModel);
        // The rating is cast to float because setRating takes one; e.g. 4 becomes 4.0f.
        holder.itemRatingDataBinding.customerRating.setRating((float) tripFeedbackAndRatingInfo.getCustomerGivenRating());
        // The timestamp is multiplied by 1000 because Date takes milliseconds, so it is read as
        // seconds; e.g. 90 becomes 90000 ms. The L suffix makes the product a long, and
        // Utility.getTimeAgo turns the Date into the label text.
        holder.itemRatingDataBinding.timeStamp.setText(Utility.getTimeAgo(new Date(tripFeedbackAndRatingInfo.getTimestamp() * 1000L)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return ratingInfoList != null ? ratingInfoList.size() : 0;
    }


    /**
     * The argument is stored as given, so null is kept and gives zero rows.
     */
    public void updateList(ArrayList<TripFeedbackAndRatingInfo> ratingInfoList) {
        this.ratingInfoList = ratingInfoList;
    }

    static class ReviewRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemRatingDataBinding itemRatingDataBinding;

        public ReviewRecyclerViewHolder(ItemRatingDataBinding itemRatingDataBinding) {
            super(itemRatingDataBinding.getRoot());
            this.itemRatingDataBinding = itemRatingDataBinding;
        }
    }
}
