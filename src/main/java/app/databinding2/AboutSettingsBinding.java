/*
 * Abstract data-binding class that exposes the views of the about-settings fragment layout as
 * public final fields, with the included title bar held as a nested CommonTitleBinding. The
 * constructor only stores the views it is handed, so a concrete binding must pass them in
 * parameter order. Callers get an instance through inflate. The three-argument form supplies
 * DataBindingUtil's default component and delegates to the four-argument form, which inflates the
 * layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class AboutSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final RelativeLayout rowA;

  @NonNull
  public final RelativeLayout rowB;

  @NonNull
  public final RelativeLayout rowC;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  /**
   * Eighteen arguments arrive positionally, and many neighbours share a type. Swapping two
   * TextView or RelativeLayout arguments would still compile but bind the wrong views.
   */
  protected AboutSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, CommonTitleBinding titleBar, ImageView iconA, ImageView iconB,
      ImageView iconC, LinearLayout layoutA, LinearLayout layoutB, RelativeLayout rowA,
      RelativeLayout rowB, RelativeLayout rowC, TextView textA, TextView textB, TextView textC,
      TextView textD, TextView textE, TextView textF, TextView textG, TextView textH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
  }

  public static AboutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component is set as DataBindingUtil's default, which is null when none was
    // registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent, so parent must then be non-null.
    // When it is false, parent only supplies layout parameters.
    return (AboutSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_settings, parent, attachToParent, component);
  }
}
