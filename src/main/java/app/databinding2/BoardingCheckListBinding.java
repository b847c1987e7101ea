/*
 * Binds a list screen made of a title, a SmartRefreshLayout and a RecyclerView, none of them fed
 * by data variables. The constructor maps four view slots, binds the included title through
 * CommonTitleBinding and passes the rest to the base class. executeBindings then only clears the
 * dirty flags that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class BoardingCheckListBinding extends StudentBoardingCheckListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id. mapBindings is told there are four slots, with slot 0 for
        // the root.
        viewsWithIds.put(R.id.commonTitle, 1);
        viewsWithIds.put(R.id.swipe_student_boarding_check_list, 2);
        viewsWithIds.put(R.id.rv_student_boarding_check_list, 3);
    }
    private final LinearLayout rootLayout;

    public BoardingCheckListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private BoardingCheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from creation, because the flags start at -1, until the first executeBindings
            // clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Schedules the single pass this binding needs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; the pass exists only to reset the flags.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id returns false.
        return false;
    }
}
