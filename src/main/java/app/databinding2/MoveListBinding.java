/*
 * Holds the views of a layout with a title, a close icon and two RecyclerViews, and binds no data.
 * It declares no variables, registers no observables, and its executeBindings only clears the
 * dirty flags. Four views are found by id through viewsWithIds and passed to the superclass
 * constructor, and the scroll view is kept here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public class MoveListBinding extends FlyToolsManagerPopBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4 of the five-slot array, leaving slot 0 for the scroll
        // view.
        viewsWithIds.put(R.id.tv_name, 1);
        viewsWithIds.put(R.id.img_close, 2);
        viewsWithIds.put(R.id.recy_move, 3);
        viewsWithIds.put(R.id.recy_not_move, 4);
    }

    @NonNull
    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public MoveListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private MoveListBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Zero observable local fields, so onFieldChange never takes part in change tracking.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since executeBindings binds nothing. It only makes
            // hasPendingBindings report true until the next pass.
            mDirtyFlags = 1;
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
            // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
