/*
 * Binds an already inflated braterix_title card. bind casts the given root to a CardView and finds
 * the back button and title text inside it. cardView and getRoot both return that same card.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brilator.views.sanhu.R;

/**
 * The flight plan detail's title bar (braterix_title), included twice: the bar that fades in on
 * scroll and the one over the header.
 */
public final class BrateRixTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  private BrateRixTitleBinding(@NonNull CardView rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrateRixTitleBinding bind(@NonNull View rootView) {
    // The root passed in must itself be a CardView, or the cast throws ClassCastException.
    return new BrateRixTitleBinding((CardView) rootView,
        rootView.findViewById(R.id.braterix_title_back), rootView.findViewById(R.id.braterix_title_text));
  }
}
