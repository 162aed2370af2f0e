package com.torvalor.ovdriver.model.tracking_hours;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The type Tracking info data model.
 *
 * This is the response data model class for tracking history
 *
 * @Package com.torvalor.ovdriver.model.tracking_hours
 **/
public class TrackingInfoDataModel {

	/**
	 * Starts empty so a missing key gives an empty list. An explicit JSON null still overwrites it
	 * with null.
	 */
	@SerializedName("driverOnlineHistory")
	private ArrayList<TrackedData> trackedList = new ArrayList<>();

	/**
	 * The field name differs from the JSON key "lastVisible". Only the annotation decides the
	 * mapping; the value is kept as received.
	 */
	@SerializedName("lastVisible")
	private String lastVisibleDoc;

	/**
	 * A primitive long, so a missing key reads as 0. The value is stored as received, with no unit
	 * conversion here.
	 */
	@SerializedName("totalDuration")
	private long totalDurationInSeconds;

	/**
	 * Kept separately from totalDuration; neither value is derived from the other in this class.
	 */
	@SerializedName("totalOnlineDuration")
	private long totalOnlineDurationInSeconds;

	/**
	 * Gets tracked list.
	 *
	 * @return the tracked list
	 */
	public ArrayList<TrackedData> getTrackedList() {
		return trackedList;
	}

	/**
	 * Sets tracked list.
	 *
	 * @param trackedList the tracked list
	 */
	public void setTrackedList(ArrayList<TrackedData> trackedList) {
		this.trackedList = trackedList;
	}

	/**
	 * Gets last visible doc.
	 *
	 * @return the last visible doc
	 */
	public String getLastVisibleDoc() {
		return lastVisibleDoc;
	}

	/**
	 * Sets last visible doc.
	 *
	 * @param lastVisibleDoc the last visible doc
	 */
	public void setLastVisibleDoc(String lastVisibleDoc) {
		this.lastVisibleDoc = lastVisibleDoc;
	}

	/**
	 * Gets total duration in seconds.
	 *
	 * @return the total duration in seconds
	 */
	public long getTotalDurationInSeconds() {
		return totalDurationInSeconds;
	}

	/**
	 * Sets total duration in seconds.
	 *
	 * @param totalDurationInSeconds the total duration in seconds
	 */
	public void setTotalDurationInSeconds(long totalDurationInSeconds) {
		this.totalDurationInSeconds = totalDurationInSeconds;
	}

	/**
	 * Gets total online duration in seconds.
	 *
	 * @return the total online duration in seconds
	 */
	public long getTotalOnlineDurationInSeconds() {
		return totalOnlineDurationInSeconds;
	}

	/**
	 * Sets total online duration in seconds.
	 *
	 * @param totalOnlineDurationInSeconds the total online duration in seconds
	 */
	public void setTotalOnlineDurationInSeconds(long totalOnlineDurationInSeconds) {
		this.totalOnlineDurationInSeconds = totalOnlineDurationInSeconds;
	}
}
