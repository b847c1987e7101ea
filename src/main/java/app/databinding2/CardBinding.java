/*
 * View binding for a card layout whose root is a CardView holding a close icon, a RecyclerView and
 * a title text. bind looks up each child by id in a fixed order and builds the binding only when
 * all three are found. The first id not found ends the search and becomes a NullPointerException
 * naming that id's resource. getRoot returns the card passed to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

public final class CardBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private CardBinding(@NonNull CardView rootCard, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a CardView; any other root type fails with
      // ClassCastException here.
      return new CardBinding((CardView) rootView, closeIcon, recyclerView, titleText);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, if recy_list is absent, the name ends in id/recy_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
