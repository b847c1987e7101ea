/*
 * Binds a menu row to a MapIcon held in the superclass's menuModel field. It passes an ImageView,
 * a RelativeLayout root and a label TextView to MenuItemBinding. Each pass whose flags include bit
 * 0x1 or 0x2 copies model.getLabel() into the label text. invalidateAll sets 0x2, and setVariable
 * accepts no ids, so a full invalidation is what refreshes the label. The dirty flags are read and
 * cleared under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cl.log.R;
import model.MapIcon;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemIconBinding extends MenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon is looked up by id and lands in slot 2 of the three-slot array. The root and
        // the label fill slots 0 and 1.
        sViewsWithIds.put(R.id.icon, 2);
    }

    /**
     * -1 sets every bit, so the first pass would take every branch even before invalidateAll
     * narrows the value to 2.
     */
    private long mDirtyFlags = -1;

    public ItemIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }

    private ItemIconBinding(@NonNull DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.itemLayout.setTag(null);
        this.labelText.setTag(null);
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
            // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full invalidation
            // rewrites the label.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change flagged while the
            // pass runs therefore sets a fresh bit and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapIcon model = menuModel;
        String modelLabel = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // If no model is set, modelLabel stays null and setText receives null, which leaves
            // the label showing no text.
            if (model != null) {
                // read model.label
                modelLabel = model.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, modelLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
