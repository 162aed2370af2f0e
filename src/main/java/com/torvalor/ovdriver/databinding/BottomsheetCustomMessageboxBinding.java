/*
 * Holds typed references to the title, message and two buttons of the
 * bottomsheet_custom_messagebox layout, and offers static factories to inflate or bind it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload ends in ViewDataBinding.bind. The concrete subclass picked for the layout fills the
 * four view fields through the protected constructor. No binding variable is declared, so these
 * fields are the only access this type gives to the views.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class BottomsheetCustomMessageboxBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    /**
     * Parameters come in field-name order, so a subclass must pass the negative button, positive
     * button, message and title in that sequence rather than in layout order.
     */
    protected BottomsheetCustomMessageboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnNegative, Button btnPositive, TextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.message = message;
        this.title = title;
    }

    @NonNull
    public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomsheetCustomMessageboxBinding>inflateInternal(inflater, R.layout.bottomsheet_custom_messagebox, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the two-argument overload, which inflates with no parent and attachToRoot false.
        // The returned root still has to be placed in a hierarchy by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BottomsheetCustomMessageboxBinding>inflateInternal(inflater, R.layout.bottomsheet_custom_messagebox, null, false, component);
    }

    public static BottomsheetCustomMessageboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetCustomMessageboxBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call resolves to the inherited ViewDataBinding.bind for this layout
        // id, and the cast narrows its result to this type.
        return (BottomsheetCustomMessageboxBinding)bind(component, view, R.layout.bottomsheet_custom_messagebox);
    }
}
