/*
 * Concrete binding for a screen made of a title bar, a refresh container and a list, with no bound
 * variables. The public constructor runs mapBindings over the root to collect the views into an
 * array indexed as viewsWithIds assigns. The private constructor then passes those views to the
 * parent constructor and tags the root with this binding. Each rebind only clears the dirty flag,
 * because there are no expressions to evaluate.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFlyRecordBinding extends FlyRecordFragmentBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at 1
     * and mapBindings is asked for 4 slots.
     */
    @Nullable private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.commonTitle, 1);
        viewsWithIds.put(R.id.swipe_fly_record, 2);
        viewsWithIds.put(R.id.ry_fly_record, 3);
    }

    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to the single bit 1.
     */
    private long dirtyFlags = -1L;

    public FragmentFlyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FragmentFlyRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title slot is null-checked before CommonTitleBinding.bind, so a layout without that
        // id yields a null title binding instead of a crash.
        super(bindingComponent, root, 0,
                (bindings[1] != null) ? CommonTitleBinding.bind((View) bindings[1]) : null,
                (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view, so the root carries no
        // stale marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a run only marks the binding clean for hasPendingBindings.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
