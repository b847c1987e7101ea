/*
 * View binding for the generic empty-state layout, which has an image, a progress bar and a text
 * view. inflate builds layout_empty and hands the root to bind. bind casts the root to
 * ConstraintLayout and finds the three children by id in order, throwing NullPointerException that
 * names the first one not found.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class EmptyStateBinding implements ViewBinding {

  private final ConstraintLayout root;

  public final ConstraintLayout container;

  public final ImageView ivImage;

  public final ProgressBar progress;

  public final TextView tvText;

  private EmptyStateBinding(ConstraintLayout root, ConstraintLayout container, ImageView ivImage,
      ProgressBar progress, TextView tvText) {
    this.root = root;
    this.container = container;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static EmptyStateBinding bind(View rootView) {
    // The same ConstraintLayout is stored as both root and container.
    ConstraintLayout container = (ConstraintLayout)rootView;

    int id;
    missingId: {
      id = R.id.img;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The text view is searched last, so if the image or progress bar is also missing, the error
      // names that earlier id instead.
      id = R.id.tv;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, container, ivImage, progress,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, so bind
    // receives the right view; attachment, when requested, happens through addView.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
