/*
 * Maps a grid item's views by id into a five-slot array, passes four of them to GridItemBinding
 * and keeps the root RelativeLayout. No values are bound: the usual dirty-flag cycle still runs,
 * but each pass it schedules only clears the flags.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.R;

public class GridItemBindingImpl extends GridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views get slots 1 to 4 of the array that mapBindings fills; slot 0 is the root,
        // and the constructor casts each slot to the view type it expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 1);
        sViewsWithIds.put(R.id.iv_grid_item, 2);
        sViewsWithIds.put(R.id.iv_delete_grid_item, 3);
        sViewsWithIds.put(R.id.img_play, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public GridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest slot used, which is 4 for img_play.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag after mapping leaves it free for ordinary use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 only records that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings reports false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
