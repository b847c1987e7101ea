/*
 * Binds a layout with nine id-bearing views. mapBindings finds each view once and the constructor
 * passes them to PlotTitleBarBinding. The layout declares no variables or expressions, so the
 * single dirty bit only records that a requested pass has not run yet, and executeBindings never
 * touches a view. The constructor must end with invalidateAll so the first pass is scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class ChatFragmentBindingImpl extends PlotTitleBarBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id; slot 0 is left for the root.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.chat_rv_layout, 5);
        sViewsWithIds.put(R.id.chat_rv, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.tv, 9);
    }
    // views
    private final LinearLayout rootLayout;

    public ChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids above, so the count must rise if an id is
        // added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and each cast throws
        // ClassCastException if that view's type in the layout changes.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brilator.views.customview.StatusBarView) bindings[3]
            , (com.brilator.module.ui.plot.fragment.views.TitleBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The root is the one view the superclass does not take; its tag is cleared once it has
        // been found, and setRootTag records this binding on root so it can be looked up from the
        // view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with a single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing in this layout can be dirty on its own.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock the writers use keeps hasPendingBindings consistent
            // with a pass running on another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
