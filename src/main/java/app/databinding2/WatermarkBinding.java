package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Binding for activity_watermark: the title bar and one switch with its label for each watermark
 * line (accuracy, altitude, bearing, position, time), with no variables.
 */
public abstract class WatermarkBinding extends ViewDataBinding {
  @Nullable
  public final CommonTitleBarBinding toolbarBinding;
  @NonNull
  public final LinearLayout ll;
  @NonNull
  public final Switch switchFirst;
  @NonNull
  public final Switch switchSecond;
  @NonNull
  public final Switch switchThird;
  @NonNull
  public final Switch switchFourth;
  @NonNull
  public final Switch switchFifth;
  @NonNull
  public final TextView tvAccuracy;
  @NonNull
  public final TextView tvAltitude;
  @NonNull
  public final TextView tvBear;
  @NonNull
  public final TextView tvLatLng;
  @NonNull
  public final TextView tvTime;

  protected WatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding toolbarBinding, LinearLayout ll, Switch switchFirst, Switch switchSecond,
      Switch switchThird, Switch switchFourth, Switch switchFifth, TextView tvAccuracy,
      TextView tvAltitude, TextView tvBear, TextView tvLatLng, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.ll = ll;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.switchFifth = switchFifth;
    this.tvAccuracy = tvAccuracy;
    this.tvAltitude = tvAltitude;
    this.tvBear = tvBear;
    this.tvLatLng = tvLatLng;
    this.tvTime = tvTime;
  }

  @NonNull
  public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_watermark, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
