package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The header that ShowImagesBinding includes above the image pager; nothing in it is looked up.
 */
public final class ShowImagesHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShowImagesHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowImagesHeaderBinding bind(@NonNull View rootView) {
    return new ShowImagesHeaderBinding(rootView);
  }
}
