/*
 * Concrete binding, with no bindable variables, for a layout holding a search edit text, a refresh
 * layout, a recycler view, an empty-data view and a side bar. It finds nine views by tag and id
 * and passes eight of them to the parent binding's constructor. Because there are no expressions,
 * executeBindings only clears the dirty state, and setVariable recognises no variable id.
 * invalidateAll and hasPendingBindings share one long, guarded by the instance lock, to track
 * pending rebinds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.customview.ClearEditText;
import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.wavesidebar.WaveSideBar;

public class SearchTreatmentBinding2 extends FragmentNavigableAirportBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers are indexes into the array that mapBindings returns. Slot 0 is the root, found
     * by its tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.filter_edit, 2);
        sViewsWithIds.put(R.id.btn_search_treatment, 3);
        sViewsWithIds.put(R.id.swipe_navigable_airport, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.ll_imgnull_data, 6);
        sViewsWithIds.put(R.id.tv_imgnull_data, 7);
        sViewsWithIds.put(R.id.sideBar, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SearchTreatmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: the root slot plus the eight id slots registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchTreatmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to match the parent's parameter order; for example, slot 3 goes
        // first and slot 1 fourth. Each cast depends on the id in that slot naming a view of the
        // listed type.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ClearEditText) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (WaveSideBar) bindings[8], (SmartRefreshLayout) bindings[4], (TextView) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root, before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings report true until the scheduled
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call reports that the variable was not set.
        return false;
    }
}
