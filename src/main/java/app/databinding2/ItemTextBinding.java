/*
 * Abstract binding for a row of two labels with two nullable string variables. The labels are set
 * through the protected constructor, while subclasses implement the two setters and have
 * mFirstValue and mSecondValue as storage for the values those setters receive.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  protected String mFirstValue;

  protected String mSecondValue;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * The annotation allows null for either value.
   */
  public abstract void setFirstValue(@Nullable String firstValue);

  public abstract void setSecondValue(@Nullable String secondValue);
}
