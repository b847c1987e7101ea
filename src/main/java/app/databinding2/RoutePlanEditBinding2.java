package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;
import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for the routeplan_item_edit layout: a LinePoint shown in a card with an edit field, a label
 * and two icons.
 */
public abstract class RoutePlanEditBinding2 extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final EditText editText;

  public final ImageView topIcon;

  public final TextView labelText;

  public final ImageView bottomIcon;

  protected LinePoint linePoint;

  protected RoutePlanEditBinding2(Object bindingComponent, View root, int localFieldCount,
      MaterialCardView cardView, EditText editText, ImageView topIcon, TextView labelText,
      ImageView bottomIcon) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.editText = editText;
    this.topIcon = topIcon;
    this.labelText = labelText;
    this.bottomIcon = bottomIcon;
  }

  /**
   * Subclasses keep the point in the protected linePoint field.
   */
  public abstract void setLinePoint(LinePoint linePoint);

  /**
   * Binds the given view tree using the default binding component.
   *
   * @param root Required. The view tree with its tagged root to bind to.
   */
  public static RoutePlanEditBinding2 bind(View root) {
    // Uses the component currently set as the default on DataBindingUtil.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is obsolete. Use bind().
   * <p>
   * This would normally be called from generated DataBindingComponent classes.
   *
   * @param root Required. The view tree with its tagged root to bind to.
   * @param bindingComponent Required in the DataBindingComponent if it has dependencies on the
   * properties of the binding. Pass null when there are no dependencies.
   */
  @Deprecated
  public static RoutePlanEditBinding2 bindWithComponent(View root, Object bindingComponent) {
    // The cast relies on root having been inflated from routeplan_item_edit, with its binding tags
    // still in place.
    return (RoutePlanEditBinding2) bind(bindingComponent, root, R.layout.routeplan_item_edit);
  }
}
