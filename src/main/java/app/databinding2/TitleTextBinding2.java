/*
 * Abstract binding base that holds one TextView. A subclass passes that view and the local field
 * count to the constructor, which forwards the count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding2 extends ViewDataBinding {
    public final TextView titleText;

    protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
