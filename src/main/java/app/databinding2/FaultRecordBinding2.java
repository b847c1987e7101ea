/*
 * Wraps a fault record item layout whose eight text views are found by id and handed to the
 * DetailTextsBinding superclass, with no data variables bound. The constructor maps views into a
 * nine-slot array, clears the root tag and calls invalidateAll. After that, a bind pass only
 * clears the single dirty bit and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class FaultRecordBinding2 extends DetailTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // Slot 0 is the root LinearLayout, so the ids take slots 1 to 8 and mapBindings needs nine
        // entries.
        VIEWS_WITH_IDS.put(R.id.tv_number_item_pre_flight_check, 1);
        VIEWS_WITH_IDS.put(R.id.tv_promoter_item_pre_flight_check, 2);
        VIEWS_WITH_IDS.put(R.id.tv_machine_item_pre_flight_check, 3);
        VIEWS_WITH_IDS.put(R.id.tv_terminal_item_pre_flight_check, 4);
        VIEWS_WITH_IDS.put(R.id.tv_job_card_item_pre_flight_check, 5);
        VIEWS_WITH_IDS.put(R.id.tv_time_item_fault_record, 6);
        VIEWS_WITH_IDS.put(R.id.tv_status_one_item_fault_record, 7);
        VIEWS_WITH_IDS.put(R.id.tv_status_two_item_fault_record, 8);
    }

    private long      dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public FaultRecordBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, FaultRecordBinding2.INCLUDES, FaultRecordBinding2.VIEWS_WITH_IDS));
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

    private FaultRecordBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // The superclass takes the views in its own parameter order, not slot order: slot 5 comes
        // first and slot 6 last. Moving an id to another slot means changing the matching cast
        // here.
        super(bindingComponent, root, 0, (TextView)array[5], (TextView)array[3], (TextView)array[1], (TextView)array[2], (TextView)array[7], (TextView)array[8], (TextView)array[4], (TextView)array[6]);
        // -1 keeps hasPendingBindings true until invalidateAll sets 0x1 and a bind pass clears it.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }
}
