/*
 * Binds a route plan search item's two TextViews and holds a LinePoint variable; bind attaches to
 * a view already inflated from R.layout.routeplan_item_search.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;
import com.brilator.views.sanhu.R;

public abstract class RoutePlanItemSearchBinding extends ViewDataBinding {
  public final TextView startText;

  public final TextView endText;

  protected LinePoint linePoint;

  protected RoutePlanItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startText, TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startText = startText;
    this.endText = endText;
  }

  /**
   * The only variable setter; nothing here assigns linePoint, so it is written only through a
   * subclass's implementation.
   */
  public abstract void setLinePoint(LinePoint linePoint);

  public static RoutePlanItemSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePlanItemSearchBinding bind(View view, Object component) {
    // The cast holds only for views inflated from routeplan_item_search.
    return (RoutePlanItemSearchBinding)ViewDataBinding.bind(component, view, R.layout.routeplan_item_search);
  }
}
