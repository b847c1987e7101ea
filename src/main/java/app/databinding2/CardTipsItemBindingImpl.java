/*
 * Concrete binding for a card layout with a title, close icon, list and tips row. It locates seven
 * views by slot and hands them to DialogChartListBinding, which owns them as fields. The layout
 * has no binding expressions, so the dirty flag only records whether a rebind is outstanding:
 * invalidateAll marks it, requestRebind schedules executeBindings, and executeBindings just clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

public class CardTipsItemBindingImpl extends DialogChartListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and needs no
        // entry here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.itemTitle, 1);
        VIEW_IDS.put(R.id.itemIVClose, 2);
        VIEW_IDS.put(R.id.itemRV, 3);
        VIEW_IDS.put(R.id.itemTipsRootView, 4);
        VIEW_IDS.put(R.id.itemIVTips, 5);
        VIEW_IDS.put(R.id.itemTVTips, 6);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CardTipsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to slots 0 to 6, matching the highest slot in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private CardTipsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
        );
        // chartCard is the superclass field taken from slot 0.
        this.chartCard.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
