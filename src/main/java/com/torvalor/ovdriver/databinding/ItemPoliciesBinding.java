/*
 * Declares the typed binding base for the policies list item. It exposes the item's single title
 * view and offers inflate and bind factories that all resolve to the item_policies layout, using
 * the default binding component when none is given.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class ItemPoliciesBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Receives the title view, already located by the implementing class, and keeps it for callers.
   */
  protected ItemPoliciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. The row is added to root only when attachToRoot is
    // true, and the binding is returned either way.
    return ViewDataBinding.<ItemPoliciesBinding>inflateInternal(inflater, R.layout.item_policies, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemPoliciesBinding>inflateInternal(inflater, R.layout.item_policies, null, false, component);
  }

  public static ItemPoliciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoliciesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_policies layout; the binding returned for it is cast to
    // this type.
    return (ItemPoliciesBinding)bind(component, view, R.layout.item_policies);
  }
}
