/*
 * Abstract binding for the item_youtube_video_list layout, exposing the item card and the title
 * view by id. It declares no bindable variables. The static inflate and bind methods resolve the
 * layout through ViewDataBinding, which creates the concrete binding.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public abstract class ItemYoutubeVideoListBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView title;

  /**
   * Takes the views the concrete binding looked up; _localFieldCount is how many observable
   * objects it tracks.
   */
  protected ItemYoutubeVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCard, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.title = title;
  }

  /**
   * With attachToRoot true, the inflated card joins root; otherwise root only lends layout
   * parameters. The default component is used.
   */
  @NonNull
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYoutubeVideoListBinding>inflateInternal(inflater, R.layout.item_youtube_video_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent, using the default component.
   */
  @NonNull
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemYoutubeVideoListBinding>inflateInternal(inflater, R.layout.item_youtube_video_list, null, false, component);
  }

  public static ItemYoutubeVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view already inflated from item_youtube_video_list and casts it;
   * the component argument is handed to ViewDataBinding unchanged.
   */
  @Deprecated
  public static ItemYoutubeVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemYoutubeVideoListBinding)bind(component, view, R.layout.item_youtube_video_list);
  }
}
