/*
 * The root mapper that DataBindingUtil creates, in the form the data binding compiler writes for
 * the app: it merges the app's mapper, whose dependencies (base adapters, device finder, logan
 * user interface) MergedDataBinderMapper adds in turn.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvemex.mobileapps.userinterface.DataBinderMapperImpl());
  }
}
