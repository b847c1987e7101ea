/*
 * View binding for the layout_empty_myevent layout. It holds the ConstraintLayout root, also
 * exposed as contentLayout, plus an image, a progress bar and a text view. inflate builds the view
 * tree and hands it to bind, which looks up each child by id and throws a NullPointerException
 * naming the first missing id. The root is cast directly, so it must be a ConstraintLayout.
 */
package myevent.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myeventlibrary.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  private EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so parent only supplies
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_myevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id; getting through all lookups returns the binding.
    missingId: {
      // The root itself serves as contentLayout, so both fields refer to the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((ConstraintLayout) rootView, contentLayout, imageView,
          progressBar, titleView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
