/*
 * Exposes a label and value TextView pair from a layout, with no variables, setters or inflate
 * helper, so callers set both texts directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView labelText;
    public final TextView valueText;


    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
