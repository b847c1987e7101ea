/*
 * View binding for a ConstraintLayout row with an image, a ProgressBar and a TextView. bind casts
 * the given root, looks up the three children by id in order and throws NullPointerException
 * naming the first missing id; otherwise it returns an object of final references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same root view as rootView; getRoot returns the private field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView image, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Look up each child view; the id of the first missing one is reported.
    int id;
    // id is assigned before each lookup, so after a break it names the failed child; for example,
    // a missing progress view yields the resource name of R.id.progress.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.brilator.views.sanhu.R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ProgressItemBinding((ConstraintLayout) rootView, layout, image, progressBar,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
