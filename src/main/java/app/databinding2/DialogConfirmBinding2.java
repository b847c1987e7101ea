package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.brilator.views.sanhu.R;

/**
 * Binding with no variables. It holds four TextViews found by id and a ConstraintLayout root, and
 * has no expressions to evaluate.
 */
public class DialogConfirmBinding2 extends PrivacyDialogBinding {

    private static final i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg1, 1);
        sViewsWithIds.put(R.id.tv_msg2, 2);
        sViewsWithIds.put(R.id.tv_no, 3);
        sViewsWithIds.put(R.id.tv_yes, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // end views

    private long mDirtyFlags = -1;

    public DialogConfirmBinding2(f_2 bindingComponent,
                                 @NonNull View root) {
        // 5 is the bindings array size: the root at index 0 plus indexes 1 to 4 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.I(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogConfirmBinding2(f_2 bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so L() has no ids to dispatch and always returns false.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a0(root);
        E();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void E() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        T();
    }

    @Override
    protected boolean L(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void n() {
        // With nothing to bind, the pass only clears the flags, so C() returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    */
}
