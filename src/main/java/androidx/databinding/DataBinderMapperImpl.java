package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name; it joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.synotia.village.DataBinderMapperImpl());
    }
}
