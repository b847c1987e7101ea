/*
 * Binds one FlyRecordBean to a list row of three text views showing the record's num, aircraft and
 * date-time. setFlyRecord stores the bean, sets dirty bit 0x1, notifies property listeners and
 * requests a rebind. executeBindings later copies the three values into the views in one pass. Bit
 * 0x2 stands for a full invalidation, and both bits lead to the same text update. The binding is
 * built from an array of root views, and the first root is the one given to the parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class ItemFlyRecordBindingImpl extends FlyRecordBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings places views only through the tags the layout gives them.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dateTimeText;
    private long dirtyFlags = -1L;

    /**
     * mapBindings searches every root and fills 4 slots: 0 the LinearLayout, 1 the date-time text,
     * and 2 and 3 the texts passed to the parent.
     */
    public ItemFlyRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includes, viewsWithIds));
    }

    private ItemFlyRecordBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0,
                (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.dateTimeText = (TextView) bindings[1];
        this.dateTimeText.setTag(null);
        // Tags every root with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; setFlyRecord uses 0x1, and executeBindings tests both
            // with the mask 0x3. For example, a new binding holds 0x2, a setFlyRecord before the
            // first run makes it 0x3, and after the run it is 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setFlyRecord(@Nullable FlyRecordBean FlyRecord) {
        this.flyRecord = FlyRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding about the change, then schedules
        // executeBindings instead of updating the views right away.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setFlyRecord during the update
            // marks a new rebind instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // flyRecord
        FlyRecordBean FlyRecord = this.flyRecord;
        java.lang.String flyRecordAircraft = null;
        java.lang.String flyRecordDateTime = null;
        java.lang.String flyRecordNum = null;

        // With a null bean the three strings stay null and are written to the views as null.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (FlyRecord != null) {
                // read flyRecord.aircraft
                flyRecordAircraft = FlyRecord.getAircraft();
                // read flyRecord.dateTime
                flyRecordDateTime = FlyRecord.getDateTime();
                // read flyRecord.num
                flyRecordNum = FlyRecord.getNum();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, flyRecordNum);
            TextViewBindingAdapter.setText(this.secondaryText, flyRecordAircraft);
            TextViewBindingAdapter.setText(this.dateTimeText, flyRecordDateTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the flyRecord variable is accepted; its value is cast to FlyRecordBean, so a
        // non-null object of another type throws ClassCastException.
        if (BR.flyRecord == variableId) {
            setFlyRecord((FlyRecordBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
