/*
 * Binds a layout with a title row, a close icon, a list and a remark view to ItemResourcesBinding.
 * mapBindings fills five slots, and the constructor passes four of them to the base class, keeps
 * the root, and schedules a rebind through invalidateAll. On each rebind after invalidation,
 * executeBindings shows the remark view and resets its text. No variables can be set.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewVisibilityKt;

import com.example.comm.commonmodul.view.CustomRemorkView;
import com.example.myeventlibrary.R;

public class DynamicEventBindingImpl extends ItemResourcesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 come from ids and slot 0 is the root; slot 1, the remark view, is not
        // listed, so mapBindings locates it by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.recy_list, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DynamicEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DynamicEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[3], (LinearLayout) objects[2], (RecyclerView) objects[4], (CustomRemorkView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Clears the remark view's binding tag after mapping, as is done for the root.
        this.remarkView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is the only flag; both invalidateAll and the initial all-ones value set it, so the
        // first rebind always runs this block.
        long dirtyFlagsx = dirtyFlags & 1L;
        if (dirtyFlagsx != 0L) {
            // Passes a constant true, so the remark view is made visible on every rebind after
            // invalidation.
            ViewVisibilityKt.setVisibleIf(this.remarkView, Boolean.valueOf(true));
            this.remarkView.setRemarkText("");
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
