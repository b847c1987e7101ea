/*
 * Holds typed references to the views of a detail card: a card container, a header layout, a
 * content layout, two icons, a list and many text views. Being abstract, with no inflate or bind
 * method of its own, it is only obtained through a subclass that locates the views and passes them
 * to the protected constructor. That constructor gives the root and the observable-field count to
 * ViewDataBinding and stores each view in a public final field. No values are bound here, so
 * callers set texts and list contents on the fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView endText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Shows nothing until a layout manager and an adapter are set on it, and this binding sets
   * neither.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView labelText;

  /**
   * Parameter order is not field order. cardView comes third, and the two icons and the two
   * layouts come before detailText. A subclass must pass views in this parameter order; two
   * TextViews swapped would still compile but would show their text in the wrong places.
   */
  protected ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView codeText, CardView cardView, TextView dateText,
      ImageView leadingIcon, ImageView trailingIcon, LinearLayout contentLayout,
      RelativeLayout headerLayout, TextView detailText, TextView footerText, RecyclerView itemList,
      TextView endText, TextView noteText, TextView startText, TextView remarkText,
      TextView statusText, TextView subtitleText, TextView titleText, TextView valueText,
      TextView weightText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.cardView = cardView;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.leadingIcon = leadingIcon;
    this.endText = endText;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.noteText = noteText;
    this.startText = startText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.weightText = weightText;
    this.labelText = labelText;
  }
}
