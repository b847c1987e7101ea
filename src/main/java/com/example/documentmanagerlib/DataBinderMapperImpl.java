/*
 * Maps this module's ten data-bound layouts to their binding classes for the data binding runtime.
 * getDataBinder turns an R.layout id into a local index 1–10 through layoutIdMap. It then checks
 * the root view's tag against layout/<name>_0 and builds the matching binding. getLayoutId does
 * the reverse lookup, from tag to R.layout id. Layouts this mapper does not own give null or 0,
 * and collectDependencies adds the mappers of androidx base adapters and
 * com.example.openfilelibrary.
 */
package com.example.documentmanagerlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.documents.ui.ActivityDocumentDownloadBindingImpl;
import app.documents.ui.DatabankManageBinding;
import app.documents.ui.BookItemBindingImpl;
import app.documents.ui.DialogMultiButtonBindingImpl;
import app.documents.ui.DirDialogListBindingImpl;
import app.documents.ui.DocAddTextBindingImpl;
import app.documents.ui.DocumentDownloadListBindingImpl;
import app.documents.ui.LayoutTitlebarBinding;
import app.documents.ui.SearchInfoAltBindingImpl;
import app.documents.ui.SearchInfoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * getDataBinder methods read as a layout this module does not own.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(10);

  static {
    layoutIdMap.put(R.layout.activity_document_down_load, 1);
    layoutIdMap.put(R.layout.dirdialog_list, 2);
    layoutIdMap.put(R.layout.fragment_docadd_text, 3);
    layoutIdMap.put(R.layout.fragment_document_download_list, 4);
    layoutIdMap.put(R.layout.fragment_document_list, 5);
    layoutIdMap.put(R.layout.item_grid_data_bank, 6);
    layoutIdMap.put(R.layout.item_searchs_info, 7);
    layoutIdMap.put(R.layout.item_searchs_info_cloud, 8);
    layoutIdMap.put(R.layout.layout_titlebar, 9);
    layoutIdMap.put(R.layout.ui_dialog, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.openfilelibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.layout_titlebar maps to 9, while an id from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of each bound layout must carry its layout tag. An untagged view of an owned
      // layout throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Layout 9 with tag
      // layout/layout_titlebar_0 builds a LayoutTitlebarBinding, and any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_document_down_load_0".equals(tag)) {
            return new ActivityDocumentDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_down_load is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dirdialog_list_0".equals(tag)) {
            return new DirDialogListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dirdialog_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_docadd_text_0".equals(tag)) {
            return new DocAddTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_docadd_text is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_document_download_list_0".equals(tag)) {
            return new DocumentDownloadListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_download_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new DatabankManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_grid_data_bank_0".equals(tag)) {
            return new BookItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_data_bank is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_searchs_info_0".equals(tag)) {
            return new SearchInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_searchs_info is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_searchs_info_cloud_0".equals(tag)) {
            return new SearchInfoAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_searchs_info_cloud is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_titlebar_0".equals(tag)) {
            return new LayoutTitlebarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_titlebar is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/ui_dialog_0".equals(tag)) {
            return new DialogMultiButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in layoutIdMap.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For an owned layout only the first view's tag is checked, and a missing tag throws.
    // Otherwise this method returns null for every layout, so no multi-root binding comes from
    // this mapper.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * BR ids are app-wide; the app-level mapper names them, so this module's mapper knows none.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, so callers never receive null.
    if(tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and fills sKeys, so the table is built only
    // when getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static initializer once, on first use, and class initialization
   * is thread-safe, so reads of sKeys need no locking afterwards.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key is the root tag that getDataBinder checks; for example, "layout/ui_dialog_0"
      // resolves to R.layout.ui_dialog, which layoutIdMap maps to 10.
      sKeys.put("layout/activity_document_down_load_0", R.layout.activity_document_down_load);
      sKeys.put("layout/dirdialog_list_0", R.layout.dirdialog_list);
      sKeys.put("layout/fragment_docadd_text_0", R.layout.fragment_docadd_text);
      sKeys.put("layout/fragment_document_download_list_0", R.layout.fragment_document_download_list);
      sKeys.put("layout/fragment_document_list_0", R.layout.fragment_document_list);
      sKeys.put("layout/item_grid_data_bank_0", R.layout.item_grid_data_bank);
      sKeys.put("layout/item_searchs_info_0", R.layout.item_searchs_info);
      sKeys.put("layout/item_searchs_info_cloud_0", R.layout.item_searchs_info_cloud);
      sKeys.put("layout/layout_titlebar_0", R.layout.layout_titlebar);
      sKeys.put("layout/ui_dialog_0", R.layout.ui_dialog);
    }
  }
}
