/*
 * Abstract binding for the mapsearch_item layout, holding its icon and name views plus three
 * bindable variables: fragment, position and POI item. The setters are abstract, so a concrete
 * subclass decides how each value reaches the views. Both static methods bind an already inflated
 * view to the layout rather than inflating one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.search.MapSearchFragment;
import com.brilator.module.ui.search.poi.MapSearchPoi;
import com.brilator.views.sanhu.R;

public abstract class MapSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Bindable fields are written by the subclass setters and read when bindings execute.
   */
  @Bindable
  protected MapSearchFragment fragment;

  @Bindable
  protected int position;

  @Bindable
  protected MapSearchPoi poiItem;

  protected MapSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setFragment(@Nullable MapSearchFragment fragment);

  public abstract void setPosition(int position);

  public abstract void setPoiItem(@Nullable MapSearchPoi poiItem);

  @NonNull
  public static MapSearchItemBinding inflate(@NonNull View view) {
    // Despite its name, this binds the given view using the default binding component instead of
    // inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for mapsearch_item is a MapSearchItemBinding.
    return (MapSearchItemBinding)bind(component, view, R.layout.mapsearch_item);
  }
}
