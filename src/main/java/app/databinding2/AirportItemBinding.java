/*
 * Binds a card item layout whose seven views are found once and passed to the superclass as
 * fields. It declares no variables and observes nothing, so a rebind only clears the dirty state.
 * The constructor maps the views, tags the root and then calls invalidateAll, which marks the
 * binding dirty and requests a rebind that executeBindings settles.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

public class AirportItemBinding extends CardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array that mapBindings fills; slot 0 is
        // the root and has no entry here, so the 7 passed below covers slots 0 to 6.
        sViewsWithIds.put(R.id.card_name, 1);
        sViewsWithIds.put(R.id.airport_iv, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_latlng, 4);
        sViewsWithIds.put(R.id.tv_airport_type, 5);
        sViewsWithIds.put(R.id.iv_no_vip, 6);
    }

    /**
     * All bits are set until executeBindings clears them, so hasPendingBindings is true from the
     * start; the constructor's invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = -1L;

    public AirportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AirportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the two images, card, root container and three text views in its
        // own parameter order, which is not slot order: slot 2 goes first and slot 3 last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
