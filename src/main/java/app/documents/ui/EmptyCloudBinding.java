/*
 * View binding for the cloud empty-state layout, which holds an image and a progress bar. inflate
 * builds the view tree from layout_empty_cloud, and bind locates both children, throwing
 * NullPointerException that names the first missing id.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class EmptyCloudBinding implements ViewBinding {

  private final ConstraintLayout root;

  public final ConstraintLayout container;

  public final ImageView ivImage;

  public final ProgressBar progress;

  private EmptyCloudBinding(ConstraintLayout root, ConstraintLayout container, ImageView ivImage,
      ProgressBar progress) {
    this.root = root;
    this.container = container;
    this.ivImage = ivImage;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static EmptyCloudBinding bind(View rootView) {
    // container and root are the same object. The cast runs before any lookup, so a root that is
    // not a ConstraintLayout fails with ClassCastException first.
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

      return new EmptyCloudBinding((ConstraintLayout) rootView, container, ivImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EmptyCloudBinding inflate(LayoutInflater inflater) {
    // Without a parent, the layout parameters declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  public static EmptyCloudBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view manually. Passing attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_empty_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
