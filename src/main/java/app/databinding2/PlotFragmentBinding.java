/*
 * Concrete binding for the plot screen layout, with no variables. mapBindings fills 15 slots, with
 * the root DrawerLayout at slot 0 and slots 1 to 14 taken from the id table. The private
 * constructor casts each slot to its view type, including the custom ImportView, MorePanel,
 * StatusBarView and TitleBarLayout. It passes them in the superclass order, then clears the root
 * tag and marks the binding dirty. executeBindings only clears the flag, because no expressions
 * are bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.views.ImportView;
import com.brilator.module.ui.plot.fragment.views.MorePanel;
import com.brilator.module.ui.plot.fragment.views.TitleBarLayout;
import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;

/**
 * <b>描述：</b>  <br/>
 * - MVVM View (DataBinding) <br/>
 * - 航图 <br/>
 *
 */
public class PlotFragmentBinding extends PlotMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // root_layout gets slot 1 and is an inner view, separate from the DrawerLayout root in
        // slot 0; every slot must stay below 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.chat_rv_layout, 5);
        sViewsWithIds.put(R.id.chat_rv, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.tv, 9);
        sViewsWithIds.put(R.id.import_view, 10);
        sViewsWithIds.put(R.id.menu_layout, 11);
        sViewsWithIds.put(R.id.more_view, 12);
        sViewsWithIds.put(R.id.rv_layout, 13);
        sViewsWithIds.put(R.id.menu_rv, 14);
    }
    // 脏标记
    private long mDirtyFlags = -1L;

    public PlotFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root plus the 14 mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind, which executeBindings resolves by clearing the flag.
                mDirtyFlags = 1L;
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
        return false;
    }

    private PlotFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot order; for example, it starts with
        // chat_rv from slot 6, then chat_rv_layout from slot 5, then the root from slot 0. A cast
        // that does not match the inflated view type throws ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (RelativeLayout) bindings[5],
                (DrawerLayout) bindings[0], (ConstraintLayout) bindings[7], (ImageView) bindings[8],
                (ImportView) bindings[10], (LinearLayout) bindings[11], (RecyclerView) bindings[14],
                (MorePanel) bindings[12], (LinearLayout) bindings[1], (RelativeLayout) bindings[13],
                (StatusBarView) bindings[3], (TitleBarLayout) bindings[4], (LinearLayout) bindings[2],
                (TextView) bindings[9]);
        // Only the root tag is cleared here, and setRootTag then ties this binding to root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected.
        return false;
    }
}
