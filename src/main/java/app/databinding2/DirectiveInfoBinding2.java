/*
 * Abstract binding for a layout holding a rounded image and a divider, with one bindable variable,
 * plottings. A subclass supplies the setter, and callers reach the views through the public final
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class DirectiveInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final QMUIRadiusImageView2 imageView;
    @NonNull
    public final View divider;

    protected DirectiveInfoBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, QMUIRadiusImageView2 imageView, View divider) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
    }

    /**
     * Holds the value last given to setPlottings, and stays null until then.
     */
    @Nullable
    protected DirectiveInfoApi.Plottings plottings;

    /**
     * Accepts null. The abstract method leaves storage and refresh to the implementing class.
     */
    public abstract void setPlottings(
            @Nullable DirectiveInfoApi.Plottings plottings);
}
