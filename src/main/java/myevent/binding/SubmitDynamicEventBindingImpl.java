/*
 * Binds the submit-dynamic-event layout to ActivitySubmitDynamicEventBinding. mapBindings fills
 * five slots, and the constructor wraps the included title bar with CommonTitleBinding.bind and
 * passes the rest to the base class. Every rebind after invalidation shows the remark view and
 * resets its text. There are no variables or observed fields.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewVisibilityKt;

import com.example.comm.commonmodul.view.CustomRemorkView;
import com.example.myeventlibrary.R;

public class SubmitDynamicEventBindingImpl extends ActivitySubmitDynamicEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids and slot 0 is the root; the remark view in slot 1 is found by
        // its binding tag.
        sViewsWithIds.put(R.id.commonTitles, 2);
        sViewsWithIds.put(R.id.recy_list, 3);
        sViewsWithIds.put(R.id.bt_submit, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SubmitDynamicEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SubmitDynamicEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The view under id bt_submit, slot 4, becomes titleView. The title bar is bound only when
        // slot 2 holds a view, otherwise null is passed, and a title bar without one of its
        // children makes bind throw.
        super(bindingComponent, root, 0, (TextView) objects[4], objects[2] != null ? CommonTitleBinding.bind((View) objects[2]) : null, (RecyclerView) objects[3], (CustomRemorkView) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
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

        // Only bit 1 exists; both the initial all-ones value and invalidateAll set it, so the
        // first pass always updates the remark view.
        long dirtyFlagsx = dirtyFlags & 1L;
        if (dirtyFlagsx != 0L) {
            ViewVisibilityKt.setVisibleIf(this.remarkView, Boolean.valueOf(true));
            this.remarkView.setRemarkText("");
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
