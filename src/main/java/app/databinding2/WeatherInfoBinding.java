/*
 * Holds the views of a weather-entry form whose root is a LinearLayout: eight EditTexts and one
 * TextView. The static bind looks up each child by id under the given root and builds the holder
 * only when all nine are found; getRoot then returns that root. A missing view is reported by its
 * resource name through a NullPointerException, so a holder never has null fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

public final class WeatherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAirTemperature;

  @NonNull
  public final EditText edCloudLevel;

  @NonNull
  public final EditText edCsp;

  @NonNull
  public final EditText edFieldPressure;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final EditText edTemperature;

  @NonNull
  public final EditText edWindDirection;

  @NonNull
  public final EditText edWindSpeed;

  @NonNull
  public final TextView numberText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private WeatherInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edAirTemperature,
      @NonNull EditText edCloudLevel, @NonNull EditText edCsp, @NonNull EditText edFieldPressure,
      @NonNull EditText edRemark, @NonNull EditText edTemperature,
      @NonNull EditText edWindDirection, @NonNull EditText edWindSpeed,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.edAirTemperature = edAirTemperature;
    this.edCloudLevel = edCloudLevel;
    this.edCsp = edCsp;
    this.edFieldPressure = edFieldPressure;
    this.edRemark = edRemark;
    this.edTemperature = edTemperature;
    this.edWindDirection = edWindDirection;
    this.edWindSpeed = edWindSpeed;
    this.numberText = numberText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherInfoBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a lookup returns null the break leaves the
    // labeled block with id naming that view. For example, if ed_csp is absent, the first two
    // lookups succeed, id holds R.id.ed_csp, and the message names that resource. Views are
    // checked in a fixed order, and only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ed_air_temperature;
      EditText edAirTemperature = ViewBindings.findChildViewById(
          rootView, R.id.ed_air_temperature);
      if (edAirTemperature == null) {
        break missingId;
      }

      id = R.id.ed_cloud_level;
      EditText edCloudLevel = ViewBindings.findChildViewById(
          rootView, R.id.ed_cloud_level);
      if (edCloudLevel == null) {
        break missingId;
      }

      id = R.id.ed_csp;
      EditText edCsp = ViewBindings.findChildViewById(
          rootView, R.id.ed_csp);
      if (edCsp == null) {
        break missingId;
      }

      id = R.id.ed_field_pressure;
      EditText edFieldPressure = ViewBindings.findChildViewById(
          rootView, R.id.ed_field_pressure);
      if (edFieldPressure == null) {
        break missingId;
      }

      id = R.id.ed_remark;
      EditText edRemark = ViewBindings.findChildViewById(
          rootView, R.id.ed_remark);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.ed_temperature;
      EditText edTemperature = ViewBindings.findChildViewById(
          rootView, R.id.ed_temperature);
      if (edTemperature == null) {
        break missingId;
      }

      id = R.id.ed_wind_direction;
      EditText edWindDirection = ViewBindings.findChildViewById(
          rootView, R.id.ed_wind_direction);
      if (edWindDirection == null) {
        break missingId;
      }

      id = R.id.ed_wind_speed;
      EditText edWindSpeed = ViewBindings.findChildViewById(
          rootView, R.id.ed_wind_speed);
      if (edWindSpeed == null) {
        break missingId;
      }

      id = R.id.number;
      TextView numberText = ViewBindings.findChildViewById(
          rootView, R.id.number);
      if (numberText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException even when all nine children are found.
      return new WeatherInfoBinding((LinearLayout) rootView, edAirTemperature, edCloudLevel, edCsp,
          edFieldPressure, edRemark, edTemperature, edWindDirection, edWindSpeed, numberText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
