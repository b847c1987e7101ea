/*
 * Exposes the map view of a plotting layout through the FragmentPlottingMapBinding superclass,
 * without binding any data. mapBindings fills a two-slot array, with the RelativeLayout root in
 * slot 0 and the map view in slot 1. The private constructor clears the root tag and calls
 * invalidateAll. invalidateAll sets the single dirty bit, and the next bind pass clears it without
 * writing anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.garsarel.map.vtm.VtmEfbMapView;

public class MapBinding extends FragmentPlottingMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts     INCLUDES;
    @NonNull
    private static final SparseIntArray             VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // The view with this id must be a VtmEfbMapView, or the cast in the private constructor
        // fails.
        VIEWS_WITH_IDS.put(R.id.efbMapView, 1);
    }

    private long                              dirtyFlags;
    @NonNull
    private final RelativeLayout              rootLayout;

    public MapBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, MapBinding.INCLUDES, MapBinding.VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0x0L ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }

    private MapBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        super(bindingComponent, root, 0, (VtmEfbMapView)array[1]);
        // -1 keeps hasPendingBindings true until invalidateAll narrows the flags to 0x1 and a bind
        // pass clears them.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
