/*
 * Binds a pre-flight check fault list item holding a banner view and two text views, with no
 * expressions to evaluate. mapBindings fills a 4-slot array. The private constructor passes slots
 * 2, 3 and 1 to the superclass in its parameter order and keeps slot 0 as the LinearLayout root.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PreFlightCheckFaultItemBinding extends BannerBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_location_item_pre_flight_check_fault, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.banner_item_pre_flight_check_fault, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_describe_item_pre_flight_check_fault, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;;

    public PreFlightCheckFaultItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreFlightCheckFaultItemBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0,0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root0);
        // Leaves dirtyFlags at 0x1 and requests a pass, which only clears it again.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so every id is rejected with false.
        return false;
    }
}
