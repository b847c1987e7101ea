/*
 * Abstract data-binding base for a remark item, holding its edit text, container layout and tips
 * text as final non-null fields; it declares no variables and no inflate helpers, and leaves
 * construction to a subclass.
 */
package myevent.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRemarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView tipsText;

  protected ItemRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText remarkEdit, LinearLayout remarkLayout, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.tipsText = tipsText;
  }
}
