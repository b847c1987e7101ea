/*
 * Concrete binding, with no bindable variables, for a layout made of an included title bar and a
 * fragment container. The constructor maps three slots, wraps the included title bar in its own
 * binding when that view exists, and passes both to the parent binding. executeBindings only
 * resets the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brilator.views.sanhu.R;

public class ToolbarFragmentContainerBinding extends LandingReportContainerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ToolbarFragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the toolbar and fragment container ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included title bar is bound with TitleBarBinding.bind only when slot 1 was found.
        // Otherwise the parent receives null, so code reading that nested binding must allow for
        // null.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until the next executeBindings pass resets the flags
            // to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
