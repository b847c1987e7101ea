/*
 * Holds typed references to a map dialog's views: a map view and two text views under a
 * ConstraintLayout root. bind looks each child up by id in a fixed order and builds the binding
 * only when all three are found.
 */
package myevent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps2d.MapView;
import com.example.myeventlibrary.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MapDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView yesView;

  private MapDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MapView map,
      @NonNull TextView titleView, @NonNull TextView yesView) {
    this.rootView = rootView;
    this.map = map;
    this.titleView = titleView;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block exits at the first missing view with id still holding that view's id, so the
   * exception below names that view. A layout lacking tv_title stops after the map lookup, and a
   * root that is not a ConstraintLayout throws ClassCastException at the constructor call.
   */
  @NonNull
  public static MapDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map;
      MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView yesView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      return new MapDialogBinding((ConstraintLayout) rootView, map, titleView, yesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
