/*
 * Binds a fly record detail layout that nests two included layouts and passes a FlyRecordBean down
 * to one of them. setFlyRecord stores the record and sets bit 0x4; executeBindings then forwards
 * the record to detailBinding and runs both child bindings. Changes reported by the children come
 * back through onFieldChange as bits 0x1 and 0x2, and invalidateAll uses bit 0x8.
 * hasPendingBindings and invalidateAll both reach into the two children, which keeps the parent
 * and its includes in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import com.brilator.views.sanhu.R;

public class FlyRecordBinding5 extends FlyRecordDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 holds two included layouts whose bindings land in slots 3 and 4 of
        // the mapped array; the constructor casts those slots to the two child binding types.
        sIncludes.setIncludes(1
                , new String[]{"logbook_typeregtime_layout", "detail_logbook_pilot_report_layout"}
                , new int[]{3, 4}, new int[]{R.layout.logbook_typeregtime_layout, R.layout.detail_logbook_pilot_report_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 2);
        sViewsWithIds.put(R.id.ry_fly_record, 5);
    }

    private final LinearLayout logbookDetailLayout;
    private final LinearLayout titleLayout;
    // Nonzero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public FlyRecordBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FlyRecordBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases handled in onFieldChange, one for each
        // included child binding.
        super(bindingComponent, root, 2
                , bindings[2] != null ? CommonTitleBarBinding.bind((View) bindings[2]) : null
                , (FlyRecordBinding3) bindings[3]
                , (AddFlyRecordBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Registering the children as contained bindings ties them to this binding, so their
        // rebind requests go through the parent.
        setContainedBinding(this.detailBinding);
        setContainedBinding(this.fragmentContainer);
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.logbookDetailLayout = (LinearLayout) bindings[1];
        this.logbookDetailLayout.setTag(null);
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
        if (this.detailBinding.hasPendingBindings()) {
            return true;
        }
        if (this.fragmentContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 8 passes the check against 0xc in executeBindings, so the current record
            // is pushed to detailBinding again: 8 & 0xc = 8.
            mDirtyFlags = 8;
        }
        this.detailBinding.invalidateAll();
        this.fragmentContainer.invalidateAll();
        requestRebind();
    }

    private boolean onLogbookTypeRegTimeChanged(FlyRecordBinding3 LogbookTypeRegTime, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLogbookPilotReportChanged(AddFlyRecordBinding logbookPilotReport,
                                                int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLogbookTypeRegTimeChanged((FlyRecordBinding3) object, fieldId);
            case 1:
                return onLogbookPilotReportChanged((AddFlyRecordBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlyRecordBean flyRecord = mFlyRecord;
        // Mask 0xc covers the record bit 0x4 and the invalidate bit 0x8. Child-change bits alone
        // do not resend the record; for example, flags 0x3 give 0x3 & 0xc = 0.
        if ((dirtyFlags & 0xcL) != 0) {
            this.detailBinding.setFlyRecord(flyRecord);
        }
        // The children run after the record is forwarded, so detailBinding sees the new value in
        // the same pass.
        executeBindingsOn(detailBinding);
        executeBindingsOn(fragmentContainer);
    }

    @Override
    public void setFlyRecord(FlyRecordBean FlyRecord) {
        this.mFlyRecord = FlyRecord;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.record, so callers can tell that any other variable does not
        // belong to this layout.
        if (BR.record == variableId) {
            setFlyRecord((FlyRecordBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
