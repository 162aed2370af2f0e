package com.torvalor.ovdriver.model.tracking_hours;

import com.google.gson.annotations.SerializedName;

/**
 * One online session of "driverOnlineHistory": start and end in epoch seconds (end 0 while the
 * session is open) and its total and paid durations in seconds.
 */
public class TrackedData {

	@SerializedName("startTimestamp")
	private long startTimestamp;
	@SerializedName("endTimestamp")
	private long endTimestamp;
	@SerializedName("totalDuration")
	private long totalDurationInSeconds;
	@SerializedName("totalPaidDuration")
	private long totalPaidDurationInSeconds;

	public long getStartTimestamp() {
		return startTimestamp;
	}

	public void setStartTimestamp(long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}

	public long getEndTimestamp() {
		return endTimestamp;
	}

	public void setEndTimestamp(long endTimestamp) {
		this.endTimestamp = endTimestamp;
	}

	public long getTotalDurationInSeconds() {
		return totalDurationInSeconds;
	}

	public void setTotalDurationInSeconds(long totalDurationInSeconds) {
		this.totalDurationInSeconds = totalDurationInSeconds;
	}

	public long getTotalPaidDurationInSeconds() {
		return totalPaidDurationInSeconds;
	}

	public void setTotalPaidDurationInSeconds(long totalPaidDurationInSeconds) {
		this.totalPaidDurationInSeconds = totalPaidDurationInSeconds;
	}
}
