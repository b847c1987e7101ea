/*
 * View binding for the material search screen. It inflates activity_material_search and looks up
 * each required child by id into a public final field. bind checks the ids in a fixed order inside
 * a labelled block. The first id not found breaks out of the block, and its resource name goes
 * into a NullPointerException, so a binding is either complete or never created. The root must be
 * a LinearLayoutCompat, because bind casts it to that type.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;
import com.example.documentmanagerlib.dialog.search.FlowLayout;

public final class ActivityMaterialSearchBinding implements ViewBinding {
  private final LinearLayoutCompat root;

  public final EditText etSearch;

  public final FlowLayout flowSearch;

  public final ImageView imgSearch;

  public final ImageView imgSearchBack;

  public final ImageView imgSearchDelete;

  public final LinearLayout llHistory;

  public final RecyclerView recSearchList;

  public final TextView tvSearchTitle;

  private  ActivityMaterialSearchBinding(LinearLayoutCompat root,
      EditText etSearch, FlowLayout flowSearch, ImageView imgSearchBack,
      ImageView imgSearchDelete, LinearLayout llHistory,
      RecyclerView recSearchList, ImageView imgSearch,
      TextView tvSearchTitle) {
    this.root = root;
    this.etSearch = etSearch;
    this.flowSearch = flowSearch;
    this.imgSearchBack = imgSearchBack;
    this.imgSearchDelete = imgSearchDelete;
    this.llHistory = llHistory;
    this.recSearchList = recSearchList;
    this.imgSearch = imgSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, leaving it to the caller to attach the root.
   */
  public static ActivityMaterialSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMaterialSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params; the
    // view is then added explicitly below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids one at a time. id is overwritten before each lookup, so after a break it
   * names the view that was missing. For example, if the history container is absent, the first
   * four lookups succeed and the exception names ll_activity_material_search__history.
   */
  public static ActivityMaterialSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_material_search_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_material_search_layout;
      FlowLayout flowSearch = rootView.findViewById(id);
      if (flowSearch == null) {
        break missingId;
      }

      id = R.id.img_material_search_back;
      ImageView imgSearchBack = rootView.findViewById(id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = R.id.img_material_search_delete;
      ImageView imgSearchDelete = rootView.findViewById(id);
      if (imgSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_activity_material_search__history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rec_material_search_list;
      RecyclerView recSearchList = rootView.findViewById(id);
      if (recSearchList == null) {
        break missingId;
      }

      id = R.id.tv_material_search_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view.
      return new ActivityMaterialSearchBinding((LinearLayoutCompat) rootView, etSearch, flowSearch,
          imgSearchBack, imgSearchDelete, llHistory, recSearchList, imgSearch, tvSearchTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
