/*
 * Exposes the CheckBox of an aircraft item layout and keeps an AircraftItem in a protected field
 * for subclasses; it declares no setter or inflate helper of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.common.dialog.AircraftItem;

public abstract class AircraftItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    protected AircraftItem mItem;


    protected AircraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
