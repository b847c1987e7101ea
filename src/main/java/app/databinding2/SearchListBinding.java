/*
 * Holds the views of the line list page, for the binding class built on this layout to fill in:
 * the search field, the add and visibility buttons, the refresh-or-delete icon and its frame, and
 * the list. It adds no behaviour of its own; the fields are final and set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the line list page (flightitem_line_frag): the search field, the refresh-or-delete
 * and add buttons, the visibility toggle and the list.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemAddRootView;

  @NonNull
  public final EditText itemEditText;

  @NonNull
  public final ImageView itemIVVisible;

  @NonNull
  public final RecyclerView itemRV;

  @NonNull
  public final ImageView itemRefreshOrDelete;

  @NonNull
  public final FrameLayout itemRefreshOrDeleteFL;

  @NonNull
  public final FrameLayout itemVisibleRootView;

  /**
   * Subclasses must pass the views in this parameter order (add root, edit text, visibility icon,
   * list, refresh-or-delete icon, its frame, visibility root), which differs from the order the
   * fields are declared in.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemAddRootView, EditText itemEditText, ImageView itemIVVisible,
      RecyclerView itemRV, ImageView itemRefreshOrDelete, FrameLayout itemRefreshOrDeleteFL,
      FrameLayout itemVisibleRootView) {
    // _localFieldCount is the number of observable fields the subclass watches, and it goes
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddRootView = itemAddRootView;
    this.itemEditText = itemEditText;
    this.itemIVVisible = itemIVVisible;
    this.itemRV = itemRV;
    this.itemRefreshOrDelete = itemRefreshOrDelete;
    this.itemRefreshOrDeleteFL = itemRefreshOrDeleteFL;
    this.itemVisibleRootView = itemVisibleRootView;
  }
}
