/*
 * Gives typed access to the views of the item_execute_adapter layout: a CircleImageViewPloting
 * image, three layout containers and a title and value text pair. It holds no variables and no
 * binding logic; callers write to these views directly after inflate creates the binding. The
 * references are final and fixed when the constructor runs.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting;
import com.brilator.views.sanhu.R;

public abstract class ExecuteAdapterItemBinding extends ViewDataBinding {

    public final CircleImageViewPloting plotImage;
    public final LinearLayout itemLayout;
    public final RelativeLayout relativeLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final TextView valueText;


    protected ExecuteAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageViewPloting plotImage
        , LinearLayout itemLayout
        , RelativeLayout relativeLayout
        , LinearLayout bottomLayout
        , TextView titleText
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plotImage = plotImage;
        this.itemLayout = itemLayout;
        this.relativeLayout = relativeLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static ExecuteAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so any binding adapters resolve through
        // that shared component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExecuteAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passing root with attachToRoot false lets the inflater build layout params from root
        // without adding the view to it; the cast only holds because the layout id maps to this
        // binding type.
        return (ExecuteAdapterItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_execute_adapter, root, attachToRoot, bindingComponent);
    }

}
