/*
 * View binding for the directflight_frag layout, whose root is a MaterialCardView holding a search
 * field, close and tips icons, a search history list with its header and delete text, and a tips
 * block. inflate builds the view tree, and bind walks it, looking up each required child by id and
 * failing fast with the resource name of the first one missing. The resulting object holds only
 * final references, so it needs no rebinding and stays valid as long as the views do.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class DirectFlightBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView historyDelete;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView titleText;

  private DirectFlightBinding(@NonNull MaterialCardView rootCard, @NonNull MaterialCardView card,
      @NonNull EditText searchInput, @NonNull ImageView closeIcon, @NonNull ImageView tipsIcon,
      @NonNull RecyclerView historyList, @NonNull RelativeLayout historyContainer,
      @NonNull TextView historyText, @NonNull TextView historyDelete, @NonNull TextView tipsText,
      @NonNull LinearLayout tipsLayout, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.card = card;
    this.searchInput = searchInput;
    this.closeIcon = closeIcon;
    this.tipsIcon = tipsIcon;
    this.historyList = historyList;
    this.historyContainer = historyContainer;
    this.historyText = historyText;
    this.historyDelete = historyDelete;
    this.tipsText = tipsText;
    this.tipsLayout = tipsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  @UiThread
  public static DirectFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout parameters come from parent while the view is
    // still detached. The view is then added by hand only when asked, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(com.brilator.views.sanhu.R.layout.directflight_frag, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectFlightBinding bind(@NonNull View rootView) {
    // Look up each child view; the id of the first missing one is reported.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the labelled block, id
    // still names the view that was not found; reaching the return means all ten were present.
    missingId: {
      // The root itself is the card; a root of any other type throws ClassCastException before any
      // lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = com.brilator.views.sanhu.R.id.etSearch;
      // findChildViewById searches only below rootView, so ids are matched among its descendants
      // and never on the root itself.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemIVClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemIVTips;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemRV;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemSearchHistory;
      RelativeLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemTVSearchHistory;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemTVSearchHistoryDelete;
      TextView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemTVTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemTipsRootView;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = com.brilator.views.sanhu.R.id.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DirectFlightBinding((MaterialCardView) rootView, card, searchInput, closeIcon,
          tipsIcon, historyList, historyContainer, historyText, historyDelete, tipsText, tipsLayout,
          titleText);
    }
    // Example: if itemRV is absent, the block breaks after the fourth lookup, id is R.id.itemRV,
    // and the message carries that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
