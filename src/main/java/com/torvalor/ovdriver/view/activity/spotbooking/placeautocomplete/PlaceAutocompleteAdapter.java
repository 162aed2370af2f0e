/*
 * Feeds place suggestions to a list-backed view such as an autocomplete field. It keeps its own
 * PlacesDataDetails list and overrides getCount, getItem and getView to read from it, so the empty
 * list given to ArrayAdapter is never used. updateList swaps in a new list and notifies observers.
 * Each row shows the primary text as the name and the secondary text as the area.
 */
package com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.places.api.model.RectangularBounds;
import com.torvalor.ovdriver.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteAdapter extends ArrayAdapter {

    public static final String TAG = "AutoCompletePlaceAdapter";

    private RectangularBounds mRectangularBounds;

    private final Context mContext;

    private final List<PlacesDataDetails> dataList = new ArrayList<>();

    public PlaceAutocompleteAdapter(@NonNull Context context) {
        // The row layout and empty list passed here do not drive rows, because the overrides below
        // read dataList.
        super(context,  R.layout.autocomplete_view_placesearch, new ArrayList<>());

        this.mContext = getContext();
    }

    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public PlacesDataDetails getItem(int position) {
        return dataList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup viewGroup) {
        // A recycled row view is reused as is, and only the texts and background are reset.
        if(view == null)
          view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.autocomplete_view_placesearch, viewGroup, false);

        TextView txtName = (TextView) view.findViewById(R.id.name);
        TextView txtArea = (TextView) view.findViewById(R.id.area);
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);

        PlacesDataDetails dataDetails = dataList.get(position);

        txtName.setText(dataDetails.getPrimaryText());
        txtArea.setText(dataDetails.getSecondaryText());
        // Set on every bind, so a recycled row always shows white.
        mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        return view;
    }

    /**
     * The caller's entries are copied, not kept, so later changes to that list do not reach the
     * adapter until updateList is called again.
     */
    public void updateList(List<PlacesDataDetails> dataDetailsList){
        dataList.clear();
        dataList.addAll(dataDetailsList);
        notifyDataSetChanged();
    }

}
