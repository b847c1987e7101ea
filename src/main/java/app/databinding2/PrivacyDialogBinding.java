/*
 * Holds the four text views of the dialog_privacy layout. It gets them by binding a view that is
 * already inflated rather than inflating one.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.brilator.views.sanhu.R;

/**
 * Data binding interface for Layout/dialog_privacy.xml
 */
public abstract class PrivacyDialogBinding extends androidx.databinding.ViewDataBinding {
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * The four TextView parameters share a type, so only their order ties each view to its field.
     */
    protected PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Delegates with the default binding component.
     */
    public static PrivacyDialogBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyDialogBinding bind(View view, Object bindingComponent) {
        // The data binding library builds the binding registered for dialog_privacy, and the cast
        // assumes that binding is a subclass of this type.
        return (PrivacyDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_privacy);
    }
}
