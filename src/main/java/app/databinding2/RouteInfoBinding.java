/*
 * Abstract base for a binding over a title text, two recycler lists and their container, with one
 * bindable list object. The protected mList field is open to subclasses, and the abstract setList
 * is how callers supply the object.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.weather.routeinfomation.ListDTO;

public abstract class RouteInfoBinding extends ViewDataBinding {
  @Nullable
  protected ListDTO mList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  protected RouteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, RecyclerView leftRecycler,
      RecyclerView rightRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
  }

  /**
   * Accepts null, as its annotation allows; how the views respond to a new or null list is left to
   * the subclass.
   */
  public abstract void setList(@Nullable ListDTO list);
}
