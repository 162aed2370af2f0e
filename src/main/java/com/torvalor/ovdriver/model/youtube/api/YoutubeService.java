package com.torvalor.ovdriver.model.youtube.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.youtube.pojo.YoutubeUrlResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Youtube service.
 * <p>
 * This interface class represent youtube tutorial get api
 *
 * @Package com.torvalor.ovdriver.model.youtube.api
 **/
public interface YoutubeService {
	/**
	 *
	 * @param strDoGetYoutubeUrlsBodyModel the do get youtube url body model
	 * @return the do get youtube urls
	 */
	@POST("videoUrlListGet")
	Call<YoutubeUrlResponse> doGetYoutubeUrls(@Body JsonObject strDoGetYoutubeUrlsBodyModel);
}
