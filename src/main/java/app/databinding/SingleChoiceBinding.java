/*
 * Declares the single-choice item's check box and its SingleChoice model, and offers static
 * inflate helpers. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * single-choice item layout. The three-argument overload supplies DataBindingUtil's default
 * component. setSingleChoice is left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.R;
import com.dj.remotescanner.ui.widget.singlechoice.SingleChoice;

public abstract class SingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  protected SingleChoice mSingleChoice;

  protected SingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setSingleChoice(@Nullable SingleChoice singleChoice);

  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever default component the application has
    // set, and that may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root. root may be null.
    return ViewDataBinding.<SingleChoiceBinding>inflateInternal(inflater, R.layout.dj_singlechoice_item, root, attachToRoot, bindingComponent);
  }
}
