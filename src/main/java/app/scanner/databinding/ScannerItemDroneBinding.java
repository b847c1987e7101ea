/*
 * Abstract data-binding class for the scanner_item_drone list row. It holds six text views and two
 * bindable variables: a DroneTrackPoint and a click handler that receives a ScannerClickEvent with
 * that track point. The concrete subclass supplies the views through the constructor and
 * implements both setters. inflate resolves the layout through ViewDataBinding.inflateInternal,
 * and the three-argument form uses DataBindingUtil's default component.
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
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint;
import com.vellerio.remotescanner.vo.ScannerClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ScannerItemDroneBinding extends ViewDataBinding {
  @NonNull
  public final TextView droneDistanceView;

  @NonNull
  public final TextView heightSpeedView;

  @NonNull
  public final TextView manufacturerModelView;

  @NonNull
  public final TextView operatorDistanceView;

  @NonNull
  public final TextView operatorLocationView;

  @NonNull
  public final TextView uavNumView;

  /**
   * Last track point set; the subclass binds null texts when this is null and passes it unchanged
   * to the click handler.
   */
  protected DroneTrackPoint mTrackPoint;

  /**
   * Unlike the BeiDou row's handler, this one is typed to DroneTrackPoint rather than
   * BaseScannerData.
   */
  protected Function2<ScannerClickEvent, DroneTrackPoint, Unit> mClickHandler;

  protected ScannerItemDroneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView droneDistanceView, TextView heightSpeedView, TextView manufacturerModelView,
      TextView operatorDistanceView, TextView operatorLocationView, TextView uavNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.droneDistanceView = droneDistanceView;
    this.heightSpeedView = heightSpeedView;
    this.manufacturerModelView = manufacturerModelView;
    this.operatorDistanceView = operatorDistanceView;
    this.operatorLocationView = operatorLocationView;
    this.uavNumView = uavNumView;
  }

  public abstract void setTrackPoint(@Nullable DroneTrackPoint trackPoint);

  public abstract void setClickHandler(
      @Nullable Function2<ScannerClickEvent, DroneTrackPoint, Unit> clickHandler);

  @NonNull
  public static ScannerItemDroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form taking an explicit binding component; the three-argument overload delegates here.
   */
  @NonNull
  @Deprecated
  public static ScannerItemDroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScannerItemDroneBinding>inflateInternal(inflater, R.layout.scanner_item_drone, root, attachToRoot, component);
  }
}
