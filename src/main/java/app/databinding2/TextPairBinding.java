/*
 * Declares two text views and the two strings that go with them. Concrete subclasses implement
 * setFirstText and setSecondText, and each setter accepts null.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Held for the implementing subclass; it stays null until its setter is called.
   */
  protected String mFirstText;

  protected String mSecondText;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
