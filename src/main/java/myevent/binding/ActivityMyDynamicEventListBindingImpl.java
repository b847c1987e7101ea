/*
 * Concrete binding for the dynamic event list layout. The constructor has mapBindings collect six
 * views into an array indexed by the numbers in sViewsWithIds, with the root in slot 0, and hands
 * them to the parent constructor. The layout has no variables or observed fields, so running the
 * bindings only clears the dirty flag.
 */
package myevent.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.R;

@SuppressLint({"UnsafeOptInUsageError", "RestrictedApi"})
public class ActivityMyDynamicEventListBindingImpl extends ActivityMyDynamicEventListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is reserved for the root, which is
        // passed on as contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.statusBarView, 2);
        sViewsWithIds.put(R.id.commonTitleIVBack, 3);
        sViewsWithIds.put(R.id.smart_refresh, 4);
        sViewsWithIds.put(R.id.recy_list, 5);
    }

    public ActivityMyDynamicEventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyDynamicEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; swapping
        // two entries would bind the wrong views without any error for same-typed ones.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.example.comm.commonmodul.view.StatusBarView) bindings[2]
            );
        // Clears the root's build-time tag; setRootTag then tags the root with this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so this reports pending work until the first
        // executeBindings; the constructor's invalidateAll narrows it to 0x1.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write to the views, so binding amounts to clearing the flag that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
