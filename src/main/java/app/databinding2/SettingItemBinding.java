/*
 * Concrete binding for a settings item layout with no bindable variables. It maps five views, with
 * the root LinearLayout itself becoming the parent's content layout, and marks itself dirty so
 * that one rebind pass runs. executeBindings has no expressions to evaluate and only resets the
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class SettingItemBinding extends ItemPlotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemIVType, 1);
        sViewsWithIds.put(R.id.itemTVTitle, 2);
        sViewsWithIds.put(R.id.itemIVArrow, 3);
        sViewsWithIds.put(R.id.itemDivider, 4);
    }

    private long dirtyFlags = -1L;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at index 0 plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the LinearLayout argument, so contentLayout and the root
        // view are the same object.
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clears the binding tag used to find the root, before setRootTag stores this binding on
        // that same view.
        this.contentLayout.setTag(null);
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
            // Any non-zero value is enough, since executeBindings ignores which bits are set and
            // just resets them.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
