package com.torvalor.ovdriver.model.tracking_hours;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ovdriver.model.common.pojo.Common;

/**
 * The type Tracking info base model.
 *
 * This is the model class for tracking history get response
 *
 * @Package com.torvalor.ovdriver.model.tracking_hours
 **/
public class TrackingInfoBaseModel {

	@SerializedName("common")
	private Common common;
	/**
	 * Gson maps by this annotation, so the accessor names below need not match the "data" key.
	 */
	@SerializedName("data")
	private TrackingInfoDataModel data;

	public Common getCommon() {
		return common;
	}

	public void setCommon(Common common) {
		this.common = common;
	}

	public TrackingInfoDataModel getTrackingInfoDataModel() {
		return data;
	}

	public void setTrackingInfoDataModel(TrackingInfoDataModel data) {
		this.data = data;
	}
}
