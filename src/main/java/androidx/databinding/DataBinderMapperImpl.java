/*
 * Registers the app module's generated mapper in the constructor, so every lookup made through the
 * merged mapper is answered by that mapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands every lookup on to the app's own mapper and,
 * through that mapper's dependencies, to the binding adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new dalladex.com.deviceid.DataBinderMapperImpl());
  }
}
