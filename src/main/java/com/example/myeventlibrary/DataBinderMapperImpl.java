/*
 * Turns this module's layout resource ids into data-binding objects, and turns binding tags back
 * into layout ids. A static SparseIntArray maps each R.layout id to a local id from 1 to 14.
 * getDataBinder switches on that local id, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding from the component and view.
 * getLayoutId does the reverse lookup through the LayoutTags map. collectDependencies returns the
 * mappers of the base adapters library and of the openfilelibrary module, which the data-binding
 * framework consults alongside this one.
 */
package com.example.myeventlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import myevent.binding.ActivityMyDynamicEventListBindingImpl;
import myevent.binding.ItemRemarkBindingImpl;
import myevent.binding.ActivityMyEventDetailsBindingImpl;
import myevent.binding.DynamicEventBindingImpl;
import myevent.binding.ConfirmDialogBindingImpl;
import myevent.binding.AttachmentsBindingImpl;
import myevent.binding.DynamicListBindingImpl;
import myevent.binding.FlyInfoBindingImpl;
import myevent.binding.TimedGridItemBindingImpl;
import myevent.binding.GridItemBindingImpl;
import myevent.binding.MyEventItemBindingImpl;
import myevent.binding.InformationDetailBinding;
import myevent.binding.TeamDetailBinding;
import myevent.binding.SubmitDynamicEventBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMYDYNAMICEVENTLIST = 1;

  private static final int LAYOUT_ACTIVITYMYEVENTDETAILS = 2;

  private static final int LAYOUT_ACTIVITYSUBMITDYNAMICEVENT = 3;

  private static final int LAYOUT_ITEMATTACHMENTSVIEW = 4;

  private static final int LAYOUT_ITEMDYNAMICEVNET = 5;

  private static final int LAYOUT_ITEMFLYRESOURCESINFORMATION = 6;

  private static final int LAYOUT_ITEMGRIDVIEWFAULTMYEVENT = 7;

  private static final int LAYOUT_ITEMGRIDVIEWIMGMYEVENT = 8;

  private static final int LAYOUT_ITEMMYEVENT = 9;

  private static final int LAYOUT_ITEMTEAMRESOURCESINFORMATION = 10;

  private static final int LAYOUT_ITEMTEAMRESOURCESTEAM = 11;

  private static final int LAYOUT_LAYOUTREMORKSMYEVENT = 12;

  private static final int LAYOUT_LAYOUTSUBMITDYNAMICEVENT = 13;

  private static final int LAYOUT_UIDIALOGMYEVENT = 14;

  /**
   * The capacity of 14 matches the 14 entries put in the static block below. Keys are R.layout ids
   * and values are the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_dynamic_event_list, LAYOUT_ACTIVITYMYDYNAMICEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_event_details, LAYOUT_ACTIVITYMYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_dynamic_event, LAYOUT_ACTIVITYSUBMITDYNAMICEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachments_view, LAYOUT_ITEMATTACHMENTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_evnet, LAYOUT_ITEMDYNAMICEVNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fly_resources_information, LAYOUT_ITEMFLYRESOURCESINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gridview_fault_myevent, LAYOUT_ITEMGRIDVIEWFAULTMYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gridview_img_myevent, LAYOUT_ITEMGRIDVIEWIMGMYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_event, LAYOUT_ITEMMYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_resources_information, LAYOUT_ITEMTEAMRESOURCESINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_resources_team, LAYOUT_ITEMTEAMRESOURCESTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remorks_myevent, LAYOUT_LAYOUTREMORKSMYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_submit_dynamic_event, LAYOUT_LAYOUTSUBMITDYNAMICEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_myevent, LAYOUT_UIDIALOGMYEVENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added below. A new mapper from another module must be added
    // here for its layouts to be reached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.openfilelibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not put in the table, get returns 0. The whole switch is then skipped and
    // null is returned, which leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the "layout/<name>_0" string. A known layout whose view has no
      // tag throws here, before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, quoting the
      // received tag, for anything else. Example: R.layout.item_my_event maps to 9, its case
      // expects "layout/item_my_event_0", and a view with that tag yields a
      // MyEventItemBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYDYNAMICEVENTLIST: {
          if ("layout/activity_my_dynamic_event_list_0".equals(tag)) {
            return new ActivityMyDynamicEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_dynamic_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEVENTDETAILS: {
          if ("layout/activity_my_event_details_0".equals(tag)) {
            return new ActivityMyEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITDYNAMICEVENT: {
          if ("layout/activity_submit_dynamic_event_0".equals(tag)) {
            // Binding class names do not always follow layout names. activity_submit_dynamic_event
            // builds SubmitDynamicEventBindingImpl here, while layout_submit_dynamic_event builds
            // DynamicEventBindingImpl further down, so check the pairing when editing a case.
            return new SubmitDynamicEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_dynamic_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENTSVIEW: {
          if ("layout/item_attachments_view_0".equals(tag)) {
            return new AttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachments_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICEVNET: {
          if ("layout/item_dynamic_evnet_0".equals(tag)) {
            return new DynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_evnet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLYRESOURCESINFORMATION: {
          if ("layout/item_fly_resources_information_0".equals(tag)) {
            return new FlyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fly_resources_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDVIEWFAULTMYEVENT: {
          if ("layout/item_gridview_fault_myevent_0".equals(tag)) {
            return new TimedGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gridview_fault_myevent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDVIEWIMGMYEVENT: {
          if ("layout/item_gridview_img_myevent_0".equals(tag)) {
            return new GridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gridview_img_myevent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYEVENT: {
          if ("layout/item_my_event_0".equals(tag)) {
            return new MyEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMRESOURCESINFORMATION: {
          if ("layout/item_team_resources_information_0".equals(tag)) {
            // This case and the next construct InformationDetailBinding and TeamDetailBinding
            // directly, not an ...Impl class as the other cases do.
            return new InformationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_resources_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMRESOURCESTEAM: {
          if ("layout/item_team_resources_team_0".equals(tag)) {
            return new TeamDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_resources_team is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMORKSMYEVENT: {
          if ("layout/layout_remorks_myevent_0".equals(tag)) {
            return new ItemRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remorks_myevent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBMITDYNAMICEVENT: {
          if ("layout/layout_submit_dynamic_event_0".equals(tag)) {
            return new DynamicEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_submit_dynamic_event is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGMYEVENT: {
          if ("layout/ui_dialog_myevent_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_myevent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from the lookup table. Every known id either returns a
    // binding or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so the index below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. Every path through this method
    // that does not throw returns null.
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
    // A null tag gives 0, the "unknown" value, instead of throwing as getDataBinder does.
    if(tag == null) {
      return 0;
    }
    // The first access here initialises LayoutTags and fills its map. An unmatched tag unboxes
    // nothing and yields 0.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The keys must be exactly the strings compared in getDataBinder, and the values are the same
   * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must be edited
   * together.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(14);

    static {
      tagToLayoutId.put("layout/activity_my_dynamic_event_list_0", com.example.myeventlibrary.R.layout.activity_my_dynamic_event_list);
      tagToLayoutId.put("layout/activity_my_event_details_0", com.example.myeventlibrary.R.layout.activity_my_event_details);
      tagToLayoutId.put("layout/activity_submit_dynamic_event_0", com.example.myeventlibrary.R.layout.activity_submit_dynamic_event);
      tagToLayoutId.put("layout/item_attachments_view_0", com.example.myeventlibrary.R.layout.item_attachments_view);
      tagToLayoutId.put("layout/item_dynamic_evnet_0", com.example.myeventlibrary.R.layout.item_dynamic_evnet);
      tagToLayoutId.put("layout/item_fly_resources_information_0", com.example.myeventlibrary.R.layout.item_fly_resources_information);
      tagToLayoutId.put("layout/item_gridview_fault_myevent_0", com.example.myeventlibrary.R.layout.item_gridview_fault_myevent);
      tagToLayoutId.put("layout/item_gridview_img_myevent_0", com.example.myeventlibrary.R.layout.item_gridview_img_myevent);
      tagToLayoutId.put("layout/item_my_event_0", com.example.myeventlibrary.R.layout.item_my_event);
      tagToLayoutId.put("layout/item_team_resources_information_0", com.example.myeventlibrary.R.layout.item_team_resources_information);
      tagToLayoutId.put("layout/item_team_resources_team_0", com.example.myeventlibrary.R.layout.item_team_resources_team);
      tagToLayoutId.put("layout/layout_remorks_myevent_0", com.example.myeventlibrary.R.layout.layout_remorks_myevent);
      tagToLayoutId.put("layout/layout_submit_dynamic_event_0", com.example.myeventlibrary.R.layout.layout_submit_dynamic_event);
      tagToLayoutId.put("layout/ui_dialog_myevent_0", com.example.myeventlibrary.R.layout.ui_dialog_myevent);
    }
  }
}
