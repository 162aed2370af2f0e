/*
 * Ties the item_notification_list layout to a Notification value: static inflate and bind methods
 * create the binding or attach it to a view, and the concrete subclass
 * ItemNotificationListBindingImpl maps the views and writes the notification's text into them. The
 * subclass constructor hands in timeStamp and titleImg once, and they never change. mNotification
 * holds whatever setNotification last stored.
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
import com.torvalor.ovdriver.model.notification.pojo.Notification;

/**
 * Binding for item_notification_list: the notification variable fills the title and message; the
 * adapter sets the time and the image.
 */
public abstract class ItemNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final ImageView titleImg;

  @Bindable
  protected Notification mNotification;

  protected ItemNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeStamp, ImageView titleImg) {
    // Parameter order must match the subclass, which passes the TextView from slot 4 and the
    // ImageView from slot 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.timeStamp = timeStamp;
    this.titleImg = titleImg;
  }

  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false the parent only supplies layout
    // params, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved, so the caller must give the
    // view params when adding it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, null, false, component);
  }

  public static ItemNotificationListBinding bind(@NonNull View view) {
    // Expects the root view of an inflated item_notification_list; DataBindingUtil returns a
    // binding already attached to that view instead of building a second one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationListBinding)bind(component, view, R.layout.item_notification_list);
  }
}
