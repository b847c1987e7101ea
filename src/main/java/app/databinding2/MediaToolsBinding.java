/*
 * Binds a media tools layout whose views need no expressions. mapBindings fills a 6-slot array,
 * and the constructor wraps slot 1 in a CommonTitleBinding when it is present. The other slots go
 * to the superclass, with slot 0, a RelativeLayout, kept as the root. The dirty flag only marks
 * that the first pass is owed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MediaToolsBinding extends ShowMediaBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.commonTitle, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.recycle_media_tools, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.ll_media_data, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.iv_camera, 4);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.itemRequestPermissions, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;;

    public MediaToolsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MediaToolsBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Slot 1 becomes a nested title binding only when that view was found; otherwise the
        // superclass receives null for it.
        super(bindingComponent, root0,0
            , bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so a pass does nothing except mark the binding as up to date.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
