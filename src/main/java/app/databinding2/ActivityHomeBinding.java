/*
 * Abstract binding for the activity_home layout. It holds final references to the layout's
 * container, image, divider, nine radio options with their group, two side panels and two title
 * texts, and it exposes one variable through setEditable. Callers get an instance through inflate,
 * which asks the data binding runtime to inflate activity_home and returns the concrete subclass
 * that the runtime creates, cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Backing value for the editable variable. It is protected so the subclass that implements
   * setEditable can keep it; nothing in this class reads or writes it.
   */
  protected boolean editable;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final RadioButton radioOption4;

  @NonNull
  public final RadioButton radioOption5;

  @NonNull
  public final RadioButton radioOption6;

  @NonNull
  public final RadioButton radioOption7;

  @NonNull
  public final RadioButton radioOption8;

  @NonNull
  public final RadioButton radioOption9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final QMUIAlphaTextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView imageView, View divider, RadioButton radioOption1,
      RadioButton radioOption2, RadioButton radioOption3, RadioButton radioOption4,
      RadioButton radioOption5, RadioButton radioOption6, RadioButton radioOption7,
      RadioButton radioOption8, RadioButton radioOption9, RadioGroup radioGroup,
      RelativeLayout leftPanel, RelativeLayout rightPanel, QMUIAlphaTextView titleText,
      TextView subtitleText) {
    // The base class receives the binding component, the inflated root and the count of observable
    // fields the subclass watches. The view arguments are then stored unchanged, so each field
    // points at the view the subclass located.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.divider = divider;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.radioOption6 = radioOption6;
    this.radioOption7 = radioOption7;
    this.radioOption8 = radioOption8;
    this.radioOption9 = radioOption9;
    this.radioGroup = radioGroup;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Only declared here; the concrete subclass supplies the body.
   */
  public abstract void setEditable(boolean isEditable);

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add binding.getRoot() to a view hierarchy. The cast holds only if the runtime
    // maps activity_home to a subclass of this type.
    return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }
}
