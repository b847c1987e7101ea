/*
 * Abstract binding that exposes the VtmEfbMapView of the fragment_plotting_map layout and attaches
 * to an already inflated view through bind.
 */
package app.databinding2;

import android.view.View;

import com.brilator.views.sanhu.R;
import com.garsarel.map.vtm.VtmEfbMapView;

public abstract class FragmentPlottingMapBinding extends androidx.databinding.ViewDataBinding {
  public final VtmEfbMapView mapView;

  protected FragmentPlottingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VtmEfbMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  public static FragmentPlottingMapBinding bind(View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlottingMapBinding bind(View view,
      Object component) {
    // Binds with the fragment_plotting_map layout id and casts the result to this type.
    return (FragmentPlottingMapBinding)bind(component, view, R.layout.fragment_plotting_map);
  }
}
