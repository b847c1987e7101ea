/*
 * Binds a camera screen whose layout holds one CustomCameraView under a RelativeLayout root, and
 * hands that view to CameraBaseBinding. mapBindings fills two slots: 0 is the root and 1 is the
 * camera view, found by its id. With no variables, the binding's only state is a dirty flag locked
 * on this. invalidateAll sets the flag, hasPendingBindings reports it and executeBindings clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class CustomCameraBinding extends CameraBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Uses slot index 1, so the slot count passed to mapBindings must be 2.
        viewIds.put(R.id.customCamera, 1);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public CustomCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private CustomCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be a CustomCameraView, or the cast throws.
        super(bindingComponent, root, 0
            , (com.hbzhou.open.flowcamera.CustomCameraView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
