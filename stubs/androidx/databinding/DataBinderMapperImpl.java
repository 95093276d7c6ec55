// Stand-in for the glue that the data-binding build step generates (not served by any registry): the
// mapper DataBindingUtil asks, holding the app's own com.cyritra.app.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyritra.app.DataBinderMapperImpl());
  }
}
