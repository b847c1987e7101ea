/*
 * Gives data binding access to this module's single bound layout, txt_player. Its layout id maps
 * to local id 1, and getDataBinder builds a TxtPlayerBinding when the root view's tag matches.
 * getLayoutId maps that tag back to the layout id, and collectDependencies names the base adapters
 * library's mapper.
 */
package com.example.openfilelibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import filebinding.TxtPlayerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_TXTPLAYER = 1;

  /**
   * Holds one entry. Any other layout id reads as 0, so getDataBinder returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_player, LAYOUT_TXTPLAYER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, which fails the > 0 test, so layouts from other modules fall through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TXTPLAYER: {
          // Any tag other than this exact string throws IllegalArgumentException; a null tag has
          // already thrown above.
          if ("layout/txt_player_0".equals(tag)) {
            return new TxtPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for txt_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Whenever nothing throws, the result is null.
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
    if(tag == null) {
      return 0;
    }
    // An unknown tag gives 0. This map and INTERNAL_LAYOUT_ID_LOOKUP must list the same layout.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/txt_player_0", com.example.openfilelibrary.R.layout.txt_player);
    }
  }
}
