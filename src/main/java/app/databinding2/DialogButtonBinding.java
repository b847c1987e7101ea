/*
 * Abstract ViewDataBinding with no binding variables that exposes a MaterialButton and the title
 * and message TextViews of a dialog layout as final fields, assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final TextView title, message;
    protected DialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button,
               TextView title, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.message = message;

    }




}
