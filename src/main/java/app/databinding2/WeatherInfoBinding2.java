/*
 * Concrete binding for a form layout with a LinearLayout root, an included title bar and weather
 * fields such as wind, temperatures, pressure, cloud level and remark, all found by id. It passes
 * the views to FormContentBinding and holds no variables or expressions. The dirty flag only
 * tracks a pending rebind, which executeBindings clears without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class WeatherInfoBinding2 extends FormContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.name_layout, 2);
        sViewsWithIds.put(R.id.name, 3);
        // This id comes from the com.cl.log R class, not from the app's own; the layout's time
        // view must carry that id or slot 4 stays null.
        sViewsWithIds.put(com.cl.log.R.id.time, 4);
        sViewsWithIds.put(R.id.airport_name, 5);
        sViewsWithIds.put(R.id.wind_direction, 6);
        sViewsWithIds.put(R.id.wind_speed, 7);
        sViewsWithIds.put(R.id.air_temperature, 8);
        sViewsWithIds.put(R.id.temperature, 9);
        sViewsWithIds.put(R.id.field_pressure, 10);
        sViewsWithIds.put(R.id.csp, 11);
        sViewsWithIds.put(R.id.cloud_level, 12);
        sViewsWithIds.put(R.id.remark, 13);
    }

    private final LinearLayout rootLayout;

    // flag 0 (0x1L): invalidate all
    private long mDirtyFlags = -1L;
    public WeatherInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WeatherInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass parameters, not by slot number: slot 8,
        // air_temperature, goes first. Slot 1 is the included title bar, wrapped with
        // CommonTitleBinding.bind only when the view was found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (bindings[1] != null) ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root, the 14th slot beside the 13 ids above; it is kept here rather than
        // passed up.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; the layout declares no variables to set.
        return false;
    }
}
