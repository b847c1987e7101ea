/*
 * Binds the web view dialog layout, which has no binding variables. mapBindings finds eight views
 * by ID into slots 1 to 8, and the title bar include in slot 1 is wrapped with
 * CommonTitleBarBinding.bind. After construction, executeBindings only clears the dirty flag, so
 * the web view, the buttons and the other views are driven entirely by the calling code.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class WebContainerBinding extends WebviewDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.type, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.itemNoNet, 4);
        sViewsWithIds.put(R.id.bt_freshen, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.myWebView, 7);
        sViewsWithIds.put(R.id.bt_settings, 8);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public WebContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 is the root in slot 0 plus the eight ID slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing title view yields a null title bar binding rather than an exception. If the
        // title view is present, bind throws a NullPointerException when any of its own children
        // is absent.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[8], (CardView) bindings[6], bindings[1] != null ? CommonTitleBarBinding.bind((View) bindings[1]) : null, (TextView) bindings[4], (LinearLayout) bindings[3], (WebView) bindings[7], (View) bindings[2]);
        // The root is kept here to clear its binding tag. The superclass receives the individual
        // views instead.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
