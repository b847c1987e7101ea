/*
 * Binds an inflated title bar view tree, rooted in a CardView, to typed fields for its start and
 * end containers, their text and icon, and a status bar view. bind casts the root first, then
 * looks up five children by ID in a fixed order and throws a NullPointerException naming the first
 * that is absent. The root is stored twice, as the private root and as cardView.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final TextView startText;

  @NonNull
  public final StatusBarView statusBar;

  private TitleBarBinding(@NonNull CardView rootCard, @NonNull CardView cardView,
      @NonNull FrameLayout endContainer, @NonNull ImageView endIcon,
      @NonNull FrameLayout startContainer, @NonNull TextView startText,
      @NonNull StatusBarView statusBar) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.endContainer = endContainer;
    this.endIcon = endIcon;
    this.startContainer = startContainer;
    this.startText = startText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.commonTitleEnd;
      FrameLayout endContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.commonTitleEndIV;
      ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.commonTitleStart;
      FrameLayout startContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.commonTitleStartTV;
      TextView startText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBar = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // cardView is passed for both root parameters, so getRoot() and cardView return the same
      // object.
      return new TitleBarBinding(cardView, cardView, endContainer, endIcon, startContainer, startText, statusBar);
    }
    // getResourceName gives a readable name for the value in id. That is the last ID tried, and so
    // the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
