/*
 * Lists a driver's complaints in a RecyclerView using data-bound item_complaint_list rows. Each
 * bind gives the row its position, the Complaint at that position and the shared HelpViewModel.
 * All text and actions are left to the layout's binding expressions, and the adapter itself holds
 * only the list reference it was given.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemComplaintListBinding;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.viewmodel.dashboard.account.HelpViewModel;

import java.util.ArrayList;

public class ComplaintsRecycleAdapter extends RecyclerView.Adapter<ComplaintsRecycleAdapter.ComplaintRecyclerViewHolder> {

    private final HelpViewModel helpViewModel;
    private final Context context;
    private final ArrayList<Complaint> complaintList;

    /**
     * The list is kept by reference: additions made by the caller appear once the adapter is
     * notified, and a null list shows as empty.
     */
    public ComplaintsRecycleAdapter(HelpViewModel helpViewModel, Context context, ArrayList<Complaint> complaintList) {
        this.helpViewModel = helpViewModel;
        this.context = context;
        this.complaintList = complaintList;
    }

    @NonNull
    @Override
    public ComplaintRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView attaches the row itself when it lays it
        // out.
        ItemComplaintListBinding itemComplaintListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_complaint_list,
                parent,
                false
        );

        return new ComplaintRecyclerViewHolder(itemComplaintListBinding);
    }

    @Override
    public void onBindViewHolder(ComplaintsRecycleAdapter.ComplaintRecyclerViewHolder holder, int position) {

        Complaint complaint = complaintList.get(position);

        // Every variable is reset on each bind, since recycled rows keep the previous complaint's
        // values.
        holder.itemComplaintListBinding.setPosition(position);
        holder.itemComplaintListBinding.setComplaint(complaint);
        holder.itemComplaintListBinding.setViewModel(helpViewModel);

    }

    @Override
    public int getItemCount() {
        return complaintList != null ? complaintList.size() : 0;
    }

    static class ComplaintRecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemComplaintListBinding itemComplaintListBinding;

        public ComplaintRecyclerViewHolder(@NonNull ItemComplaintListBinding itemComplaintListBinding) {
            super(itemComplaintListBinding.getRoot());
            this.itemComplaintListBinding = itemComplaintListBinding;
        }
    }
}
