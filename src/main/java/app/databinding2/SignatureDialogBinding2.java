/*
 * Binding for a signature dialog with no variables. It finds the cancel and submit texts, the
 * SignaturePad and the clean icon by ID and passes them, with the root LinearLayout as container,
 * to the SignatureDialogBinding constructor. The single dirty bit is set on invalidation and
 * cleared by an otherwise empty rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class SignatureDialogBinding2 extends SignatureDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_dialog_signature_cancel, 1);
        viewIdMap.put(R.id.tv_dialog_sig_submit, 2);
        viewIdMap.put(R.id.signature_s_signature, 3);
        viewIdMap.put(R.id.img_dialog_signature_clean, 4);
    }

    public SignatureDialogBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four mapped IDs at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private SignatureDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: clean icon (slot 4), container (slot 0), pad
        // (slot 3), submit (slot 2), cancel (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // container is the root from slot 0, so this clears the root's layout marker tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
