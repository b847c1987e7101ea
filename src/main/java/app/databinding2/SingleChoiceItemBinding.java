/*
 * Abstract binding for the singlechoice_item layout: one check box plus a bindable SingleChoice
 * that a subclass receives through setSingleChoice. The inflate overloads take a parent and an
 * attach flag, so the item can be inflated against a parent such as a list container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.common.dialog.SingleChoice;
import com.brilator.views.sanhu.R;

public abstract class SingleChoiceItemBinding extends ViewDataBinding {
  /**
   * Held protected so a subclass's binding pass can read it; outside code sets it through
   * setSingleChoice.
   */
  @Bindable
  protected SingleChoice mSingleChoice;

  @NonNull
  public final CheckBox checkBox;

  protected SingleChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setSingleChoice(@Nullable SingleChoice singleChoice);

  @NonNull
  public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and is not given the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.singlechoice_item, root, attachToRoot, component);
  }
}
