/*
 * Binds the record list item layout, which has no binding variables. The root and the two text
 * views are located once at construction, and nothing in this class writes to them. The dirty-flag
 * cycle still runs, so the data binding framework sees a pending rebind after construction and
 * after invalidateAll, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

@SuppressWarnings("unchecked")
public class ItemRecordBinding extends MyweatherRecItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 1 and 2 of the bindings array. With the root in slot 0, that is why
        // mapBindings is asked for 3 entries.
        sViewsWithIds.put(R.id.tv_recname, 1);
        sViewsWithIds.put(R.id.tv_create_time, 2);
    }
    private long mDirtyFlags = -1L;
    public ItemRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in its own order, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // navigableTitleLayout is the root from slot 0. Its binding tag is cleared before
        // setRootTag tags it for this binding.
        this.navigableTitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        // mDirtyFlags  state 解释：
        //      当mDirtyFlags != 0 时 view 需要刷洗
        //      当mDirtyFlags ==0  view dont 需要刷洗
         synchronized(this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
