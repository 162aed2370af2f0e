/*
 * Holds the two views of item_offers_image, the image and its progressBar, as public final fields
 * set once by the subclass constructor. Static inflate overloads build the layout and the binding
 * together, while bind attaches a binding to a view that was already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binding for item_offers_image: one offer image with the spinner shown while it loads. No
 * variables.
 */
public abstract class ItemOffersImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order matters: ItemOffersImageBindingImpl passes the image from slot 1 and the
   * progress bar from slot 2.
   */
  protected ItemOffersImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemOffersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOffersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root at once; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemOffersImageBinding>inflateInternal(inflater, R.layout.item_offers_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOffersImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOffersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the returned
    // root is added.
    return ViewDataBinding.<ItemOffersImageBinding>inflateInternal(inflater, R.layout.item_offers_image, null, false, component);
  }

  public static ItemOffersImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOffersImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of an inflated item_offers_image.
    return (ItemOffersImageBinding)bind(component, view, R.layout.item_offers_image);
  }
}
