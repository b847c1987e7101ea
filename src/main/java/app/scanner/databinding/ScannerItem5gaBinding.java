/*
 * Declares the views and two variables for the scanner_item_5ga list row, plus static inflate
 * factories. The two variables are a Source5GA item and a click handler. The implementing subclass
 * passes the located views to the constructor and implements both setters. Callers inflate a row,
 * then set the item and the handler.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.vo.BaseScannerData;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.vellerio.remotescanner.vo.Source5GA;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Concrete row behaviour lives in the subclass, and this type only fixes the views and variables
 * it exposes.
 */
public abstract class ScannerItem5gaBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout iconRoot;

  @NonNull
  public final TextView heightSpeedText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView typeText;

  /**
   * The row's data, which stays null until setSource5GA runs.
   */
  protected Source5GA source5GA;

  /**
   * The subclass invokes this with an event type and source5GA. Source5GA is therefore usable as
   * BaseScannerData, and the returned Unit is ignored.
   */
  protected Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler;

  /**
   * Stores the given views without any lookup or null check. The subclass passes 0 for
   * _localFieldCount because it watches no observable field.
   */
  protected ScannerItem5gaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentRoot, LinearLayout iconRoot, TextView heightSpeedText,
      TextView locationText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.iconRoot = iconRoot;
    this.heightSpeedText = heightSpeedText;
    this.locationText = locationText;
    this.typeText = typeText;
  }

  public abstract void setSource5GA(@Nullable Source5GA source5GA);

  public abstract void setClickHandler(
      @Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler);

  /**
   * Uses the default DataBindingComponent, which is null if none has been set.
   */
  @NonNull
  public static ScannerItem5gaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerItem5gaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for scanner_item_5ga, cast to this type. The row is added to
    // root only when attachToRoot is true.
    return (ScannerItem5gaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scanner_item_5ga, root, attachToRoot, component);
  }
}
