/*
 * Shows a list of policy strings, one row each, by setting each string as the row's title text.
 * The constructor keeps the list by reference and nothing replaces it, so a change to that list
 * shows only after its owner notifies the adapter.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemPoliciesBinding;

import java.util.ArrayList;

public class PoliciesRecyclerAdapter extends  RecyclerView.Adapter<PoliciesRecyclerAdapter.PublicRecyclerViewHolder> {

    private final Context context;
    private final ArrayList<String> mPoliciesList;

    public PoliciesRecyclerAdapter(Context context, ArrayList<String> policies) {
        this.context = context;
        this.mPoliciesList = policies;
    }

    @Override
    public @NonNull PublicRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                  int viewType) {
        ItemPoliciesBinding itemPoliciesBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_policies, parent, false);
        return new PublicRecyclerViewHolder(itemPoliciesBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PublicRecyclerViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so this read stays inside the
        // list.
        String policy = mPoliciesList.get(position);

        holder.itemPoliciesBinding.title.setText(policy);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return mPoliciesList != null ? mPoliciesList.size() : 0;
    }

    /**
     * Keeps the row binding so bind can set the title directly.
     */
    static class PublicRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemPoliciesBinding itemPoliciesBinding;

        public PublicRecyclerViewHolder(ItemPoliciesBinding itemPoliciesBinding) {
            super(itemPoliciesBinding.getRoot());
            this.itemPoliciesBinding = itemPoliciesBinding;
        }
    }
}
