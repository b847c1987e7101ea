/*
 * Finds the three views of the image header under a given root and holds them. bind is the only
 * way to build one: it looks up the back image, the title and the right image by id, in that
 * order. If any of them is absent it throws, naming the first missing id, and otherwise it returns
 * a binding whose getRoot is the view that was passed in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

/**
 * The header that ShowImagesBinding includes above the image pager (show_images_header): back,
 * title and the collect (heart) image.
 */
public final class ShowImagesHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView rightImage;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ShowImagesHeaderBinding(@NonNull View rootView, @NonNull ImageView backImage,
      @NonNull TextView titleText, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowImagesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a null breaks out of the block, id still holds the
    // view that was missing. For example, if the title is absent, id is R.id.title_text and the
    // right image is never searched.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ShowImagesHeaderBinding(rootView, backImage, titleText, rightImage);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
