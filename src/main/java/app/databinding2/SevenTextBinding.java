/*
 * Holds seven TextViews in public final fields, set once through the protected constructor after
 * ViewDataBinding receives the binding component, root and field count. It declares no variables
 * or binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SevenTextBinding extends ViewDataBinding {

    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;

    /**
     * All seven views share one type, so argument order is the only thing tying each field to its
     * view.
     */
    protected SevenTextBinding(Object obj, View view, int i, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven) {
        super(obj, view, i);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }
}
