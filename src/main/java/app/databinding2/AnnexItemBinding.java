/*
 * Declares the three views of an attachment row and the AnnexDataBean they present. Concrete
 * subclasses implement setAnnexData to supply that bean, and it may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.AnnexDataBean;

public abstract class AnnexItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageAnnex;

  @NonNull
  public final TextView textAnnexName;

  @NonNull
  public final View viewDivider;

  /**
   * Protected so the implementing subclass can keep the bean it was given; it can hold null.
   */
  protected AnnexDataBean mAnnexData;

  protected AnnexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAnnex, TextView textAnnexName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAnnex = imageAnnex;
    this.textAnnexName = textAnnexName;
    this.viewDivider = viewDivider;
  }

  public abstract void setAnnexData(@Nullable AnnexDataBean annexData);
}
