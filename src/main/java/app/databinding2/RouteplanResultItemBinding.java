/*
 * Abstract binding base for route plan result items. It holds the card, icon and two text views,
 * and keeps the LinePoint, position and selected variables in protected fields. Their setters are
 * left to a subclass. bind attaches an existing view to the binding the data binding mapper
 * creates for routeplanresult_item.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;
import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

public abstract class RouteplanResultItemBinding extends ViewDataBinding {
  public final MaterialCardView routeCard;

  public final ImageView routeIcon;

  public final TextView routeNameText;

  public final TextView routeInfoText;

  protected LinePoint mLinePoint;

  /**
   * Boxed and defaulting to null, so code reading it must handle a value that was never set.
   */
  protected Integer mPosition;

  protected Boolean mSelected;

  protected RouteplanResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView routeCard, ImageView routeIcon, TextView routeNameText,
      TextView routeInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeCard = routeCard;
    this.routeIcon = routeIcon;
    this.routeNameText = routeNameText;
    this.routeInfoText = routeInfoText;
  }

  public abstract void setLinePoint(LinePoint linePoint);

  public abstract void setPosition(Integer position);

  public abstract void setSelected(Boolean selected);

  public static RouteplanResultItemBinding bind(View view) {
    // Supplies the default binding component, so most callers use this form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteplanResultItemBinding bind(View view, Object component) {
    // view must be the root of a routeplanresult_item layout; the mapper chooses the concrete
    // subclass from that layout id.
    return (RouteplanResultItemBinding)ViewDataBinding.bind(component, view, R.layout.routeplanresult_item);
  }
}
