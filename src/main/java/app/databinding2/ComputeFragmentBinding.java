/*
 * Binds the fragment_compute3 layout. inflate creates the view and hands it to bind, which looks
 * up the title, the list and the frame by id and checks each one. The first missing view stops
 * binding with a NullPointerException that names its resource. The root must be a LinearLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

/** View binding of fragment_compute3, the compute tab (ComputeFragment). */
public final class ComputeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout framelayout;

  private ComputeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout framelayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.framelayout = framelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComputeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compute3, parent, false);
    // Passing attachToParent as true needs a non-null parent, since parent is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComputeFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error below. The only
    // way past it without an error is the return inside it.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ComputeFragmentBinding((LinearLayout) rootView, titleView, recyclerView, framelayout);
    }
    // getResourceName gives the full resource name for the message, of the form
    // package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
