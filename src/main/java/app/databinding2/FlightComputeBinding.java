/*
 * Gathers the input fields of a flight computation layout into the FragmentComputeBias1Binding
 * superclass without binding any data to them. The fields cover air speed, course, variation,
 * wind, ground speed and drift angle. mapBindings fills a twelve-slot array with the root
 * LinearLayout in slot 0, and the private constructor casts each slot to its widget type.
 * invalidateAll and executeBindings only set and clear one dirty bit, so hasPendingBindings is
 * true only until the first bind pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.activity.compute.LastInputEditText;
import com.brilator.views.sanhu.R;

public class FlightComputeBinding extends FragmentComputeBias1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts     INCLUDES;
    @NonNull
    private static final SparseIntArray             VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // The view with this id is cast to LastInputEditText rather than EditText, so the layout
        // must declare that type here or the constructor's cast throws.
        VIEWS_WITH_IDS.put(R.id.et_air_speed, 1);
        VIEWS_WITH_IDS.put(R.id.et_air_speed_kt, 2);
        VIEWS_WITH_IDS.put(R.id.tv_course_get, 3);
        VIEWS_WITH_IDS.put(R.id.et_course, 4);
        VIEWS_WITH_IDS.put(R.id.et_variation, 5);
        VIEWS_WITH_IDS.put(R.id.et_wind_speed_m, 6);
        VIEWS_WITH_IDS.put(R.id.et_wind_speed_kt, 7);
        VIEWS_WITH_IDS.put(R.id.et_wind_direction, 8);
        VIEWS_WITH_IDS.put(R.id.et_ground_velocity, 9);
        VIEWS_WITH_IDS.put(R.id.et_ground_velocity_kt, 10);
        // Eleven ids plus the root make the twelve slots passed to mapBindings; adding an id means
        // raising that count.
        VIEWS_WITH_IDS.put(R.id.et_drift_angle, 11);
    }

    private long                              dirtyFlags;
    @NonNull
    private final LinearLayout                rootLayout;

    public FlightComputeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, FlightComputeBinding.INCLUDES, FlightComputeBinding.VIEWS_WITH_IDS));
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

    private FlightComputeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // Argument order differs from slot order: slot 11 (drift angle) is the fourth argument,
        // and slot 3, the only TextView, is the last.
        super(bindingComponent, root, 0, (LastInputEditText)array[1], (EditText)array[2], (EditText)array[4], (EditText)array[11], (EditText)array[9], (EditText)array[10], (EditText)array[5], (EditText)array[8], (EditText)array[7], (EditText)array[6], (TextView)array[3]);
        // -1 marks everything dirty until invalidateAll narrows it to 0x1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout declares none.
        return false;
    }
}
