/*
 * Binds a search screen layout that has no data variables. The constructor collects eight view
 * slots, binds the included title through CommonTitleBinding and passes the views to the base
 * class. executeBindings does nothing but clear the dirty flags. As a result, hasPendingBindings
 * returns true only until the pass scheduled by the constructor's invalidateAll has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class AirportSearchBinding extends SearchRefreshBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * All seven child views are found by id and given slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.commonTitle, 1);
        viewsWithIds.put(R.id.airport_layout, 2);
        viewsWithIds.put(R.id.et_search_keyword, 3);
        viewsWithIds.put(R.id.search, 4);
        viewsWithIds.put(R.id.smartRefreshLayout, 5);
        viewsWithIds.put(R.id.rv, 6);
        viewsWithIds.put(R.id.ll_imgnull_data, 7);
    }
    private final LinearLayout rootLayout;

    public AirportSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private AirportSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding marker after the slots have been collected.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables whose changes need separate
                // tracking.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives data, so clearing the flags is the whole pass and ends the pending
            // state.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
