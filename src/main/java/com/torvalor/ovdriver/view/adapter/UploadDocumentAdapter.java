/*
 * Lists the driver's document statuses and forwards taps to a listener supplied by the caller.
 * Each bound row gets two click handlers, one on the card and one on the preview icon, and they
 * report through OnItemClickedListener. The card reports the document and its position, and the
 * icon reports only the document. Both handlers share one last-click timestamp, so a tap on either
 * target blocks taps on any target until the threshold has passed. The list reference is fixed at
 * construction.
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
import com.torvalor.ovdriver.databinding.ItemUploadDocumentListBinding;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;

import java.util.ArrayList;

public class UploadDocumentAdapter extends RecyclerView.Adapter<UploadDocumentAdapter.UploadDocumentViewHolder> {

    private final Context context;
    private final ArrayList<DocumentStatus> driverDocumentsList;
    private final OnItemClickedListener listener;
    /**
     * Elapsed-realtime milliseconds of the last accepted click, shared by every row and both
     * targets. Starting at 0 lets the first click through once device uptime exceeds the
     * threshold.
     */
    private long mLastClickTime = 0;

    public UploadDocumentAdapter(Context context, ArrayList<DocumentStatus> driverDocumentsList, OnItemClickedListener listener) {
        this.context = context;
        this.driverDocumentsList = driverDocumentsList;
        this.listener = listener;
    }


    @Override
    public @NonNull
    UploadDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUploadDocumentListBinding itemUploadDocumentListBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_upload_document_list, parent, false);
        return new UploadDocumentViewHolder(itemUploadDocumentListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadDocumentViewHolder holder, int position) {
        // The listeners below capture this document and position, so a click reports the values
        // from this bind rather than doing a fresh lookup.
        DocumentStatus document = driverDocumentsList.get(position);
        holder.itemUploadDocumentListBinding.setPosition(position);
        holder.itemUploadDocumentListBinding.setDocument(document);

        // Each bind installs a new listener, which replaces the one from the holder's previous
        // bind because a view holds only one click listener.
        holder.itemUploadDocumentListBinding.uploadDocumentCategoryCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                // Only accepted clicks update the timestamp, so the window is measured from the
                // last click that reached the listener; blocked taps do not extend it.
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onClicked(document, position);
            }
        });

        // Uses the same mLastClickTime as the card, so a card tap and a preview tap debounce each
        // other.
        holder.itemUploadDocumentListBinding.previewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onPreviewIconClicked(document);
            }
        });
    }

    @Override
    public int getItemCount() {
        return driverDocumentsList != null ? driverDocumentsList.size() : 0;
    }

    static class UploadDocumentViewHolder extends RecyclerView.ViewHolder {
        ItemUploadDocumentListBinding itemUploadDocumentListBinding;

        public UploadDocumentViewHolder(ItemUploadDocumentListBinding itemUploadDocumentListBinding) {
            super(itemUploadDocumentListBinding.getRoot());
            this.itemUploadDocumentListBinding = itemUploadDocumentListBinding;
        }
    }

    /**
     * Callbacks implemented by the host: onClicked gets the bind-time position, and
     * onPreviewIconClicked gets only the document.
     */
    public interface OnItemClickedListener {
        void onClicked(DocumentStatus document, int position);
        void onPreviewIconClicked(DocumentStatus document);
    }
}
