/*
 * Binds the fragment_airportdetail_pinlv layout to typed references to its no-data TextView and
 * its RecyclerView. inflate always inflates without attaching, adds the view to the parent itself
 * if asked, and hands the result to bind. bind looks up both children by id and only then builds
 * an instance, so a constructed binding never holds a null child. If a child is missing, bind
 * throws and names the missing resource id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

public final class AirportDetailPinlvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recyclerView;

  private AirportDetailPinlvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noDataText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirportDetailPinlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_airportdetail_pinlv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportDetailPinlvBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.itemNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.ry_pinlv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // makes this throw ClassCastException.
      return new AirportDetailPinlvBinding((RelativeLayout) rootView, noDataText, recyclerView);
    }
    // Because the lookups run in order, id names the first missing view; for example, if
    // itemNoData is absent, ry_pinlv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
