/*
 * Resolves the views of a help page layout (a title bar, a container, a text view, a button and a
 * WebView) and passes them to FragmentHelpBinding; it binds no data. The constructor maps six
 * slots by resource id and keeps slot 0, the root ConstraintLayout. It wraps slot 1 with
 * CommonTitleBinding.bind when that view exists. invalidateAll sets the single mask bit, and
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Passes the views to FragmentHelpBinding in that constructor's own parameter order rather than in
 * slot order.
 */
public class WebPageBinding extends FragmentHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.itemNoNet, 3);
        sViewsWithIds.put(R.id.bt_freshen, 4);
        sViewsWithIds.put(R.id.myWebView, 5);
    }


    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the title bar slot is missing, the superclass receives null instead of a binding.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a bind as pending, so hasPendingBindings stays true
                // until the next executeBindings.
                this.mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }
}
