package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton buttonLeft;

  @NonNull
  public final MaterialButton buttonRight;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final MaterialButton buttonExtra;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textHint;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonLeft, MaterialButton buttonRight, TextView textTitle,
      ImageView imageIcon, LinearLayout layoutBody, MaterialButton buttonExtra,
      LinearLayout layoutFooter, TextView textSubtitle, TextView textHint) {
    // All nine references are final and marked non-null, so the subclass has to find every view
    // before calling this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textTitle = textTitle;
    this.imageIcon = imageIcon;
    this.layoutBody = layoutBody;
    this.buttonExtra = buttonExtra;
    this.layoutFooter = layoutFooter;
    this.textSubtitle = textSubtitle;
    this.textHint = textHint;
  }

}
