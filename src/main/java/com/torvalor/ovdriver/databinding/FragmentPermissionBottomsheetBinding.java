/*
 * Gives typed access to the OK button and permission checkbox of the
 * fragment_permission_bottomsheet layout. Its static factories either inflate that layout or
 * attach to a view already inflated from it. Each overload without a component argument forwards
 * to its deprecated twin with DataBindingUtil.getDefaultComponent(). All paths end in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and the concrete subclass they
 * return is cast to this type.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class FragmentPermissionBottomsheetBinding extends ViewDataBinding {
    public final Button btnOk;
    public final CheckBox checkPermissionGrant;

    /**
     * The view fields are final and set once here, from views the subclass has already located, so
     * callers can read them but never reassign them.
     */
    protected FragmentPermissionBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk, CheckBox checkPermissionGrant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.checkPermissionGrant = checkPermissionGrant;
    }

    public static FragmentPermissionBottomsheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPermissionBottomsheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated root is attached to viewGroup. With attachToRoot
        // false, viewGroup only supplies layout params.
        return (FragmentPermissionBottomsheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_permission_bottomsheet, viewGroup, attachToRoot, component);
    }

    public static FragmentPermissionBottomsheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPermissionBottomsheetBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and the caller
        // must attach it.
        return (FragmentPermissionBottomsheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_permission_bottomsheet, null, false, component);
    }

    public static FragmentPermissionBottomsheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPermissionBottomsheetBinding bind(View view, Object component) {
        // Expects a view inflated from this same layout, because the cast relies on the binding
        // the library returns for this layout id.
        return (FragmentPermissionBottomsheetBinding) bind(component, view, R.layout.fragment_permission_bottomsheet);
    }
}
