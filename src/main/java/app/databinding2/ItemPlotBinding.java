/*
 * Abstract binding base holding a divider, two icons, a content container and a text view of a
 * plot item layout. It declares no variables and no inflate or bind helpers, so an instance can
 * only come from a subclass that passes the views to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPlotBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout contentLayout;

  public final TextView contentText;

  protected ItemPlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }
}
