/*
 * Holds typed references to the six views of a weather card layout and inflates that layout into a
 * binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.adapter_screen_weather. The three-argument form supplies DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class AdapterScreenWeatherBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardWeather;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * Stores the views that a concrete subclass resolves. The fields are final and set once here, so
   * callers read them straight off the binding.
   */
  protected AdapterScreenWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardWeather, ImageView imageIcon, ImageView imageArrow,
      RelativeLayout layoutContent, TextView textTitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardWeather = cardWeather;
    this.imageIcon = imageIcon;
    this.imageArrow = imageArrow;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @NonNull
  public static AdapterScreenWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only when attachToParent is true; with a null parent it
    // is simply left unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterScreenWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the layout resolves to this binding type; otherwise it throws
    // ClassCastException.
    return (AdapterScreenWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_screen_weather, parent, attachToParent, component);
  }
}
