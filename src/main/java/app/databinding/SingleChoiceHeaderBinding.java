package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.R;
import com.dj.remotescanner.ui.widget.singlechoice.SingleChoice;

/**
 * Abstract data binding for a single-choice list header. It exposes the title TextView and holds
 * the SingleChoice variable that a subclass shows through setChoice. It inflates from
 * R.layout.dj_singlechoice_item_header.
 */
public abstract class SingleChoiceHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  protected SingleChoice mChoice;

  protected SingleChoiceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Subclasses store the choice and schedule a rebind so the title follows it.
   */
  public abstract void setChoice(SingleChoice choice);

  /**
   * Uses DataBindingUtil's default component.
   */
  public static SingleChoiceHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the header layout through inflateInternal with the given component.
   */
  @Deprecated
  public static SingleChoiceHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dj_singlechoice_item_header, root, attachToRoot, component);
  }
}
