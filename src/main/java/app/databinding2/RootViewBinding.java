/*
 * Wraps any view as a ViewBinding whose root is that view, with no child references; bind throws
 * NullPointerException naming rootView when given null.
 */
package app.databinding2;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
  private final View root;

  private RootViewBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RootViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding(rootView);
  }
}
