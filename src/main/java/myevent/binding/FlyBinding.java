/*
 * Holds the views of a flight row (city pair, date, time, price and flight number) plus two
 * bindable values, a FlyVO and a flight number string, whose setters a subclass must supply.
 */
package myevent.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.myevent.beans.FlyVO;

public abstract class FlyBinding extends ViewDataBinding {
    @NonNull
    public final TextView fromCityText;
    @NonNull
    public final TextView toCityText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView flightNoText;
    @Bindable
    protected FlyVO flyVO;
    @Bindable
    protected String flyNo;

    /**
     * Generic parameters map in order: textView to fromCityText, textView2 to toCityText,
     * textView3 to dateText, textView4 to priceText, relativeLayout to contentLayout, textView5 to
     * timeText, and textView6 to flightNoText.
     */
    protected FlyBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout, TextView textView5, TextView textView6) {
        super(bindingComponent, root, localFieldCount);
        this.fromCityText = textView;
        this.toCityText = textView2;
        this.dateText = textView3;
        this.priceText = textView4;
        this.contentLayout = relativeLayout;
        this.timeText = textView5;
        this.flightNoText = textView6;
    }

    public abstract void setFlyVO(@Nullable FlyVO flyVO);

    public abstract void setFlyNo(@Nullable String flyNo);
}
