/*
 * Binds an item layout with a LinearLayout root to the six view fields of
 * AdapterScreenWeatherBinding, and declares no variables. mapBindings fills a 7-slot array: slot 0
 * is the root and slots 1–6 come from the id map. The private constructor then hands those views
 * to the superclass in the superclass's own parameter order. The single dirty bit is set by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class CollectItemBinding2 extends AdapterScreenWeatherBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img_left_icon, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.collect_layout, 3);
        viewIdMap.put(R.id.itemRootView, 4);
        viewIdMap.put(R.id.icon, 5);
        // Indices run from 1 to 6 so that, with the root at 0, they fit the array size of 7 used
        // below.
        viewIdMap.put(R.id.quantity, 6);
    }
    private final LinearLayout rootLayout;

    public CollectItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private CollectItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: the CardView is slot 3 (collect_layout) and the
        // RelativeLayout is slot 4 (itemRootView).
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // setRootTag below then replaces this cleared tag with a reference to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Nothing is bound; resetting the flags is all a rebind does, and it makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
