/*
 * Wires the task page's 18 views into the fields of TaskFragmentBinding and tracks whether a
 * rebind is pending. The public constructor fills a 19-slot array with mapBindings, and the
 * private one casts each slot to its field type before calling invalidateAll. Slot 10 is an
 * included layout, so its view is wrapped in its own ProgressItemBinding instead of being passed
 * as it is. The page has no variables: setVariable refuses every id and executeBindings only
 * clears mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.BR;
import com.brilator.views.sanhu.R;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import com.brilator.views.customview.StatusBarView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the task page (fragment_task) by view id; no variables.
 */
public class RecordListBinding extends TaskFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot: slots 1 to 18, with slot 0 kept for the root, hence the size 19
     * below. A new view needs the next slot, 19, and a size of 20.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addRootView, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.listContainer, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.countText, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.emptyText, 9);
        sViewsWithIds.put(R.id.includedBar, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.statusBar, 13);
        sViewsWithIds.put(R.id.headerLayout, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.footerLayout, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.pager, 18);
    }

    /**
     * -1 marks a fresh binding as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds. Many slots share a type (TextView at
        // 3, 6, 7 and 9; LinearLayout at 5, 11, 14 and 16), so renumbering the ids without
        // reordering the casts would bind the wrong views without any error. Slot 10 becomes a
        // ProgressItemBinding when mapBindings found a view there and null otherwise, so the base
        // field for the included bar can be null.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (CardView) bindings[8]
            , (TextView) bindings[9]
            , (bindings[10] != null) ? ProgressItemBinding.bind((View) bindings[10]) : null
            , (LinearLayout) bindings[11]
            , (SmartRefreshLayout) bindings[12]
            , (StatusBarView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TabLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (View) bindings[17]
            , (ViewPager2) bindings[18]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field and the root tag are set, marking the binding dirty and
        // requesting its first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so no id is accepted.
        return false;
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
        synchronized (this) {
            // Data is not bound to any view, so a rebind only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
