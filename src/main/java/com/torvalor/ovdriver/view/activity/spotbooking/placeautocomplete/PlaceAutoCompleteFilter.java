/*
 * Turns typed text into place suggestions from the Places SDK autocomplete API and delivers them
 * through a callback instead of a return value. performFiltering builds a request with the country
 * "IN", an optional rectangular bound and one session token, then returns at once. The Task
 * listeners map each prediction to a PlacesDataDetails and call publishResults, which hands the
 * list to the AutocompletePredictions callback. A failed request delivers an empty list. A query
 * shorter than three characters sends no request and triggers no callback.
 */
package com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutoCompleteFilter{

    /**
     * Every request from this instance uses this same token.
     */
    private final AutocompleteSessionToken mToken;

    private final PlacesClient placesClient;

    private final Context mContext;

    /**
     * Reset to false when filtering starts and set to true only after a successful response.
     */
    private boolean placeResults = false;

    /**
     * Replaced with the delivered list on each publish.
     */
    private List<PlacesDataDetails> dataList = new ArrayList<>();

    private final ArrayList<PlacesDataDetails> favList = null;

    private final RectangularBounds mRectangularBounds;

    private final AutocompletePredictions autocompletePredictions;

    /**
     * Package-private, so only classes in this package can create it.
     */
    PlaceAutoCompleteFilter(Context context,
                            AutocompleteSessionToken token,
                            PlacesClient placesClient,
                            RectangularBounds bounds,
                            AutocompletePredictions autocompletePredictions) {
        super();
        this.placesClient = placesClient;
        mContext = context;
        mToken = token;
        mRectangularBounds = bounds;
        this.autocompletePredictions = autocompletePredictions;
    }

    public void performFiltering(final CharSequence constraint) {
        FilterResults results = new FilterResults();
        placeResults = false;
        final List<PlacesDataDetails> resultList = new ArrayList<>();
        // The null check must come first, because length() would throw on null. For example, "ab"
        // has length 2, so no request is made and no callback fires, and the receiver keeps its
        // previous list.
        if (constraint == null || constraint.length() == 0 || constraint.length() < 3) {
            // Too short a query: no results.
            results.values = new ArrayList<>();
            results.count = 0;
        } else {
            String query = constraint.toString();
            // The query is lower-cased and then trimmed before it is sent, so "  Pune " is sent as
            // "pune".
            query = query.toLowerCase();
            FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                    .setCountry("IN")
                    .setSessionToken(mToken)
                    .setQuery(query.trim());
            // Without bounds, results are limited only by country.
            if (mRectangularBounds != null) {
                builder.setLocationRestriction(mRectangularBounds);
            }
            FindAutocompletePredictionsRequest predictionsRequest = builder.build();
            Task<FindAutocompletePredictionsResponse> predictionsTask = placesClient.findAutocompletePredictions(predictionsRequest);
            // OnSuccessListener callback to access the returned predictions
            predictionsTask.addOnSuccessListener((response) -> {
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    PlacesDataDetails details = new PlacesDataDetails();
                    details.setPlaceId(prediction.getPlaceId());
                    // Passing null to getPrimaryText and getSecondaryText returns the text without
                    // any highlight styling.
                    details.setPrimaryText(prediction.getPrimaryText(null).toString());
                    details.setSecondaryText(prediction.getSecondaryText(null).toString());
                    resultList.add(details);
                }
                placeResults = true;
                results.values = resultList;
                results.count = resultList.size();
                publishResults(constraint, results);
            }).addOnFailureListener((exception) -> {
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                }
                results.values = resultList;
                results.count = resultList.size();
                publishResults(constraint, results);
            });
        }
    }

    private void publishResults(final CharSequence constraint, FilterResults results) {

        if (results.values != null && results != null) {
            // The cast holds for both published values, because resultList is an ArrayList.
            dataList = (ArrayList<PlacesDataDetails>) results.values;
            if (favList != null && !favList.isEmpty()) {
                for (int i = 0; i < favList.size(); i++) {
                    // Inserting at index i keeps the favourites ahead of the predictions and in
                    // their own order.
                    dataList.add(i, favList.get(i));
                }
            }
        } else {
            dataList = null;
        }

        autocompletePredictions.getAutocompletePredictions(dataList);
    }

    interface AutocompletePredictions{
        void getAutocompletePredictions(List<PlacesDataDetails> dataList);
    }

    /**
     * A plain holder for the list and its size, passed from the Task listeners to publishResults.
     */
    class FilterResults {

        public Object values;

        public int count;
    }

}
