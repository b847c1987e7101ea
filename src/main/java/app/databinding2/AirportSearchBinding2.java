/*
 * Binds the views of an airport search screen to the fields of FragmentCivilAirportBinding, and it
 * binds no data of its own. The public constructor scans the root once with mapBindings to fill
 * nine view slots. It passes the eight child views up to the superclass in a fixed order and keeps
 * slot 0 as the root layout. The only state is dirtyFlags, guarded by a lock on this:
 * invalidateAll raises it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class AirportSearchBinding2 extends FragmentCivilAirportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Maps each layout id to the slot index that mapBindings fills. Slot 0 is the root, so the
        // ids start at 1, and the slot count passed below must be larger than the highest index.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_search, 1);
        viewIds.put(R.id.filter_edit, 2);
        viewIds.put(R.id.btn_search_treatment, 3);
        viewIds.put(R.id.swipe_clvilaition_airport, 4);
        viewIds.put(R.id.rv, 5);
        viewIds.put(R.id.ll_imgnull_data, 6);
        viewIds.put(R.id.tv_imgnull_data, 7);
        viewIds.put(R.id.sideBar, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public AirportSearchBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root slot plus the eight id slots. The filled array goes to the
        // private constructor, so the view tree is scanned only once.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private AirportSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view type found at that slot. A different view type under that id
        // in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.brilator.views.customview.ClearEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.xp.wavesidebar.WaveSideBar) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending work, and 0x1 is the only bit this class
                // uses.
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
            // There are no variables to apply, so executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is reported as unhandled.
        return false;
    }
}
