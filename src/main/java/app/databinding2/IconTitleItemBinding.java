/*
 * Declares a RelativeLayout container with an ImageView icon and a TextView title, stored in final
 * fields by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * Subclasses must pass the views in this order: container, icon, then title.
     */
    protected IconTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

}
