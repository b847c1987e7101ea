/*
 * Abstract base for a binding that exposes a layout's two image views and the relative layout
 * around them as public final fields, each set once in the constructor from views the subclass
 * supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout container;

  protected DualImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
  }
}
