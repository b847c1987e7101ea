/*
 * Declares the views and two variables for the scanner_item_adsb list row, plus static inflate
 * factories. The two variables are a SourceADSB item and a click handler. The implementing
 * subclass supplies the located views to the constructor and implements both setters. Callers
 * inflate a row, then hand it the item and the handler.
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
import com.vellerio.remotescanner.vo.SourceADSB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Concrete row behaviour lives in the subclass, and this type only fixes the exposed views and
 * variables.
 */
public abstract class ScannerItemAdsbBinding extends ViewDataBinding {

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView callSignText;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final LinearLayout icaoLayout;

  @NonNull
  public final TextView fourthLineText;

  @NonNull
  public final TextView terminalCodeText;

  @NonNull
  public final LinearLayout squawkLayout;

  @NonNull
  public final TextView heightSpeedText;

  /**
   * The row's data, which stays null until setSourceADSB runs.
   */
  protected SourceADSB adsb;

  /**
   * The subclass invokes this with an event type and the adsb item. SourceADSB is therefore usable
   * as BaseScannerData, and the returned Unit is ignored.
   */
  protected Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler;

  /**
   * Stores the eight given views as they are. The subclass passes 0 for _localFieldCount because
   * it observes no field.
   */
  protected ScannerItemAdsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView frequencyText, TextView callSignText, LinearLayout distanceLayout,
      LinearLayout icaoLayout, TextView fourthLineText, TextView terminalCodeText,
      LinearLayout squawkLayout, TextView heightSpeedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequencyText = frequencyText;
    this.callSignText = callSignText;
    this.distanceLayout = distanceLayout;
    this.icaoLayout = icaoLayout;
    this.fourthLineText = fourthLineText;
    this.terminalCodeText = terminalCodeText;
    this.squawkLayout = squawkLayout;
    this.heightSpeedText = heightSpeedText;
  }

  /**
   * Implemented by the subclass, and accepts null.
   */
  public abstract void setSourceADSB(@Nullable SourceADSB adsb);

  public abstract void setClickHandler(
      @Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler);

  /**
   * Uses the default DataBindingComponent, which is null if none has been set.
   */
  @NonNull
  public static ScannerItemAdsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerItemAdsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for scanner_item_adsb, cast to this type. The row is added to
    // root only when attachToRoot is true.
    return (ScannerItemAdsbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scanner_item_adsb, root, attachToRoot, component);
  }
}
