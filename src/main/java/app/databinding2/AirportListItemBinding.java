/*
 * Abstract data-binding class for an airport list-item layout, holding its row container and two
 * text views. Instances come from inflate. The three-argument form supplies DataBindingUtil's
 * default component, and the four-argument form inflates the adapter item layout via
 * inflateInternal and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class AirportListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  protected AirportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLayout, TextView nameText, TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.codeText = codeText;
  }

  public static AirportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent is used only for layout parameters and the returned
    // root is left detached.
    return (AirportListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_airport_list_item, parent, attachToParent, component);
  }
}
