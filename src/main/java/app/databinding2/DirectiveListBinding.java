/*
 * Abstract binding for a layout with confirm and cancel buttons, plus one bindable DirectiveList
 * variable that a subclass sets through the abstract setter. Callers attach click handling through
 * the public button fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.DirectiveList;
import com.google.android.material.button.MaterialButton;

public abstract class DirectiveListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;

    protected DirectiveListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton confirmButton, MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Holds the value last given to setDirectiveList, and stays null until then.
     */
    @Nullable
    protected DirectiveList directiveList;

    /**
     * Accepts null. The abstract method leaves storage and refresh to the implementing class.
     */
    public abstract void setDirectiveList(
            @Nullable DirectiveList directiveList);
}
