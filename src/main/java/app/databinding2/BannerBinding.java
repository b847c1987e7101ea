/*
 * Abstract ViewDataBinding that exposes a Banner widget and two TextViews of one layout as final
 * fields, set once by the constructor from views a subclass has already located.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    public final Banner banner;

    public final TextView titleText;

    public final TextView subtitleText;

    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
               TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }



}
