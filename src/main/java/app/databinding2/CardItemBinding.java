/*
 * Abstract ViewDataBinding that exposes the views of a card row: an icon and an arrow image, a
 * MaterialCardView, a RelativeLayout container and three TextViews for title, subtitle and value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final MaterialCardView card;

    public final RelativeLayout container;

    public final ImageView arrow;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Subclasses pass in the views already found in the inflated layout; the fields are final, so
     * each binding keeps the same view instances for its whole lifetime.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
        MaterialCardView card, RelativeLayout container, ImageView arrow, TextView titleText,
        TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.arrow = arrow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
