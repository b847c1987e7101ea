/*
 * Holds direct references to the five views of the dialog_filtrate layout, for a concrete subclass
 * to fill in. The inflate methods create the layout with no parent and without attaching it, so
 * the caller must add the returned root view itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class FiltrateDialogBinding extends ViewDataBinding {
  public final TextView confirmText;

  public final RelativeLayout filterLayout;

  public final RecyclerView filterList;

  public final TextView resetText;

  public final TextView titleText;

  /**
   * Parameter order differs from field order (resetText comes before filterLayout), so callers
   * must pass views in the order of this signature.
   */
  protected FiltrateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText, TextView resetText, RelativeLayout filterLayout,
      RecyclerView filterList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.resetText = resetText;
    this.titleText = titleText;
  }

  public static FiltrateDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltrateDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FiltrateDialogBinding>inflateInternal(inflater, R.layout.dialog_filtrate, null, false, component);
  }
}
