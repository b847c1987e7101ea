/*
 * Abstract data-binding base that keeps four views of a title row as public final fields: a
 * ConstraintLayout container, an ImageView and two TextViews. A subclass supplies them once
 * through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ImageView backIcon, TextView titleText, TextView subtitleText) {
    // The base class is set up before the view fields are assigned, and _localFieldCount is passed
    // straight through to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
