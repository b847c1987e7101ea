/*
 * Abstract binding holding final references to a search EditText, its list LinearLayout and a
 * title TextView, assigned once by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses must pass the search input, list layout and title view in this order.
   */
  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, LinearLayout listLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.listLayout = listLayout;
    this.titleView = titleView;
  }
}
