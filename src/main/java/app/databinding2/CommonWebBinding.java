/*
 * Concrete WebContentBinding for a web content layout with no binding variables. The public
 * constructor has mapBindings collect three views, and the private constructor hands them to the
 * superclass, binding an included title bar when one is present. The dirty flag only records that
 * a rebind was requested; executeBindings has nothing to update and just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CommonWebBinding extends WebContentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.commonTitle, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.root_layout, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CommonWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private CommonWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar is bound only when mapBindings found a view for slot 1; otherwise the
        // superclass receives null in its place.
        super(bindingComponent, root, 0
            , bindings[1] != null ? CommonTitleBarBinding.bind((View) bindings[1]) : null
            , (WebView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);invalidateAll();
    }




    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
