package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding that exposes a single title TextView, stored by the constructor.
 */
public abstract class TitleBinding extends ViewDataBinding {
  public final TextView titleText;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
