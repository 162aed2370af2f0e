/*
 * Loads customer ratings for a driver page by page and keeps the growing list between calls. The
 * instance holds the paging state: ratings grows with each page, lastVisible stores the server's
 * cursor for the next request, and hasMoreData records how the last reply ended. A first call with
 * isFirstCall true must come before any follow-up call, because it creates the list that later
 * pages are added to.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.account.pojo.RatingResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.TripFeedbackAndRatingInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingRepository {

    private static final String TAG = RatingRepository.class.getSimpleName();


    private final FirebaseFirestore mDatabaseRef;

    /**
     * Replaced by a new list on every first call and appended to on later calls. The same list
     * object is what onSuccess receives each time, so the caller sees all pages loaded so far.
     */
    private ArrayList<TripFeedbackAndRatingInfo> ratings;
    private String lastVisible;
    private boolean hasMoreData;

    public RatingRepository() {
        mDatabaseRef = FirebaseFirestore.getInstance();
    }


    /**
     * A follow-up call sends the cursor saved from the last successful page. A false status is
     * still reported through onSuccess, with the list unchanged, or empty on a first call, and it
     * sets hasMoreData to false so the caller can stop paging.
     */
    public void doGetRatings(boolean isFirstCall, String driverId, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("driverId", driverId);
        jsonBody.addProperty("isFirstCall", isFirstCall);

        if (!isFirstCall)
            jsonBody.addProperty("lastVisible", lastVisible);

        Call<RatingResponse> ratingResponseCall = RetrofitClient.getInstance().getRatingServices().getCustomerRatings(jsonBody);
        ratingResponseCall.enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {

                RatingResponse ratingResponse = response.body();
                if (ratingResponse != null) {
                    if (ratingResponse.getCommon().getStatus()) {
                        // success
                        if (isFirstCall)
                            ratings = new ArrayList<>();

                        // Any true-status reply sets this to true, even a page with no ratings;
                        // only a false status ends paging.
                        hasMoreData = true;
                        lastVisible = ratingResponse.getData().getLastVisibleDoc();
                        ratings.addAll(ratingResponse.getData().getRatings());
                        apiResponseListener.onSuccess(ratings, requestID);
                    } else {
                        hasMoreData = false;
                        if (isFirstCall)
                            ratings = new ArrayList<>();
                        // failed
                        apiResponseListener.onSuccess(ratings, requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    /**
     * Reflects only the most recent reply, and it is false before any call has completed.
     */
    public boolean hasMoreData() {
        return hasMoreData;
    }
}
