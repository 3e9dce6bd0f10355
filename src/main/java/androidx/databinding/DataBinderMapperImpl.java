package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name. It merges the app's own
 * mapper, which in turn names the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravelio.ring.DataBinderMapperImpl());
  }
}
