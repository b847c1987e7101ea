/*
 * Wires the obstacle detail layout's container, image and thirteen text rows to typed fields, with
 * no variables to bind. The id table assigns slots 1 to 15, and mapBindings fills a sixteen-slot
 * array with slot 0 for the root. The private constructor casts each slot in order before handing
 * the views to the parent. The only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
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

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the obstacle detail rows (obstacle_detail) by view id; no variables.
 */
public class ObstacleInfoBindingImpl extends ObstacleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot. Slots 3 to 15 are all TextViews, so reordering
        // text ids here changes which field each view lands in without any cast error.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.textFirst, 3);
        sViewsWithIds.put(R.id.textSecond, 4);
        sViewsWithIds.put(R.id.textThird, 5);
        sViewsWithIds.put(R.id.textFourth, 6);
        sViewsWithIds.put(R.id.textFifth, 7);
        sViewsWithIds.put(R.id.textSixth, 8);
        sViewsWithIds.put(R.id.textSeventh, 9);
        sViewsWithIds.put(R.id.textEighth, 10);
        sViewsWithIds.put(R.id.textNinth, 11);
        sViewsWithIds.put(R.id.textTenth, 12);
        sViewsWithIds.put(R.id.textEleventh, 13);
        sViewsWithIds.put(R.id.textTwelfth, 14);
        sViewsWithIds.put(R.id.textThirteenth, 15);
    }

    /**
     * Non-zero means pending; -1 covers the time before invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public ObstacleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is fifteen mapped ids plus the root; an id not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ObstacleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Clears the root's layout tag first, then setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because there are no variables.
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
        // 0 observable fields were registered, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
