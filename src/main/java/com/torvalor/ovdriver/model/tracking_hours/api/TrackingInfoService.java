package com.torvalor.ovdriver.model.tracking_hours.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.tracking_hours.TrackingInfoBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Tracking info service.
 * <p>
 * This is the interface for tracking history api
 *
 * @Package com.torvalor.ovdriver.model.tracking_hours.api
 **/
public interface TrackingInfoService {
	/**
	 *
	 * @param doGetTrackingInfoBodyModel the do get tracking info body model
	 * @return the do get tracking info
	 */
	@POST("getDriverTrackedRecord")
	Call<TrackingInfoBaseModel> doGetTrackingInfo(@Body JsonObject doGetTrackingInfoBodyModel);
}
