/*
 * Holds the views of a confirm dialog layout, each assigned once in the constructor: a title, a
 * tips text, a two-button row with cancel and confirm, and a separate single-button row. A
 * subclass supplies the views after mapping the layout.
 */
package myevent.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout multipleButtonsLayout;
    @NonNull
    public final MaterialButton singleButton;
    @NonNull
    public final LinearLayout singleButtonRootLayout;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView titleText;

    /**
     * Generic parameter names map as follows: linearLayout to multipleButtonsLayout, buttonConfirm
     * to singleButton, linearLayout2 to singleButtonRootLayout, textView to tipsText, and
     * linearLayout3 to rootLayout; buttonConfirm is not confirmButton.
     */
    protected ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, MaterialButton buttonConfirm, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, MaterialButton cancelButton, MaterialButton confirmButton, TextView tvUiTitle) {
        super(bindingComponent, root, localFieldCount);
        this.multipleButtonsLayout = linearLayout;
        this.singleButton = buttonConfirm;
        this.singleButtonRootLayout = linearLayout2;
        this.tipsText = textView;
        this.rootLayout = linearLayout3;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = tvUiTitle;
    }
}
