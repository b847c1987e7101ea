/*
 * Binds a selectable item layout made of a root RelativeLayout and one title TextView, with no
 * binding variables. The title is located by ID into slot 1 and the root fills slot 0.
 * executeBindings only clears the dirty flag set by invalidateAll, so the views keep whatever the
 * caller writes to them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cl.log.R;

public class SimpleTitleBinding extends AdapterSelectItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ID comes from LogViewIds, not R.id. The title is slot 1 and the root slot 0, so
        // mapBindings is sized 2.
        sViewsWithIds.put(R.id.title, 1);
    }

    private long dirtyFlags = -1;

    public SimpleTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SimpleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the title before the root.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        // selectRoot is the root from slot 0. Its binding tag is cleared before setRootTag tags it
        // for this binding.
        this.selectRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID is rejected.
        return false;
    }
}
