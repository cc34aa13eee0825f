/*
 * Registers the app module's binding mapper with the merged lookup that data binding consults for
 * every layout.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It merges the app's mapper, which adds the
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mobile.oway.myapplication.DataBinderMapperImpl());
    }
}
