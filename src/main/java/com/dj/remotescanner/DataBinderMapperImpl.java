/*
 * Picks which data-binding class to create for each layout of this module. A layout resource id is
 * first mapped to a local ordinal from 1 to 14 through layoutIds. The view's root tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding is
 * constructed. The reverse lookup from tag to layout id goes through the nested LayoutTagMap.
 * Layouts this mapper does not know yield null or 0.
 */
package com.dj.remotescanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdsbItemBinding;
import app.databinding.AnimLoadingBindingImpl;
import app.databinding.AircraftItemBindingImpl;
import app.databinding.CommonAircraftFragmentBindingImpl;
import app.databinding.DroneItemBinding;
import app.databinding.DroneVoItemBinding;
import app.databinding.PlaybackControllerBindingImpl;
import app.databinding.PlaybackListItemBindingImpl;
import app.databinding.PlaybackQueryBindingImpl;
import app.databinding.ScanFilterBinding;
import app.databinding.SingleChoiceBindingImpl;
import app.databinding.SingleChoiceHeaderBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.WifiItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local ordinals that select a switch case.
   * SparseIntArray.get returns 0 for an absent key, which the callers read as "not ours", so
   * ordinals start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(14);
  
  static {
    layoutIds.put(R.layout.dj_anim_loading, 1);
    layoutIds.put(R.layout.dj_common_aircraft_fragment, 2);
    layoutIds.put(R.layout.common_aircraft_header, 3);
    layoutIds.put(R.layout.dj_common_aircraft_item, 4);
    layoutIds.put(R.layout.efb_scanner_frag, 5);
    layoutIds.put(R.layout.item_serialport, 6);
    layoutIds.put(R.layout.item_server_adsb, 7);
    layoutIds.put(R.layout.item_server_drone, 8);
    layoutIds.put(R.layout.item_wifibeacon, 9);
    layoutIds.put(R.layout.playback_controller, 10);
    layoutIds.put(R.layout.playback_frag, 11);
    layoutIds.put(R.layout.playback_item, 12);
    layoutIds.put(R.layout.dj_singlechoice_item, 13);
    layoutIds.put(R.layout.dj_singlechoice_item_header, 14);
  }
  
  /**
   * Lists the base adapters mapper as a dependency, so its bindings are reachable alongside this
   * module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Reuses the parameter to hold the ordinal. For example, R.layout.playback_item becomes 12,
    // while an unknown layout becomes 0 and falls through to the final return null.
    layoutId = layoutIds.get(layoutId);
    if (layoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so the call
      // throws instead of returning null.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Each case accepts only the tag for its own layout with the suffix _0. For example, case 12
      // with tag "layout/playback_item_0" builds PlaybackListItemBindingImpl, while any other tag
      // throws IllegalArgumentException naming the received value. Binding class names do not
      // follow layout names (item_serialport gets DroneItemBinding, common_aircraft_header gets
      // TitleBindingImpl), so read the case to see what a layout produces.
      switch (layoutId) {
        default:
          return null;
        case 14:
          if ("layout/dj_singlechoice_item_header_0".equals(tag))
            return new SingleChoiceHeaderBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for dj_singlechoice_item_header is invalid. Received: " + tag);
        case 13:
          if ("layout/dj_singlechoice_item_0".equals(tag))
            return new SingleChoiceBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for dj_singlechoice_item is invalid. Received: " + tag);
        case 12:
          if ("layout/playback_item_0".equals(tag))
            return new PlaybackListItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for playback_item is invalid. Received: " + tag);
        case 11:
          if ("layout/playback_frag_0".equals(tag))
            return new PlaybackQueryBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for playback_frag is invalid. Received: " + tag);
        case 10:
          if ("layout/playback_controller_0".equals(tag))
            return new PlaybackControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for playback_controller is invalid. Received: " + tag);
        case 9:
          if ("layout/item_wifibeacon_0".equals(tag))
            return new WifiItemBinding(component, view); 
          throw new IllegalArgumentException("The tag for item_wifibeacon is invalid. Received: " + tag);
        case 8:
          if ("layout/item_server_drone_0".equals(tag))
            return new DroneVoItemBinding(component, view); 
          throw new IllegalArgumentException("The tag for item_server_drone is invalid. Received: " + tag);
        case 7:
          if ("layout/item_server_adsb_0".equals(tag))
            return new AdsbItemBinding(component, view); 
          throw new IllegalArgumentException("The tag for item_server_adsb is invalid. Received: " + tag);
        case 6:
          if ("layout/item_serialport_0".equals(tag))
            return new DroneItemBinding(component, view); 
          throw new IllegalArgumentException("The tag for item_serialport is invalid. Received: " + tag);
        case 5:
          if ("layout/efb_scanner_frag_0".equals(tag))
            return new ScanFilterBinding(component, view); 
          throw new IllegalArgumentException("The tag for efb_scanner_frag is invalid. Received: " + tag);
        case 4:
          if ("layout/dj_common_aircraft_item_0".equals(tag))
            return new AircraftItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for dj_common_aircraft_item is invalid. Received: " + tag);
        case 3:
          if ("layout/common_aircraft_header_0".equals(tag))
            return new TitleBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for common_aircraft_header is invalid. Received: " + tag);
        case 2:
          if ("layout/dj_common_aircraft_fragment_0".equals(tag))
            return new CommonAircraftFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for dj_common_aircraft_fragment is invalid. Received: " + tag);
        // Ordinal 1, for dj_anim_loading, breaks out of the switch and is handled by the tag check
        // that follows it.
        case 1:
          break;
      } 
      if ("layout/dj_anim_loading_0".equals(tag))
        return new AnimLoadingBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for dj_anim_loading is invalid. Received: " + tag);
    } 
    return null;
  }
  
  /**
   * Never builds a binding. It returns null for a null or empty array, an unknown layout, or a
   * tagged first view. It throws only when the first view of a known layout has no tag, and it
   * examines only views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null)
      return null; 
    throw new RuntimeException("view must have a tag");
  }
  
  /**
   * BR ids are app-wide; the app-level mapper names them, so this module's mapper knows none.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id. A null tag, or one missing from the
   * table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // Touching LayoutTagMap here first loads the nested class, so its table is built on the first
    // tag lookup rather than when this mapper loads.
    Integer layoutId = DataBinderMapperImpl.LayoutTagMap.tagToLayoutId.get(tag);
    return (layoutId != null) ? layoutId.intValue() : 0;
  }
  
  /**
   * Inverse of the layoutIds keys: the same fourteen layouts, keyed by tag string. When adding a
   * layout, keep both tables and the switch cases in step.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(14);
    
    static {
      tagToLayoutId.put("layout/dj_anim_loading_0", Integer.valueOf(R.layout.dj_anim_loading));
      tagToLayoutId.put("layout/dj_common_aircraft_fragment_0", Integer.valueOf(R.layout.dj_common_aircraft_fragment));
      tagToLayoutId.put("layout/common_aircraft_header_0", Integer.valueOf(R.layout.common_aircraft_header));
      tagToLayoutId.put("layout/dj_common_aircraft_item_0", Integer.valueOf(R.layout.dj_common_aircraft_item));
      tagToLayoutId.put("layout/efb_scanner_frag_0", Integer.valueOf(R.layout.efb_scanner_frag));
      tagToLayoutId.put("layout/item_serialport_0", Integer.valueOf(R.layout.item_serialport));
      tagToLayoutId.put("layout/item_server_adsb_0", Integer.valueOf(R.layout.item_server_adsb));
      tagToLayoutId.put("layout/item_server_drone_0", Integer.valueOf(R.layout.item_server_drone));
      tagToLayoutId.put("layout/item_wifibeacon_0", Integer.valueOf(R.layout.item_wifibeacon));
      tagToLayoutId.put("layout/playback_controller_0", Integer.valueOf(R.layout.playback_controller));
      tagToLayoutId.put("layout/playback_frag_0", Integer.valueOf(R.layout.playback_frag));
      tagToLayoutId.put("layout/playback_item_0", Integer.valueOf(R.layout.playback_item));
      tagToLayoutId.put("layout/dj_singlechoice_item_0", Integer.valueOf(R.layout.dj_singlechoice_item));
      tagToLayoutId.put("layout/dj_singlechoice_item_header_0", Integer.valueOf(R.layout.dj_singlechoice_item_header));
    }
  }
}
