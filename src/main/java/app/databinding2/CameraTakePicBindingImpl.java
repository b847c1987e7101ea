/*
 * Concrete binding for a camera layout that declares no data variables. It maps the inflated view
 * tree into a 12-slot array and hands the views to the CameraActivityBinding constructor, keeping
 * only a dirty flag of its own. Construction ends in invalidateAll, which marks the binding
 * pending and requests a rebind. executeBindings then just clears the flag, because there is
 * nothing to copy into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class CameraTakePicBindingImpl extends CameraActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 is the root and these IDs fill slots 1
     * to 11, which is why mapBindings is asked for 12 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds = viewsWithIds;
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.cameraSurfaceView, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.tv_lat, 4);
        sViewsWithIds.put(R.id.tv_lng, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_altitude, 7);
        sViewsWithIds.put(R.id.tv_accuracy, 8);
        sViewsWithIds.put(R.id.tv_bear, 9);
        sViewsWithIds.put(R.id.cs_takepic, 10);
        sViewsWithIds.put(R.id.bt_takepicture, 11);
    }

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout2;


    public CameraTakePicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array. The private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    private CameraTakePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included title bar, so it is wrapped with CommonTitleBarBinding.bind. If
        // that view is absent the superclass receives null instead of a binding. The remaining
        // slots are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (com.brilator.views.customview.CameraSurfaceView) bindings[2]
                , bindings[1] != null ? CommonTitleBarBinding.bind((android.view.View) bindings[1]): null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Local field count is 0, so no observable is registered and no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags under the lock, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
