/*
 * Declares the views of R.layout.activity_turn_off_gps as public fields, together with the
 * nullable mIsCallForGPS value that decides their content, and offers static factories that build
 * the concrete binding. The inflate overloads without a component pass DataBindingUtil's default
 * component. Every inflate and bind call goes through the same layout id, and the subclass's
 * setIsCallForGPS does the actual view updates.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityTurnOffGpsBinding extends ViewDataBinding {

    public final TextView btnTurnOn;

    public final CircleImageView image;

    public final ImageView imageLocation;

    public final TextView msg;

    public final TextView title;

    /**
     * Holds the last value given to setIsCallForGPS; null is allowed, and the subclass treats it
     * as false.
     */
    @Bindable
    protected Boolean mIsCallForGPS;

    protected ActivityTurnOffGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnTurnOn, CircleImageView image, ImageView imageLocation, TextView msg,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTurnOn = btnTurnOn;
        this.image = image;
        this.imageLocation = imageLocation;
        this.msg = msg;
        this.title = title;
    }

    /**
     * Implementations store the value and schedule a rebind; the getter below only returns the
     * stored field.
     */
    public abstract void setIsCallForGPS(@Nullable Boolean IsCallForGPS);

    @Nullable
    public Boolean getIsCallForGPS() {
        return mIsCallForGPS;
    }

    @NonNull
    public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTurnOffGpsBinding>inflateInternal(inflater, R.layout.activity_turn_off_gps, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityTurnOffGpsBinding>inflateInternal(inflater, R.layout.activity_turn_off_gps, null, false, component);
    }

    public static ActivityTurnOffGpsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTurnOffGpsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // activity_turn_off_gps.
        return (ActivityTurnOffGpsBinding)bind(component, view, R.layout.activity_turn_off_gps);
    }
}
