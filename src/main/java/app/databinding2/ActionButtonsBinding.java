/*
 * Holds direct references to the views of a layout with a title, a subtitle, a message, an icon,
 * three MaterialButtons and two LinearLayouts. A subclass passes the views it has already located
 * to the protected constructor. The constructor forwards the binding component, root and field
 * count to ViewDataBinding and stores each view once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final TextView messageText;

  public final ImageView iconView;

  public final LinearLayout footerLayout;

  public final MaterialButton neutralButton;

  public final LinearLayout actionRow;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Parameters arrive in the same order as the fields. Swapping two of the three MaterialButton
   * arguments still compiles, but it points a field at the wrong button.
   */
  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, TextView messageText,
      ImageView iconView, LinearLayout footerLayout, MaterialButton neutralButton,
      LinearLayout actionRow, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.neutralButton = neutralButton;
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
