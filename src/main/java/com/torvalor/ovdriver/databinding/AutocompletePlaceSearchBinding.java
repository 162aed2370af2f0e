/*
 * Holds typed references to the views of the autocomplete_place_search layout and a slot for a
 * HomeMapViewModel, and offers static factories that inflate or bind that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.autocomplete_place_search, and
 * each bind overload ends in ViewDataBinding.bind. The concrete subclass picked for that layout
 * then fills the view fields through the protected constructor. The view model is written only
 * through the subclass's setViewModel and read back through getViewModel.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

public abstract class AutocompletePlaceSearchBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar autoCompleteProgressBar;

    @NonNull
    public final RecyclerView listSearch;

    @NonNull
    public final TextView minCharLimitMsg;

    @NonNull
    public final ImageView searchBySpeakNow;

    @NonNull
    public final ClearableAutoCompleteTextView searchEt;

    @NonNull
    public final TextView setLocationByPin;

    /**
     * Written by the subclass's setViewModel. It stays null until that is called, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected HomeMapViewModel mViewModel;

    /**
     * Receives each view already cast to its type. The parameters are in field-name order, not
     * layout order, so a subclass must pass them in exactly this sequence.
     */
    protected AutocompletePlaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar autoCompleteProgressBar, RecyclerView listSearch, TextView minCharLimitMsg,
        ImageView searchBySpeakNow, ClearableAutoCompleteTextView searchEt,
        TextView setLocationByPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteProgressBar = autoCompleteProgressBar;
        this.listSearch = listSearch;
        this.minCharLimitMsg = minCharLimitMsg;
        this.searchBySpeakNow = searchBySpeakNow;
        this.searchEt = searchEt;
        this.setLocationByPin = setLocationByPin;
    }

    public abstract void setViewModel(@Nullable HomeMapViewModel viewModel);

    @Nullable
    public HomeMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component so callers need not pass one, then continues
        // to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AutocompletePlaceSearchBinding>inflateInternal(inflater, R.layout.autocomplete_place_search, root, attachToRoot, component);
    }

    @NonNull
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument overload, which inflates with a null parent and attachToRoot
        // false, so the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AutocompletePlaceSearchBinding>inflateInternal(inflater, R.layout.autocomplete_place_search, null, false, component);
    }

    public static AutocompletePlaceSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutocompletePlaceSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // With three arguments this call resolves to the inherited ViewDataBinding.bind, which
        // looks up the binding for the view under this layout id. The cast narrows its
        // ViewDataBinding result to this type.
        return (AutocompletePlaceSearchBinding)bind(component, view, R.layout.autocomplete_place_search);
    }
}
