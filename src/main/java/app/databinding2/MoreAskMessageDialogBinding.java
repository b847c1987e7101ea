/*
 * Exposes the views of a message dialog layout (a CheckBox, three MaterialButtons, three
 * TextViews, an icon and two LinearLayouts) and binds an already inflated view to them. The static
 * bind methods look up the binding for R.layout.layout_more_ask_message_dialog and cast the
 * result.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class MoreAskMessageDialogBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final TextView messageText;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final MaterialButton actionButton;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Cancel comes before confirm in the parameter list but after it among the fields, so a caller
   * must pass the cancel button second and the confirm button third.
   */
  protected MoreAskMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, MaterialButton cancelButton, MaterialButton confirmButton,
      TextView messageText, ImageView iconImage, LinearLayout contentLayout,
      MaterialButton actionButton, LinearLayout footerLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static MoreAskMessageDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreAskMessageDialogBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from this dialog layout, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (MoreAskMessageDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_more_ask_message_dialog);
  }
}
