package com.app.customcameraandgallery;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The module's binder mapper, as the data-binding compiler leaves it for a module with no layouts
 * of its own: it binds nothing and names the module's BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      for (Field field : BR.class.getFields()) {
        try {
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
