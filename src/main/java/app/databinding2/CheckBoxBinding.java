/*
 * Abstract data-binding class exposing one CheckBox; its constructor forwards component, root and
 * field count to ViewDataBinding and stores the check box.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
