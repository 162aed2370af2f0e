/*
 * Shows offer images as square tiles in a RecyclerView and opens each offer's link when its image
 * is tapped. onCreateViewHolder inflates a tile that is screenWidth on both sides.
 * onBindViewHolder starts a Glide load with a spinner that the load callbacks hide, then routes
 * the tap by the link text to the Instagram app, the YouTube app or a plain view intent.
 * isIntentAvailable backs the app-first choices. updateList swaps the backing list and sends no
 * notify call, so the caller must send one.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ItemOffersImageBinding;
import com.torvalor.ovdriver.model.offers.Offers;

import java.util.ArrayList;
import java.util.List;

public class OffersRecyclerAdapter extends RecyclerView.Adapter<OffersRecyclerAdapter.OffersRecyclerViewHolder> {

    private final Context context;
    /**
     * Held by reference, as passed in; entries may be null, and a null entry gets an empty tile
     * that does nothing when tapped.
     */
    private ArrayList<Offers> imageList;
    private final int screenWidth;
    private final long mLastClickTime = 0;

    public OffersRecyclerAdapter(Context context, ArrayList<Offers> imageList, int screenWidth) {
        this.context = context;
        this.imageList = imageList;
        this.screenWidth = screenWidth;
    }

    @NonNull
    @Override
    public OffersRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOffersImageBinding itemOffersImageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_offers_image, parent, false);
        // Width and height both take screenWidth, so each tile is square; e.g. a screenWidth of
        // 1080 gives a 1080 by 1080 root.
        itemOffersImageBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
        return new OffersRecyclerViewHolder(itemOffersImageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull OffersRecyclerViewHolder holder, int position) {
        final Offers offer = imageList.get(position);
        // The spinner is shown on every bind, including rebinds of recycled rows, and stays until
        // a load callback below or the null branch hides it.
        holder.itemOffersImageBinding.progressBar.setVisibility(View.VISIBLE);
        // A null entry starts no load and sets no click handler. Its row is cleared of any earlier
        // image and click handler, and the spinner is hidden.
        if (offer != null) {
            Glide.with(context)
                    .load(offer.getOfferImageURL())
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide go on to set the error drawable into the
                        // image; the listener only hides the spinner.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.itemOffersImageBinding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false leaves Glide to put the loaded drawable into the
                            // image itself.
                            holder.itemOffersImageBinding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .error(R.drawable.no_image_white)
                    .into(holder.itemOffersImageBinding.image);

            // The handler captures this row's offer, so rebinding the holder replaces it with a
            // handler for the new offer.
            holder.itemOffersImageBinding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offer.getUrl() != null) {
                        if (offer.getUrl().contains("https://www.instagram.com/")) {
                            doOpenInstagram(offer.getUrl());
                        } else if (offer.getUrl().contains("youtube")) {
                            // Shorts links are opened with a view intent for the URL itself, not
                            // the video-id form built below.
                            if (offer.getUrl().contains("https://www.youtube.com/shorts")) {
                                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getUrl()));
                                if (isIntentAvailable(context, appIntent)) {
                                    context.startActivity(appIntent);
                                } else {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getUrl())));
                                }
                            } else {
                                // Try the YouTube app first, fall back to the web page
                                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + Utility.getVideoId(offer.getUrl())));
                                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://www.youtube.com/watch?v=" + Utility.getVideoId(offer.getUrl())));
                                // startActivity throws ActivityNotFoundException when no app
                                // handles the vnd.youtube scheme, and that exception is what
                                // switches to the watch-page intent.
                                try {
                                    context.startActivity(appIntent);
                                } catch (ActivityNotFoundException ex) {
                                    context.startActivity(webIntent);
                                }
                            }

                        } else {
                            // Every other link goes to whichever app takes a plain view intent for
                            // it, with no resolve check before starting.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(offer.getUrl()));
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // Clearing the Glide target cancels any load still running for the recycled holder, so
            // a late result cannot land on this empty row.
            Glide.with(context).clear(holder.itemOffersImageBinding.image);
            holder.itemOffersImageBinding.image.setImageDrawable(null);
            holder.itemOffersImageBinding.image.setOnClickListener(null);
            holder.itemOffersImageBinding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Pins the intent to the Instagram app's package. If that resolves to no activity, the same
     * URL is opened with an unpinned view intent so any app that handles the link can take it.
     */
    private void doOpenInstagram(String instagramUrl) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl));
        appIntent.setPackage("com.instagram.android");
        if (isIntentAvailable(context, appIntent)) {
            context.startActivity(appIntent);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl)));

        }
    }

    /**
     * Counts the activities that would accept the intent. MATCH_DEFAULT_ONLY limits them to ones
     * with CATEGORY_DEFAULT, the set an implicit startActivity can reach, so true means the start
     * that follows has a target.
     */
    private boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens.
        return imageList != null ? imageList.size() : 0;
    }

    /**
     * Keeps the row binding so bind can reach the image and spinner views directly.
     */
    class OffersRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemOffersImageBinding itemOffersImageBinding;

        public OffersRecyclerViewHolder(ItemOffersImageBinding itemOffersImageBinding) {
            super(itemOffersImageBinding.getRoot());
            this.itemOffersImageBinding = itemOffersImageBinding;
        }
    }

    /**
     * A null argument is ignored and the current list is kept.
     */
    public void updateList(ArrayList<Offers> imageList) {
        if (imageList != null) {
            this.imageList = imageList;
        }
    }
}
