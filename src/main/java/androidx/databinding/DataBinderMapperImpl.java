package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it joins the app's mapper and each
 * module's mapper (each also brings in the ones it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brilator.views.DataBinderMapperImpl());
    addMapper(new com.dj.remotescanner.DataBinderMapperImpl());
    addMapper(new com.vellerio.remotescanner.DataBinderMapperImpl());
    addMapper(new com.example.documentmanagerlib.DataBinderMapperImpl());
    addMapper(new com.example.openfilelibrary.DataBinderMapperImpl());
    addMapper(new com.vellerio.kmlparserlibrary.DataBinderMapperImpl());
  }
}
