/*
 * Registers one child mapper at construction; MergedDataBinderMapper then asks each added mapper
 * in turn for a layout's binding.
 */
package androidx.databinding;

/**
 * The mapper an Android build generates for the app and DataBindingUtil looks up: it merges the
 * app module's mapper (and, through its dependencies, the adapters library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.hs.crystal.DataBinderMapperImpl());
    }
}
