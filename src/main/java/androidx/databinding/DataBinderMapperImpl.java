package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates in its static initializer. The data-binding
 * compiler normally generates it; the app's own mapper brings in the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvalor.ovdriver.DataBinderMapperImpl());
  }
}
