/*
 * Abstract data-binding class exposing a ToggleButton and its label TextView; the constructor
 * forwards component, root and field count, then stores both views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView toggleLabel;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggleButton, TextView toggleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
    this.toggleLabel = toggleLabel;
  }
}
