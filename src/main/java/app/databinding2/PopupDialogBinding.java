/*
 * Abstract data binding base for a popup dialog, holding final references to its buttons, an
 * included title bar binding, four RelativeLayout sections and nine text views. The only
 * constructor is protected and assigns every reference once, so a concrete subclass must supply
 * all of them. It declares no variables or bind methods of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * <b>描述：</b>  <br/>
 * - DataBinding layout base class <br/>
 *
 */
public abstract class PopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  /**
   * A nested binding for the included title bar, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBarBinding headerInclude;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutExtra;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textNote;

  /**
   * Parameters follow the field order; a subclass must pass the 18 references in exactly this
   * sequence, or they will be assigned to the wrong fields.
   */
  protected PopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonOk, Button buttonLeft, Button buttonRight,
      CommonTitleBarBinding headerInclude, RelativeLayout layoutTop, RelativeLayout layoutCenter,
      RelativeLayout layoutBottom, RelativeLayout layoutExtra, TextView textTitle,
      TextView textMessage, TextView textHint, TextView textExtra, TextView textLeft,
      TextView textRight, TextView textCount, TextView textSub, TextView textNote) {
    // The superclass receives the root and field count first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.headerInclude = headerInclude;
    this.layoutTop = layoutTop;
    this.layoutCenter = layoutCenter;
    this.layoutBottom = layoutBottom;
    this.layoutExtra = layoutExtra;
    this.textTitle = textTitle;
    this.textMessage = textMessage;
    this.textHint = textHint;
    this.textExtra = textExtra;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textCount = textCount;
    this.textSub = textSub;
    this.textNote = textNote;
  }
}
