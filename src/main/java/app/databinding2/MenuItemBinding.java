/*
 * Declares the abstract binding for the item_menu layout. It holds the icon, row layout and label
 * views, plus a protected MapIcon model for a subclass. Instances come from inflate, which returns
 * the binding built for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

import model.MapIcon;

public abstract class MenuItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final RelativeLayout itemLayout;
    public final TextView labelText;
    protected MapIcon menuModel;

    /**
     * A subclass passes the three views after mapping the layout, and the base stores them as
     * given.
     */
    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, RelativeLayout itemLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
    }

    public static MenuItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static MenuItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot,
                                          Object component) {
        // Inflates R.layout.item_menu with the given component and casts the result to this type.
        return ((MenuItemBinding) inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component));
    }
}
