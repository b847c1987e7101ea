/*
 * Concrete MoreAskMessageDialogBinding that finds ten views by id, plus the root LinearLayout, and
 * hands them to the parent constructor. It declares no variables and observes nothing, so
 * executeBindings only clears the dirty flag and the views are driven by whoever holds the
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public class CheckItemBinding extends MoreAskMessageDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids use slots 1 to 10.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.itemIVTop, 1);
        viewsWithIds.put(R.id.itemTitle, 2);
        viewsWithIds.put(R.id.itemContent, 3);
        viewsWithIds.put(R.id.cb_is, 4);
        viewsWithIds.put(R.id.itemMultipleButtons, 5);
        viewsWithIds.put(R.id.itemButtonCancel, 6);
        viewsWithIds.put(R.id.itemButtonSubmit, 7);
        viewsWithIds.put(R.id.itemSingleButtonRootView, 8);
        viewsWithIds.put(R.id.itemSingleButton, 9);
        viewsWithIds.put(R.id.itemTVTips, 10);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: the root in slot 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its view by slot index, so the static map and the parent's parameter
        // order must change together. The count of 0 local fields matches the fact that nothing is
        // observed.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (TextView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[5], (MaterialButton) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here. Clearing the flag is the only effect, and it makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _oldValue, int fieldId) {
        // Returns false because no observable is ever registered with this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setting any layout variable on this binding does
        // nothing and reports false.
        return false;
    }
}
