/*
 * Abstract data binding base for a book list item. It keeps final references to the item's check
 * box, cover image, check icon, image container and name text. It also keeps three protected
 * variables, an entity, an edit-mode flag and a checked flag, that a concrete subclass reads when
 * it rebinds the views.
 */
package app.documents.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.commonmodul.bean.EventBusEntity;

public abstract class BookItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageView cover;

  public final ImageView checkIcon;

  public final RelativeLayout rlImage;

  public final TextView bookName;

  protected EventBusEntity mEntity;

  protected boolean mIsEditMode;

  protected boolean mIsChecked;

  protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView cover, ImageView checkIcon, RelativeLayout rlImage,
      TextView bookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cover = cover;
    this.checkIcon = checkIcon;
    this.rlImage = rlImage;
    this.bookName = bookName;
  }
}
