// Stand-in for Play services' ActivityRecognitionResult: the detected activities, carried in an Intent as the
// Parcelable extra "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT".
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Parcelable {
    static final String EXTRA_ACTIVITY_RESULT = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    private final List<DetectedActivity> probableActivities;
    private final long time;
    private final long elapsedRealtimeMillis;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time, long elapsedRealtimeMillis) {
        // Only the list is checked here. Play services' constructor also rejects a time or
        // elapsedRealtimeMillis that is not positive, so a result built with zero times passes
        // this stub but throws there.
        if (probableActivities == null || probableActivities.isEmpty()) {
            throw new IllegalArgumentException("Must have at least 1 detected activity");
        }
        this.probableActivities = new ArrayList<>(probableActivities);
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    /** The result in the intent, or null when it carries none. */
    public static ActivityRecognitionResult extractResult(Intent intent) {
        return intent != null ? intent.getParcelableExtra(EXTRA_ACTIVITY_RESULT) : null;
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    /** The activity with the highest confidence (the first one on a tie). */
    public DetectedActivity getMostProbableActivity() {
        DetectedActivity best = probableActivities.get(0);
        for (DetectedActivity activity : probableActivities) {
            if (activity.getConfidence() > best.getConfidence()) best = activity;
        }
        return best;
    }

    @Override
    public String toString() {
        return "ActivityRecognitionResult [probableActivities=" + probableActivities + ", timeMillis=" + time
                + ", elapsedRealtimeMillis=" + elapsedRealtimeMillis + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(probableActivities);
        dest.writeLong(time);
        dest.writeLong(elapsedRealtimeMillis);
    }

    public static final Creator<ActivityRecognitionResult> CREATOR = new Creator<ActivityRecognitionResult>() {
        @Override
        public ActivityRecognitionResult createFromParcel(Parcel in) {
            List<DetectedActivity> list = in.createTypedArrayList(DetectedActivity.CREATOR);
            return new ActivityRecognitionResult(list, in.readLong(), in.readLong());
        }

        @Override
        public ActivityRecognitionResult[] newArray(int size) {
            return new ActivityRecognitionResult[size];
        }
    };
}
