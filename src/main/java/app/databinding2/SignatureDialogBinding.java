/*
 * Binds layout_dialog_signature: a SignaturePad for drawing, an ImageView, a container and confirm
 * and cancel texts. It holds no variables, so callers attach click listeners and read the pad
 * through these fields after inflate. Like the other parentless inflate helpers, the view must be
 * attached by whoever shows it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public abstract class SignatureDialogBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout container;
    /**
     * The drawing surface comes from the signaturepad library; its content lives in the view, not
     * in this binding.
     */
    public final SignaturePad signaturePad;
    public final TextView confirmText;
    public final TextView cancelText;


    protected SignatureDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout container
        , SignaturePad signaturePad
        , TextView confirmText
        , TextView cancelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.signaturePad = signaturePad;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public static SignatureDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SignatureDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The null parent means root-level layout params take effect only once the view is given a
        // parent, such as a dialog's content.
        return (SignatureDialogBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_dialog_signature, null, false, bindingComponent);
    }

}
