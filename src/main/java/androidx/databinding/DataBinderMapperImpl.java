/*
 * Merges the app module's generated binding mapper into the data binding library's lookup, so its
 * layouts can be found.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cynemex.ai7.DataBinderMapperImpl());
    }
}
