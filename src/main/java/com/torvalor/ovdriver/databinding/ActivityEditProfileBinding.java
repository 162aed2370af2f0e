/*
 * Declares the binding type for the activity_edit_profile layout: it exposes the first-name input
 * and profile image as public views, holds the EditProfileViewModel variable, and offers static
 * inflate and bind factories. Every factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking overload. That overload hands the
 * layout id to ViewDataBinding.inflateInternal or bind. The concrete subclass supplies
 * setViewModel and the view updates.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.account.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputFirstName;

    @NonNull
    public final ShapeableImageView profileImage;

    /**
     * Written through the subclass's setViewModel; getViewModel returns null until then, and again
     * after setViewModel(null).
     */
    @Bindable
    protected EditProfileViewModel mViewModel;

    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputFirstName, ShapeableImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputFirstName = inputFirstName;
        this.profileImage = profileImage;
    }

    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    @Nullable
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root, when given, also supplies
     * the layout params of the inflated root view.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places binding.getRoot()
     * itself.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_edit_profile; the cast in the overload assumes
     * that layout.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
