/*
 * Implements the notification row binding. The constructor collects the five views of
 * item_notification_list into an array, keeps the root and the two text views, and schedules a
 * first pass. setNotification stores the value, marks bit 0x1 dirty and requests a rebind. The
 * framework later calls executeBindings, which takes and clears the dirty bits and copies the
 * title and message into the two text views. mDirtyFlags is the state shared between callers and
 * the binding pass, and each method here reads or writes it only while synchronized on the
 * binding.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binds a notification's title and message to the two tagged text views. Dirty bits: 0x1
 * notification, 0x2 full rebind from invalidateAll.
 */
public class ItemNotificationListBindingImpl extends ItemNotificationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 follow the tagged views at 0 to 2; these indices must match the casts in
        // the constructor below.
        sViewsWithIds.put(R.id.titleImg, 3);
        sViewsWithIds.put(R.id.timeStamp, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root, two tagged text views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags the inflated layout put on these views, now that they are held
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass reads the notification
        // even if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any pending 0x1; 0x2 alone already makes
                // the pass reread both strings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setNotification or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: notification
        if (35 == variableId) {
            // A value of the wrong type throws ClassCastException here; any other id returns false
            // so callers can tell it was not used.
            setNotification((com.torvalor.ovdriver.model.notification.pojo.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.torvalor.ovdriver.model.notification.pojo.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 35 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setNotification that lands
            // during the pass sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String notificationTitle = null;
        java.lang.String notificationMessage = null;
        com.torvalor.ovdriver.model.notification.pojo.Notification notification = mNotification;

        // Mask 0x3 covers both bits: after setNotification, 0x1 & 0x3 = 1; after invalidateAll,
        // 0x2 & 0x3 = 2; either one rereads the value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null notification leaves both strings null, so both text views are cleared.
                if (notification != null) {
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.message
                    notificationMessage = notification.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, notificationTitle);
            // The adapter skips the update when the new text equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, notificationMessage);
        }
    }
}
