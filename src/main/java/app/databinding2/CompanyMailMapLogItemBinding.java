/*
 * Abstract binding base that holds two image views and two text views of a mail map log item, plus
 * a CompanyMailMapLog variable. The views are final and set once by a subclass through the
 * constructor. mMailMapLog has no setter here and is protected, so only subclasses or this package
 * can assign it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.CompanyMailMapLog;

public abstract class CompanyMailMapLogItemBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  protected CompanyMailMapLog mMailMapLog;

  protected CompanyMailMapLogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
