package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Base for adapter_image_show: an image view and two card views, with no bindable variables.
 */
public abstract class ImageShowBinding extends ViewDataBinding {
  public final CardView topCard;

  public final ImageView imageView;

  public final CardView bottomCard;

  protected ImageShowBinding(Object bindingComponent, View root, int localFieldCount,
      CardView topCard, ImageView imageView, CardView bottomCard) {
    super(bindingComponent, root, localFieldCount);
    this.topCard = topCard;
    this.imageView = imageView;
    this.bottomCard = bottomCard;
  }

  /**
   * This method receives {@code LayoutInflater} and inflates the view corresponding to the binding,
   * attaching it to the given {@code parent} maybe.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent An optional view group to be the parent of the generated hierarchy or null.
   * @return The instance of the root class which representing the root of the inflated XML
   * hierarchy.
   */
  public static ImageShowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the new root is added to parent. With a null parent nothing is
    // attached, and the root gets no layout params from a parent.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is obsolete. Use inflate(LayoutInflater, ViewGroup, boolean).
   * This would normally be called from generated DataBindingComponent classes.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent An optional view group to be the parent of the generated hierarchy or null.
   * @param bindingComponent Required in the DataBindingComponent if it has dependencies on the
   * properties of the binding. Pass null when there are no dependencies.
   * @return The instance of the root class which representing the root of the inflated XML
   * hierarchy.
   */
  @Deprecated
  public static ImageShowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // Ties this class to adapter_image_show. A binding for any other layout id would not be an
    // ImageShowBinding.
    return inflateInternal(inflater, R.layout.adapter_image_show, parent, attachToParent, bindingComponent);
  }
}
