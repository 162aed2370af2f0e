/*
 * Declares the tracked-time row binding: final references to header and content containers and
 * five text views, the bindable TrackedData and position inputs, and static factories for the
 * item_tracked_time layout. The concrete subclass implements both setters and passes its looked-up
 * views through the protected constructor. inflate and bind return that subclass cast to this
 * type.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrackedTimeBinding extends ViewDataBinding {

        public final android.widget.LinearLayout contentView;
        public final android.widget.TextView endTime;
        public final android.widget.LinearLayout headerView;
        public final android.widget.TextView paidDuration;
        public final android.widget.TextView startTime;
        public final android.widget.TextView timestamp;
        public final android.widget.TextView totalDuration;

        /**
         * The subclass setters assign these fields, and the getters return the last value set,
         * which is null before any.
         */
        @androidx.databinding.Bindable
        protected com.torvalor.ovdriver.model.tracking_hours.TrackedData mTrackedData;
        @androidx.databinding.Bindable
        protected java.lang.Integer mPosition;


        public com.torvalor.ovdriver.model.tracking_hours.TrackedData getTrackedData() {
            return mTrackedData;
        }
        public java.lang.Integer getPosition() {
            return mPosition;
        }

        @NonNull
        public static ItemTrackedTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static ItemTrackedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // With no parent and no attach, the inflated root stays detached until the caller
            // places it.
            return (ItemTrackedTimeBinding) ViewDataBinding.inflateInternal(inflater,
                        com.torvalor.ovdriver.R.layout.item_tracked_time,
                    null,
                    false,
                    bindingComponent);
        }

        @NonNull
        public static ItemTrackedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static ItemTrackedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // When a parent is given, the root is inflated against it and attached to it only if
            // attachToRoot is true.
            return (ItemTrackedTimeBinding) ViewDataBinding.inflateInternal(inflater,
                        com.torvalor.ovdriver.R.layout.item_tracked_time,
                        root,
                        attachToRoot,
                        bindingComponent);
        }

        public static ItemTrackedTimeBinding bind(@NonNull View view) {
        // This overload binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ItemTrackedTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // The cast expects a view inflated from item_tracked_time.
            return (ItemTrackedTimeBinding)bind(bindingComponent, view, com.torvalor.ovdriver.R.layout.item_tracked_time);
        }
        /**
         * The subclass implements both setters: setTrackedData schedules a rebind, while
         * setPosition only stores the value.
         */
        public abstract void setTrackedData(@Nullable com.torvalor.ovdriver.model.tracking_hours.TrackedData TrackedData);
        public abstract void setPosition(@Nullable java.lang.Integer Position);


    /**
     * The subclass supplies the views in this parameter order, and _localFieldCount is its number
     * of observable slots.
     */
    protected ItemTrackedTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentView
        , android.widget.TextView endTime
        , android.widget.LinearLayout headerView
        , android.widget.TextView paidDuration
        , android.widget.TextView startTime
        , android.widget.TextView timestamp
        , android.widget.TextView totalDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.endTime = endTime;
        this.headerView = headerView;
        this.paidDuration = paidDuration;
        this.startTime = startTime;
        this.timestamp = timestamp;
        this.totalDuration = totalDuration;
    }

}
