package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.remotescanner.R;

/**
 * Abstract data binding for the aircraft selection fragment. It holds the root and search layouts,
 * the search and confirm buttons, the search EditText, the close icon, a divider view, the
 * RecyclerView and the title. Its static inflate methods create it from
 * R.layout.dj_common_aircraft_fragment through ViewDataBinding.inflateInternal.
 */
public abstract class CommonAircraftFragmentBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final AppCompatButton buttonSearch;

  public final AppCompatButton buttonSure;

  public final EditText editSearch;

  public final ImageView closeIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View lineView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final LinearLayout searchRootView;

  protected CommonAircraftFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, AppCompatButton buttonSearch,
      AppCompatButton buttonSure, EditText editSearch, ImageView closeIcon, View lineView,
      RecyclerView recyclerView, TextView titleText, LinearLayout searchRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonSearch = buttonSearch;
    this.buttonSure = buttonSure;
    this.editSearch = editSearch;
    this.closeIcon = closeIcon;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.searchRootView = searchRootView;
  }

  /**
   * Inflates with the default component from DataBindingUtil, so callers do not need to supply
   * one.
   */
  public static CommonAircraftFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component and the fragment layout id to inflateInternal; attachToRoot decides
   * whether the inflated view is added to root.
   */
  @Deprecated
  public static CommonAircraftFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dj_common_aircraft_fragment, root, attachToRoot, component);
  }
}
