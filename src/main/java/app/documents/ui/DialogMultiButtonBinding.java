/*
 * Data-binding base for a dialog layout that holds a title, a tips text, a row with cancel and
 * confirm buttons, and a separate single-button container. The generated subclass supplies every
 * view to the constructor, which stores each one in a final field.
 */
package app.documents.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogMultiButtonBinding extends ViewDataBinding {
  public final MaterialButton btnCancel;

  public final MaterialButton btnConfirm;

  public final MaterialButton btnSingle;

  public final LinearLayout llMultipleButtons;

  public final LinearLayout llRoot;

  public final LinearLayout llSingleRoot;

  public final TextView tvTips;

  public final TextView tvTitle;

  /**
   * Parameters arrive in the order in which the subclass passes its bindings array slots; each one
   * is stored as given.
   */
  protected DialogMultiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMultipleButtons, MaterialButton btnSingle, LinearLayout llSingleRoot,
      TextView tvTips, LinearLayout llRoot, MaterialButton btnCancel, MaterialButton btnConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMultipleButtons = llMultipleButtons;
    this.btnSingle = btnSingle;
    this.llSingleRoot = llSingleRoot;
    this.tvTips = tvTips;
    this.llRoot = llRoot;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }
}
