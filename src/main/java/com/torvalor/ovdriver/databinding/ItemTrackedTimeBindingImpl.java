/*
 * Shows one tracked span: start and end times and total and paid durations from a TrackedData,
 * with its timestamps multiplied by 1000 before formatting. setTrackedData sets dirty bit 0x2 and
 * invalidateAll sets 0x4. executeBindings copies the bits and reads the data; it adds branch bits
 * 0x10, 0x40 and 0x100 while running to choose which Utility formatting calls to make. End time
 * and both durations are formatted only when positive, with a fallback otherwise; the start time
 * is always formatted. The data is not observed, so in-place changes show only after it is set
 * again.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;

public class ItemTrackedTimeBindingImpl extends ItemTrackedTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // headerView, contentView and timestamp have ids but no bindings, and they fill slots 5 to
        // 7.
        sViewsWithIds.put(R.id.headerView, 5);
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.timestamp, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTrackedTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 to 4 hold views found by binding tag, and 5 to 7 hold the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTrackedTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, and the views follow the parent's order: content 6, end
        // 2, header 5, paid 3, start 1, timestamp 7, total 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.endTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paidDuration.setTag(null);
        this.startTime.setTag(null);
        this.totalDuration.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass fill all four texts even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39: position
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        // 53: trackedData
        else if (53 == variableId) {
            setTrackedData((com.torvalor.ovdriver.model.tracking_hours.TrackedData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the value, with no dirty bit and no rebind.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setTrackedData(@Nullable com.torvalor.ovdriver.model.tracking_hours.TrackedData TrackedData) {
        // The object is not registered for changes; bit 0x2 and the rebind request make the next
        // pass recompute all four texts.
        this.mTrackedData = TrackedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ovdriver.model.tracking_hours.TrackedData trackedData = mTrackedData;
        long trackedDataEndTimestamp = 0L;
        long trackedDataStartTimestamp = 0L;
        boolean trackedDataTotalDurationPositive = false;
        boolean trackedDataEndTimestampPositive = false;
        long trackedDataTotalDurationInSeconds = 0L;
        boolean trackedDataTotalPaidDurationPositive = false;
        long trackedDataTotalPaidDurationInSeconds = 0L;
        long trackedDataStartTimestampMillis = 0L;
        java.lang.String startTimeText = null;
        java.lang.String endTimeFormatted = null;
        java.lang.String totalDurationFormatted = null;
        java.lang.String paidDurationFormatted = null;
        java.lang.String endTimeText = null;
        java.lang.String totalDurationText = null;
        java.lang.String paidDurationText = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null TrackedData leaves every number at 0: the start formats time 0, the end falls
            // back to the hyphen, and both durations show "0".
            if (trackedData != null) {
                // read trackedData.endTimestamp
                trackedDataEndTimestamp = trackedData.getEndTimestamp();
                // read trackedData.startTimestamp
                trackedDataStartTimestamp = trackedData.getStartTimestamp();
                // read trackedData.totalDurationInSeconds
                trackedDataTotalDurationInSeconds = trackedData.getTotalDurationInSeconds();
                // read trackedData.totalPaidDurationInSeconds
                trackedDataTotalPaidDurationInSeconds = trackedData.getTotalPaidDurationInSeconds();
            }


            // read trackedData.endTimestamp > 0L
            trackedDataEndTimestampPositive = (trackedDataEndTimestamp) > (0L);
            // read trackedData.startTimestamp * 1000L
            trackedDataStartTimestampMillis = trackedDataStartTimestamp * 1000L;
            // read trackedData.totalDurationInSeconds > 0L
            trackedDataTotalDurationPositive = (trackedDataTotalDurationInSeconds) > (0L);
            // read trackedData.totalPaidDurationInSeconds > 0L
            trackedDataTotalPaidDurationPositive = (trackedDataTotalPaidDurationInSeconds) > (0L);
            // The bit is 0x10 if the end time is positive and 0x8 otherwise; only 0x10 is tested
            // later, to decide whether to format the end.
            if((dirtyFlags & 0x6L) != 0) {
                if(trackedDataEndTimestampPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x40 marks a positive total duration and 0x20 a total of 0 or less.
                if(trackedDataTotalDurationPositive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x100 marks a positive paid duration and 0x80 one of 0 or less.
                if(trackedDataTotalPaidDurationPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read Utility.convertDateToString(trackedData.startTimestamp * 1000L, "dd MMM hh:mm:ss aa")
            startTimeText = Utility.convertDateToString(trackedDataStartTimestampMillis, "dd MMM hh:mm:ss aa");
        }

        // Each formatting call below runs only when its branch bit was added in this pass, so a
        // duration of 0 or less never reaches convertSecondsToHms. For example, total 0 and paid
        // 3600 seconds set 0x20 and 0x100, so only the paid duration is formatted.
        if ((dirtyFlags & 0x40L) != 0) {
                // read Utility.convertSecondsToHms(trackedData.totalDurationInSeconds, false)
                totalDurationFormatted = Utility.convertSecondsToHms(trackedDataTotalDurationInSeconds, false);
        }
        // The end time is scaled by 1000 as the start is, so 90 becomes 90000; a timestamp above
        // Long.MAX_VALUE / 1000 would wrap when multiplied.
        if ((dirtyFlags & 0x10L) != 0) {
                // read Utility.convertDateToString(trackedData.endTimestamp * 1000L, "dd MMM hh:mm:ss aa")
                endTimeFormatted = Utility.convertDateToString(1000L * trackedDataEndTimestamp, "dd MMM hh:mm:ss aa");
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read Utility.convertSecondsToHms(trackedData.totalPaidDurationInSeconds, false)
                paidDurationFormatted = Utility.convertSecondsToHms(trackedDataTotalPaidDurationInSeconds, false);
        }

        // This picks each formatted text or its fallback, and String.valueOf(0) yields "0" for a
        // duration of 0 or less.
        if ((dirtyFlags & 0x6L) != 0) {
            // a hyphen stands in for a missing end time
            endTimeText = trackedDataEndTimestampPositive ? endTimeFormatted : this.endTime.getResources().getString(R.string.hypen);
            totalDurationText = trackedDataTotalDurationPositive ? totalDurationFormatted : String.valueOf(0);
            paidDurationText = trackedDataTotalPaidDurationPositive ? paidDurationFormatted : String.valueOf(0);
        }
        // All four texts are written together whenever 0x2 or 0x4 was set, so a reused row never
        // keeps text from earlier data.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, endTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidDuration, paidDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, startTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDuration, totalDurationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
