/*
 * Binds a flight-record details screen that wraps an included logbook layout, and forwards its
 * fragment and record variables into that included binding. setFragment() and setAddFlyRecord()
 * store a value, set a dirty bit and request a rebind. executeBindings() snapshots and clears the
 * bits, passes whichever values changed to the included binding, then runs that binding's pass
 * right away. Changes inside the observed record field and the included binding arrive through
 * onFieldChange() and set their own bits, while taps on the upload button and the content layout
 * reach onItemClick() through two indexed listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;
import com.brilator.views.sanhu.R;

public class FlyRecordDetailsBinding3 extends FlyRecordContentBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 6 matches the bindings array size passed to I. The include under index 1
        // (recordContainer) puts logbook_layout at index 4, the slot cast to FlyRecordDetailsBinding
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"logbook_layout"},
                new int[]{4},
                new int[]{R.layout.logbook_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the list view is looked up by id, and it lands in slot 5.
        sViewsWithIds.put(R.id.itemFlightRecordRV, 5);
    }

    private final NestedScrollView scrollView;
    private final LinearLayout recordContainer;
    private final View.OnClickListener uploadClickListener;
    private final View.OnClickListener addRecordClickListener;

    private long mDirtyFlags = -1;

    public FlyRecordDetailsBinding3(DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 6 is the slot count, covering slots 0 to 5 as cast in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FlyRecordDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 is addFlyRecord and id 1 is the included logbook binding, matching
        // the cases in onFieldChange().
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                , (FlyRecordDetailsBinding) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (RelativeLayout) bindings[2]
        );
        // Registers this binding as the container of the included one, so a rebind the included
        // binding requests is forwarded here rather than scheduled on its own.
        setContainedBinding(includedBinding);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.recordContainer = (android.widget.LinearLayout) bindings[1];
        this.recordContainer.setTag(null);
        this.button.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Index 2 routes button taps to the upload case in onItemClick and index 1 routes
        // content-layout taps to the add case.
        this.uploadClickListener = new IndexedClickListener(this, 2);
        this.addRecordClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked too, since its pass runs as part of this binding's pass.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidateAll() bit; 0x8 is never used. Both the 0x11 and 0x14 masks include it, so
            // the first pass passes the fragment and the record to the included binding.
            mDirtyFlags = 0x10L;
        }
        // Marks the included binding dirty as well, so executeBindingsOn() at the end of the next
        // pass rewrites all of it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecord((ObservableField<AddFlyRecordBean>) object, fieldId);
            case 1:
                return onChangeLogbookBinding((FlyRecordDetailsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecord(ObservableField<AddFlyRecordBean> record, int fieldId) {
        // ObservableField.set() notifies with field id 0, so replacing the record's value sets 0x1
        // and the next pass forwards the field again; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogbookBinding(FlyRecordDetailsBinding LogbookBinding, int fieldId) {
        // Sets 0x2, which no mask in executeBindings() tests; it only keeps hasPendingBindings()
        // true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int intValue, View view) {
        switch (intValue) {
            case 1: {
                FlyRecordDetailsFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.addFlyRecord();
                }
                break;
            }
            case 2: {
                FlyRecordDetailsFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.uploadFlyRecordPre(2);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so a setter that runs during
            // the pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FlyRecordDetailsFragment fragment = this.fragment;
        androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> addFlyRecord = this.addFlyRecord;
        FlyRecordDetailsBinding logbookBinding = this.includedBinding;

        if ((dirtyFlags & 0x11L) != 0 && addFlyRecord != null) {
            // read addFlyRecord.get()
            addFlyRecord.get();
        }
        // 0x14 is 0x4 (fragment) OR 0x10 (the invalidateAll() bit).
        if ((dirtyFlags & 0x14L) != 0) {
            // On the first pass the 0x10 bit forwards the fragment even if setFragment() was never
            // called, in which case null is passed.
            logbookBinding.setFragment(fragment);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Forwards the field object itself, not its current value, whenever the field is
            // replaced or its value changes (0x1) and on the first pass.
            logbookBinding.setFlyRecord(addFlyRecord);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached once, on the invalidateAll() pass; they read the fragment at
            // tap time, so later setFragment() calls need no reattach.
            this.button.setOnClickListener(this.uploadClickListener);
            this.contentLayout.setOnClickListener(this.addRecordClickListener);
        }

        // Runs the included binding's pass now, so values forwarded above reach its views within
        // this same pass.
        ViewDataBinding.executeBindingsOn(logbookBinding);
    }

    @Override
    public void setLoading(boolean Loading) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and
        // executeBindings() never reads it.
        this.loading = Loading;
    }

    @Override
    public void setFragment(@Nullable FlyRecordDetailsFragment Fragment) {
        // The 0x4 bit forwards the fragment to the included binding in executeBindings(). onItemClick reads this
        // field when the click fires.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setAddFlyRecord(@Nullable androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> AddFlyRecord) {
        updateRegistration(0, AddFlyRecord);
        this.addFlyRecord = AddFlyRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): addFlyRecord
        flag 1 (0x2L): logbookBinding
        flag 2 (0x4L): fragment
        flag 3 (0x10L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the three variables this binding takes and false for any other id, so a
        // caller can tell whether the layout declares it.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.host == variableId) {
            setFragment((FlyRecordDetailsFragment) variable);
        } else if (BR.item == variableId) {
            setAddFlyRecord((androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
