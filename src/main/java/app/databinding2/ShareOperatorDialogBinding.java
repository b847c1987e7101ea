/*
 * Abstract binding for a share dialog. It exposes a confirm button, two icons, title and message
 * texts and a progress bar as public final fields. Instances are made through the inflate
 * factories, and with no bindable variables callers update these views directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ShareOperatorDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;

    protected ShareOperatorDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton confirmButton, ImageView icon, ImageView closeIcon,
        TextView titleText, TextView messageText, ProgressBar progressBar) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.icon = icon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ShareOperatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareOperatorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself. The cast holds only if the layout's binding extends this type.
        return (ShareOperatorDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shareoperator_dialog, null, false, component);
    }
}
