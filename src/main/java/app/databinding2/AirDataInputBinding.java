/*
 * Concrete binding for an air-data input layout that has no variables or expressions. It only
 * locates nine views by ID and hands them to the ComputeSpeedBinding constructor, keeping the root
 * layout for itself. Its dirty flag exists so the runtime's rebind cycle has something to clear,
 * and each executeBindings pass just resets it to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class AirDataInputBinding extends ComputeSpeedBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the bindings array that mapBindings fills. Slot 0 is left
     * for the root, so et_qnh lands in slot 2 and reaches the superclass as its sixth view
     * argument.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.et_temperature, 1);
        viewIdMap.put(R.id.et_qnh, 2);
        viewIdMap.put(R.id.tv_qnh_hint, 3);
        viewIdMap.put(R.id.et_gps_height_m, 4);
        viewIdMap.put(R.id.et_gps_height_ft, 5);
        viewIdMap.put(R.id.et_fly_height_m, 6);
        viewIdMap.put(R.id.et_fly_height_ft, 7);
        viewIdMap.put(R.id.et_indicating_airspeed, 8);
        viewIdMap.put(R.id.et_real_airspeed, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AirDataInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private AirDataInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched, and the arguments follow the superclass parameter
        // order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; any nonzero value makes hasPendingBindings
                // report work until executeBindings clears it.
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
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }
}
