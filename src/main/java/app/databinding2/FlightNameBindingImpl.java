/*
 * Concrete binding for the flight-name screen. It maps eight slots, wraps the two included layouts
 * at slots 2 and 3 in their own bindings, and passes those plus four views to ContentBaseBinding.
 * The two LinearLayouts in slots 0 and 1 are kept privately; slot 1 has no VIEW_IDS entry, so
 * mapBindings finds it through its layout tag. No expressions exist, so a rebind only clears
 * mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class FlightNameBindingImpl extends ContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The include roots are registered by id, so they land in slots 2 and 3 as plain Views
        // rather than as included bindings, and the constructor wraps them afterwards.
        VIEW_IDS.put(R.id.commonTitle, 2);
        VIEW_IDS.put(R.id.table, 3);
        VIEW_IDS.put(R.id.ll_fligh_edname, 4);
        VIEW_IDS.put(R.id.ed_fgl_name, 5);
        VIEW_IDS.put(R.id.tv_load_flighlist, 6);
        VIEW_IDS.put(R.id.tv_add_request, 7);
    }

    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final LinearLayout llFlightName;
    private long mDirtyFlags = -1L;

    public FlightNameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private FlightNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing include yields null for that superclass field instead of a failed bind call.
        super(bindingComponent, root, 0
                , (CommonTitleBinding) (bindings[2] != null ? CommonTitleBinding.bind((View) bindings[2]) : null)
                , (EditText) bindings[5]
                , (LinearLayout) bindings[4]
                , (WeatherInfoBinding) (bindings[3] != null ? WeatherInfoBinding.bind((View) bindings[3]) : null)
                , (TextView) bindings[7]
                , (ImageView) bindings[6]
        );
        this.llFlightName = (LinearLayout) bindings[0];
        this.llFlightName.setTag(null);
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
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
            // Any non-zero value marks the binding dirty; executeBindings sets it back to zero.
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
