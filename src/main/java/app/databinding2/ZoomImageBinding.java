/*
 * View binding for the zoom-image layout. inflate creates the view tree, then bind looks up the
 * back bar and the zoom view by id and fails at once if either is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilator.module.ui.widget.ZoomImageView;
import com.brilator.views.sanhu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZoomImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rlBackZoomImage;

  public final ZoomImageView zoomImageView;

  private ZoomImageBinding(LinearLayout rootView,
      RelativeLayout rlBackZoomImage, ZoomImageView zoomImageView) {
    this.rootView = rootView;
    this.rlBackZoomImage = rlBackZoomImage;
    this.zoomImageView = zoomImageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZoomImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZoomImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params, and it is
    // added by hand only when asked; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZoomImageBinding bind(View rootView) {
    // id of the view that is looked up, reported when it is missing
    int id;
    // Each lookup sets id before it searches, so a break leaves the id of the first missing view
    // for the error message.
    missingId: {
      id = R.id.rl_back_zoom_image;
      RelativeLayout rlBackZoomImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBackZoomImage == null) {
        break missingId;
      }

      id = R.id.ziv_zoom_image;
      ZoomImageView zoomImageView = (ZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ZoomImageBinding((LinearLayout) rootView, rlBackZoomImage, zoomImageView);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
