/*
 * Binds an already inflated title bar view tree to typed fields for its back, title, right button
 * and icon views. bind looks up each child by ID in a fixed order and, on the first one that is
 * absent, throws a NullPointerException naming that ID. Otherwise it builds a binding whose fields
 * never change. The root view itself serves as both the private root and titleContainer.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView selectDateIcon;

  @NonNull
  public final ImageView selectDateEndIcon;

  private CommonTitleBarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout backContainer, @NonNull RelativeLayout titleContainer,
      @NonNull ImageView backIcon, @NonNull MaterialButton rightButton, @NonNull TextView titleText,
      @NonNull ImageView addIcon, @NonNull ImageView selectDateIcon,
      @NonNull ImageView selectDateEndIcon) {
    this.rootLayout = rootLayout;
    this.backContainer = backContainer;
    this.titleContainer = titleContainer;
    this.backIcon = backIcon;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.addIcon = addIcon;
    this.selectDateIcon = selectDateIcon;
    this.selectDateEndIcon = selectDateEndIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the ID that was last tried, so the message names the view that was missing.
    missingId: {
      id = R.id.commonTitleBackView;
      FrameLayout backContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      // titleContainer is the root cast, not a child lookup, so it and getRoot() return the same
      // RelativeLayout. A root of another type fails here with ClassCastException.
      RelativeLayout titleContainer = (RelativeLayout) rootView;

      id = R.id.commonTitleIVBack;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.commonTitleRight;
      MaterialButton rightButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.commonTitleTV;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.img_btn_add;
      ImageView addIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.img_btn_select_date;
      ImageView selectDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDateIcon == null) {
        break missingId;
      }

      id = R.id.img_btn_select_date_end;
      ImageView selectDateEndIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDateEndIcon == null) {
        break missingId;
      }

      // This is reached only when all seven child lookups found their view.
      return new CommonTitleBarBinding((RelativeLayout) rootView, backContainer, titleContainer,
          backIcon, rightButton, titleText, addIcon, selectDateIcon, selectDateEndIcon);
    }
    // getResourceName turns the numeric ID into its resource name for the message. An ID with no
    // resource would make this call throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
