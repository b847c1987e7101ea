/*
 * Declares the views and two variables for the scanner_item_beacon list row, plus static inflate
 * factories. The two variables are a SourceWifiBeacon item and a click handler. The implementing
 * subclass passes in the located text views and implements both setters. Callers inflate a row,
 * then set the item and the handler.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.vo.BaseScannerData;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.vellerio.remotescanner.vo.SourceWifiBeacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Concrete row behaviour lives in the subclass, and this type only fixes the exposed views and
 * variables.
 */
public abstract class ScannerItemBeaconBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rssiText;

  @NonNull
  public final TextView droneDistanceText;

  @NonNull
  public final TextView operatorDistanceText;

  @NonNull
  public final TextView operatorLocationText;

  @NonNull
  public final TextView uavNumText;

  /**
   * The row's data, which stays null until setSourceWifiBeacon runs.
   */
  protected SourceWifiBeacon beacon;

  /**
   * The subclass invokes this with either TYPE_LIST or TYPE_LIST_SHARE and the beacon.
   * SourceWifiBeacon is therefore usable as BaseScannerData.
   */
  protected Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler;

  /**
   * Stores the six given text views without any lookup or check. The subclass passes 0 for
   * _localFieldCount.
   */
  protected ScannerItemBeaconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView rssiText, TextView droneDistanceText,
      TextView operatorDistanceText, TextView operatorLocationText, TextView uavNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.rssiText = rssiText;
    this.droneDistanceText = droneDistanceText;
    this.operatorDistanceText = operatorDistanceText;
    this.operatorLocationText = operatorLocationText;
    this.uavNumText = uavNumText;
  }

  /**
   * Implemented by the subclass, and accepts null.
   */
  public abstract void setSourceWifiBeacon(@Nullable SourceWifiBeacon beacon);

  public abstract void setClickHandler(
      @Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler);

  /**
   * Uses the default DataBindingComponent, which is null if none has been set.
   */
  @NonNull
  public static ScannerItemBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerItemBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for scanner_item_beacon, cast to this type. The row is added to
    // root only when attachToRoot is true.
    return (ScannerItemBeaconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scanner_item_beacon, root, attachToRoot, component);
  }
}
