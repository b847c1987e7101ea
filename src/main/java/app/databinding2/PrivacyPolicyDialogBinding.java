/*
 * Abstract binding for a privacy-policy dialog. It exposes confirm and cancel buttons, content and
 * title texts, an icon and the button row as public final fields. Instances are made through the
 * inflate factories, and no bindable variables are declared, so callers set the texts and click
 * handling on the fields directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class PrivacyPolicyDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView titleText;

    protected PrivacyPolicyDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton confirmButton, MaterialButton cancelButton,
        TextView contentText, ImageView icon, LinearLayout buttonLayout, TextView titleText) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.icon = icon;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // applied and the dialog code must place the view itself. The cast holds only if the
        // layout's binding extends this type.
        return (PrivacyPolicyDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
    }
}
