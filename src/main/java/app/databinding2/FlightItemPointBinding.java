/*
 * Binds a list item with a checkbox, two icons and name and detail text to a MapItem and a
 * FlightItemViewModel. Concrete subclasses implement the two setters, while the static bind
 * methods attach a binding of this type to an existing item view.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.meltano.FlightItemViewModel;
import com.brilator.views.sanhu.R;

public abstract class FlightItemPointBinding extends ViewDataBinding {
  /**
   * mapItem and viewModel are protected so that the implementing subclass can read the values most
   * recently passed to its setters.
   */
  protected MapItem mapItem;

  protected FlightItemViewModel viewModel;

  public final LinearLayout itemContainer;

  public final CheckBox checkBox;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final TextView nameText;

  public final TextView detailText;

  protected FlightItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, CheckBox checkBox, ImageView iconOne, ImageView iconTwo,
      TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.checkBox = checkBox;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  public abstract void setMapItem(MapItem mapItem);

  public abstract void setViewModel(FlightItemViewModel viewModel);

  /**
   * Supplies DataBindingUtil's default component. Only the deprecated two-argument form takes an
   * explicit component.
   */
  public static FlightItemPointBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightItemPointBinding bind(View root, Object component) {
    // The cast requires root to belong to the flightitem_point_item layout. If the binding created
    // for it is of another type, a ClassCastException is thrown here.
    return (FlightItemPointBinding)ViewDataBinding.bind(component, root, R.layout.flightitem_point_item);
  }
}
