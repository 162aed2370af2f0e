/*
 * Holds typed references to the OK button and permission checkbox of the
 * bottomsheet_fragment_background_location layout, and provides static ways to inflate or bind
 * that layout. The inflate overloads converge on ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads converge on ViewDataBinding.bind. The concrete subclass then fills
 * both fields through the protected constructor. No binding variable is declared, so the two
 * fields are the only access this type gives to the views.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class BottomsheetFragmentBackgroundLocationBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOk;

    @NonNull
    public final CheckBox checkPermissionGrant;

    /**
     * The button comes before the checkbox here, matching field-name order, and a subclass must
     * keep that order.
     */
    protected BottomsheetFragmentBackgroundLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnOk, CheckBox checkPermissionGrant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.checkPermissionGrant = checkPermissionGrant;
    }

    @NonNull
    public static BottomsheetFragmentBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetFragmentBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomsheetFragmentBackgroundLocationBinding>inflateInternal(inflater, R.layout.bottomsheet_fragment_background_location, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetFragmentBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to the two-argument overload, which inflates with a null parent and attachToRoot
        // false, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetFragmentBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BottomsheetFragmentBackgroundLocationBinding>inflateInternal(inflater, R.layout.bottomsheet_fragment_background_location, null, false, component);
    }

    public static BottomsheetFragmentBackgroundLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetFragmentBackgroundLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // With three arguments this is the inherited ViewDataBinding.bind keyed by the layout id,
        // and the cast narrows its result to this type.
        return (BottomsheetFragmentBackgroundLocationBinding)bind(component, view, R.layout.bottomsheet_fragment_background_location);
    }
}
