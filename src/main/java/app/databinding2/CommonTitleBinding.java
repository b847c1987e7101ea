/*
 * View binding for a shared title bar whose root is a LinearLayout. The root holds a status-bar
 * view, a back area with icon, a title text, a right-hand material button, and add and
 * date-selection icons. bind resolves nine required children in a fixed order, setting id before
 * each lookup so the first one not found can be reported by resource name in a
 * NullPointerException. Other bindings in this package hold it as a nested field, and
 * DirectiveBinding builds it by calling bind on its included title view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

/**
 * 公共标题栏
 * */
public final class CommonTitleBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backView;

  /**
   * Named cardView but typed RelativeLayout; it is found under the commonTitleCardView id.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed MaterialButton, so if the view under commonTitleRight is another type, the lookup fails
   * with ClassCastException rather than returning null.
   */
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

  /**
   * Custom status-bar view, and the last child looked up in bind.
   */
  @NonNull
  public final StatusBarView statusBarView;

  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backView,
      @NonNull RelativeLayout cardView, @NonNull ImageView backIcon,
      @NonNull MaterialButton rightButton, @NonNull TextView titleText, @NonNull ImageView addIcon,
      @NonNull ImageView selectDateIcon, @NonNull ImageView selectDateEndIcon,
      @NonNull StatusBarView statusBarView) {
    this.rootView = rootView;
    this.backView = backView;
    this.cardView = cardView;
    this.backIcon = backIcon;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.addIcon = addIcon;
    this.selectDateIcon = selectDateIcon;
    this.selectDateEndIcon = selectDateEndIcon;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first null. If both backView and titleText were absent, only
      // commonTitleBackView would be named in the exception.
      id = R.id.commonTitleBackView;
      FrameLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.commonTitleCardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commonTitleIVBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.commonTitleRight;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.commonTitleTV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.img_btn_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.img_btn_select_date;
      ImageView selectDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectDateIcon == null) {
        break missingId;
      }

      id = R.id.img_btn_select_date_end;
      ImageView selectDateEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectDateEndIcon == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind only accepts a title bar whose outermost view
      // is a LinearLayout.
      return new CommonTitleBinding((LinearLayout) rootView, backView, cardView, backIcon,
          rightButton, titleText, addIcon, selectDateIcon, selectDateEndIcon, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
