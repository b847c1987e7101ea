package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.ui.widget.singlechoice.AircraftItem;

/**
 * Abstract data binding for an aircraft list item. It exposes the bound CheckBox and holds the
 * AircraftItem variable mItem, which the generated subclass reads when it refreshes the view.
 */
public abstract class AircraftItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  protected AircraftItem mItem;

  protected AircraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
