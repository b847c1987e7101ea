/*
 * Binds one FlyRecordBean to six TextViews of a list row. All seven view slots come from binding
 * tags. Four views go to the base class, and the root plus two more text views are kept here.
 * setFlyRecord, or setVariable with BR.item, stores the record, sets bit 0x2 and requests a
 * rebind. executeBindings then copies six string getters into the views, and leaves them empty
 * when no record is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FlyRecordItemBinding extends FlyRecordBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // No id-mapped views: every slot in the row carries a binding tag.
        viewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    /**
     * One of two text views bound here that the base class does not receive.
     */
    private final TextView userText;
    private final TextView numberText;

    public FlyRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in 0, the base class views in 1, 2, 3 and 6, and userText and
        // numberText in 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private FlyRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userText = (android.widget.TextView) bindings[4];
        this.userText.setTag(null);
        this.numberText = (android.widget.TextView) bindings[5];
        this.numberText.setTag(null);
        this.taskNameView.setTag(null);
        this.informModeView.setTag(null);
        this.statusView.setTag(null);
        this.issueDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask, so this forces all six texts to be refreshed.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(com.brilator.module.ui.flyrecord.FlyRecordAdapter Adapter) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.adapter = Adapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags under the lock, so a concurrent setFlyRecord marks
            // the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String flyRecordAircraft = null;
        java.lang.String flyRecordLogbookNo = null;
        java.lang.String flyRecordNum = null;
        java.lang.String flyRecordCreateTime = null;
        // Read into a local once, so every getter in this pass reads the same record.
        com.brilator.module.di.persistence.flyrecord.FlyRecordBean flyRecord = this.flyRecord;
        java.lang.String flyRecordBeforeFlyUser = null;
        java.lang.String flyRecordBeforeFlyNumber = null;

        // Bit 0x2 from setFlyRecord or 0x4 from invalidateAll causes a full re-read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all six strings stay null, so every view is cleared.
                if (flyRecord != null) {
                    // read flyRecord.aircraft
                    flyRecordAircraft = flyRecord.getAircraft();
                    // read flyRecord.logbookNo
                    flyRecordLogbookNo = flyRecord.getLogbookNo();
                    // read flyRecord.num
                    flyRecordNum = flyRecord.getNum();
                    // read flyRecord.createTime
                    flyRecordCreateTime = flyRecord.getCreateTime();
                    // read flyRecord.beforeFlyUser
                    flyRecordBeforeFlyUser = flyRecord.getBeforeFlyUser();
                    // read flyRecord.beforeFlyNumber
                    flyRecordBeforeFlyNumber = flyRecord.getBeforeFlyNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a record with num "A1" and aircraft "B2" puts "A1" in taskNameView and "B2"
            // in informModeView. Views whose text is unchanged are not reset.
            TextViewBindingAdapter.setText(this.userText, flyRecordBeforeFlyUser);
            TextViewBindingAdapter.setText(this.numberText, flyRecordBeforeFlyNumber);
            TextViewBindingAdapter.setText(this.taskNameView, flyRecordNum);
            TextViewBindingAdapter.setText(this.informModeView, flyRecordAircraft);
            TextViewBindingAdapter.setText(this.statusView, flyRecordLogbookNo);
            TextViewBindingAdapter.setText(this.issueDateView, flyRecordCreateTime);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public void setFlyRecord(com.brilator.module.di.persistence.flyrecord.FlyRecordBean flyRecord) {
        this.flyRecord = flyRecord;
        synchronized(this) {
            // OR keeps any pending bits, and 0x2 alone makes executeBindings re-read every getter.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        // Schedules rather than runs the binding, so repeated sets before the next frame are
        // handled in one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.adapter and BR.item are accepted; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((com.brilator.module.ui.flyrecord.FlyRecordAdapter) variable);
        } else if (BR.item == variableId) {
            setFlyRecord((com.brilator.module.di.persistence.flyrecord.FlyRecordBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
