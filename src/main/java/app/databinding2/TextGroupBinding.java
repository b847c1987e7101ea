/*
 * Abstract ViewDataBinding with no binding variables that exposes six TextViews of one layout as
 * final fields, named only by position.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextGroupBinding extends ViewDataBinding {

    public final TextView firstText, secondText, thirdText, fourthText, fifthText, sixthText;

    /**
     * The six views are assigned in argument order, so the subclass decides which layout view
     * becomes each of firstText through sixthText.
     */
    protected TextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
                               TextView fifthText, TextView sixthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
}
