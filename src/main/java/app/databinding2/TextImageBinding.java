/*
 * Abstract binding base that holds an icon ImageView and a label TextView. Subclasses must
 * implement setText, and they can keep the value in the protected text field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    protected String text;

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setText(String text);
}
