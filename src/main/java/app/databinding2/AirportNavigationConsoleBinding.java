/*
 * Exposes the title text view and the RecyclerView of a navigation console layout. It inflates
 * fragment_airportdetail_navigation_console into this binding through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class AirportNavigationConsoleBinding extends ViewDataBinding {

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Keeps the two views a concrete subclass resolves as final fields, so callers reach them
   * without looking them up again.
   */
  protected AirportNavigationConsoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textTitle, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static AirportNavigationConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with DataBindingUtil's default component; callers should
    // prefer this overload because the other one is deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirportNavigationConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (AirportNavigationConsoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airportdetail_navigation_console, parent, attachToParent, component);
  }
}
