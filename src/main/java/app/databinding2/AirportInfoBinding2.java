/*
 * Holds typed references to the views of an airport information layout: a RelativeLayout root, an
 * included title binding, two text views and a RecyclerView. It also holds a bindable airport
 * bean. A concrete subclass supplies each view through the constructor and implements setAirport.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.weather.airportinfomation.NewAirPorRecBean;

public abstract class AirportInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CommonTitleBinding includedTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCount;

  /**
   * A subclass's setAirport stores the bean here, and its binding pass reads it from here.
   */
  @Bindable
  protected NewAirPorRecBean airport;

  protected AirportInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CommonTitleBinding includedTitle, TextView textName,
      RecyclerView recyclerView, TextView textCount) {
    // The base class receives the binding component, the root view and the count of observed
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includedTitle = includedTitle;
    this.textName = textName;
    this.recyclerView = recyclerView;
    this.textCount = textCount;
  }

  public abstract void setAirport(@Nullable NewAirPorRecBean airport);
}
