/*
 * Abstract binding for the item_upload_document_list layout. It exposes three views by id (the
 * preview icon, the progress bar and the root card) and declares two bindable variables, position
 * and document, whose setters a subclass implements. The static inflate and bind methods resolve
 * the layout resource through ViewDataBinding, which creates the concrete binding.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;

public abstract class ItemUploadDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView uploadDocumentCategoryCardView;

  /**
   * Last value given to setPosition; may be null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The document whose upload state the subclass shows. The subclass also listens to it, so later
   * changes to its observable fields can update the row.
   */
  @Bindable
  protected DocumentStatus mDocument;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the subclass in this
   * document passes 1, for the document.
   */
  protected ItemUploadDocumentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView previewIcon, ProgressBar progress,
      CardView uploadDocumentCategoryCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewIcon = previewIcon;
    this.progress = progress;
    this.uploadDocumentCategoryCardView = uploadDocumentCategoryCardView;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setDocument(@Nullable DocumentStatus document);

  @Nullable
  public DocumentStatus getDocument() {
    return mDocument;
  }

  /**
   * With attachToRoot true, the inflated card is added to root. The default binding component is
   * passed on.
   */
  @NonNull
  public static ItemUploadDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUploadDocumentListBinding>inflateInternal(inflater, R.layout.item_upload_document_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent, using the default component.
   */
  @NonNull
  public static ItemUploadDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUploadDocumentListBinding>inflateInternal(inflater, R.layout.item_upload_document_list, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_upload_document_list, using the
   * default component.
   */
  public static ItemUploadDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUploadDocumentListBinding)bind(component, view, R.layout.item_upload_document_list);
  }
}
