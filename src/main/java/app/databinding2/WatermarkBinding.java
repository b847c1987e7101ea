/*
 * Holds the views of the watermark settings page for the binding class built on this layout: the
 * included title bar's own binding, the container, five switches and their five labels. inflate
 * builds it through DataBindingUtil, which returns the class the data binding library links to
 * activity_watermark. The fields are final and set once in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Base of the watermark settings page (activity_watermark): the title bar and one switch with its
 * label for each watermark line, in the page's order: position, time, altitude, accuracy, bearing.
 */
public abstract class WatermarkBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarBinding toolbarBinding;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Switch switchFourth;

  @NonNull
  public final Switch switchThird;

  @NonNull
  public final Switch switchFifth;

  @NonNull
  public final Switch switchFirst;

  @NonNull
  public final Switch switchSecond;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final TextView altitudeText;

  @NonNull
  public final TextView bearingText;

  @NonNull
  public final TextView latLngText;

  @NonNull
  public final TextView timeText;

  /**
   * Subclasses pass the switches as first to fifth and then the labels as accuracy, altitude,
   * bearing, latLng, time. Both orders differ from the order of the field declarations, so a new
   * field must be matched by name, not by position.
   */
  protected WatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding toolbarBinding, LinearLayout layout, Switch switchFirst,
      Switch switchSecond, Switch switchThird, Switch switchFourth, Switch switchFifth,
      TextView accuracyText, TextView altitudeText, TextView bearingText, TextView latLngText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.layout = layout;
    this.switchFourth = switchFourth;
    this.switchThird = switchThird;
    this.switchFifth = switchFifth;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.accuracyText = accuracyText;
    this.altitudeText = altitudeText;
    this.bearingText = bearingText;
    this.latLngText = latLngText;
    this.timeText = timeText;
  }

  @NonNull
  public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is not added to any view. The caller
    // must set it as content or add it to a parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_watermark, null, false);
  }
}
