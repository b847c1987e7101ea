/*
 * Two-way binds the before-oil and after-oil texts of the first log book entry of an observable
 * fly record to two EditTexts. Setting the record registers it for change callbacks, marks bit 0x1
 * and requests a rebind. executeBindings walks record, entry list and first entry with null checks
 * and writes both texts; on a full invalidate, bit 0x4, it also installs text watchers. Each
 * watcher calls an InverseBindingListener that walks the same path and stores the edited text back
 * into the entry, so edits reach the bean without touching the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

import java.util.List;

public class FlyRecordOilBinding extends AddFlyRecordBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids and no includes: the four views come from slots 0 to 3 that mapBindings fills for
     * this layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final EditText etBeforeOil;
    private final EditText etAfterOil;
    // writes the edited text back into the first log book entry
    private InverseBindingListener beforeOilListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            AddFlyRecordBean flyRecordGet = null;
            List<AddFlyRecordBean.FlyLogbookInfosBean> flyRecordGetFlyLogbookInfos = null;
            ObservableField<AddFlyRecordBean> flyRecord = FlyRecordOilBinding.this.flyRecord;
            String etBeforeOilGetText = null;
            AddFlyRecordBean.FlyLogbookInfosBean flyRecordGetFlyLogbookInfosItem = null;
            AddFlyRecordBean.FlyLogbookInfosBean flyRecordGetFlyLogbookInfosItemJavaLangObjectNull = null;
            // The text is read first; if any link of the chain below is null, the text is dropped
            // and nothing is stored.
            etBeforeOilGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBeforeOil);

            if ((flyRecord) != (null)) {
                flyRecordGet = flyRecord.get();
            }
            if ((flyRecordGet) != (null)) {
                flyRecordGetFlyLogbookInfos = flyRecordGet.getFlyLogbookInfos();
            }
            if ((flyRecordGetFlyLogbookInfos) != (null)) {
                // Expects at least one entry, since get(0) on an empty list throws
                // IndexOutOfBoundsException.
                flyRecordGetFlyLogbookInfosItem = flyRecordGetFlyLogbookInfos.get(0);
            }
            flyRecordGetFlyLogbookInfosItemJavaLangObjectNull = (flyRecordGetFlyLogbookInfosItem);

            if ((flyRecordGetFlyLogbookInfosItemJavaLangObjectNull) != (null)) {


                flyRecordGetFlyLogbookInfosItem.setBeforeOil(((String) (etBeforeOilGetText)));
            }
        }

    };
    /**
     * Same walk as beforeOilListener, but the text is stored as the after-oil value.
     */
    private InverseBindingListener afterOilListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            AddFlyRecordBean flyRecordGet = null;
            List<AddFlyRecordBean.FlyLogbookInfosBean> flyRecordGetFlyLogbookInfos = null;
            ObservableField<AddFlyRecordBean> flyRecord = FlyRecordOilBinding.this.flyRecord;
            String etAfterOilGetText = null;
            AddFlyRecordBean.FlyLogbookInfosBean flyRecordGetFlyLogbookInfosItem = null;
            AddFlyRecordBean.FlyLogbookInfosBean flyRecordGetFlyLogbookInfosItemJavaLangObjectNull = null;
            etAfterOilGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAfterOil);

            if ((flyRecord) != (null)) {
                flyRecordGet = flyRecord.get();
            }
            if ((flyRecordGet) != (null)) {
                flyRecordGetFlyLogbookInfos = flyRecordGet.getFlyLogbookInfos();
            }
            if ((flyRecordGetFlyLogbookInfos) != (null)) {
                flyRecordGetFlyLogbookInfosItem = flyRecordGetFlyLogbookInfos.get(0);
            }
            flyRecordGetFlyLogbookInfosItemJavaLangObjectNull = (flyRecordGetFlyLogbookInfosItem);

            if ((flyRecordGetFlyLogbookInfosItemJavaLangObjectNull) != (null)) {


                flyRecordGetFlyLogbookInfosItem.setAfterOil(((String) (etAfterOilGetText)));
            }
        }

    };

    /**
     * The constructor's invalidateAll replaces this with 4, the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * root is an array of top-level views; mapBindings and setRootTag receive all of them, while
     * the superclass gets only the first.
     */
    public FlyRecordOilBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FlyRecordOilBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
                , 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.etBeforeOil = (EditText) bindings[2];
        this.etBeforeOil.setTag(null);
        this.etAfterOil = (EditText) bindings[3];
        this.etAfterOil.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 holding only the field registered in
                // setFlyRecord.
                return onChangeFlyRecord((ObservableField<AddFlyRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlyRecord(ObservableField<AddFlyRecordBean> flyRecord, int fieldId) {
        // An ObservableField reports a new value with field id 0, so only that id marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(AddFlyRecordActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the update sets new bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flyRecordGetFlyLogbookInfosItemAfterOil = null;
        ObservableField<AddFlyRecordBean> flyRecord = this.flyRecord;
        AddFlyRecordBean flyRecordGet = null;
        List<AddFlyRecordBean.FlyLogbookInfosBean> flyRecordGetFlyLogbookInfos = null;
        String flyRecordGetFlyLogbookInfosItemBeforeOil = null;
        AddFlyRecordBean.FlyLogbookInfosBean flyRecordGetFlyLogbookInfosItem = null;

        // 0x5 is the record bit 0x1 plus the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (flyRecord != null) {
                    // read flyRecord.get()
                    flyRecordGet = flyRecord.get();
                }
            if ((flyRecordGet) != (null)) {
                // read flyRecord.get().getFlyLogbookInfos()
                flyRecordGetFlyLogbookInfos = flyRecordGet.getFlyLogbookInfos();
            }
            if ((flyRecordGetFlyLogbookInfos) != (null)) {
                // read flyRecord.get().getFlyLogbookInfos().get(0)
                flyRecordGetFlyLogbookInfosItem = flyRecordGetFlyLogbookInfos.get(0);
            }


                // A null entry leaves both texts null, which clears both fields.
                if ((flyRecordGetFlyLogbookInfosItem) != null) {
                    // read flyRecord.get().getFlyLogbookInfos().get(0).getAfterOil()
                    flyRecordGetFlyLogbookInfosItemAfterOil = flyRecordGetFlyLogbookInfosItem.getAfterOil();
                    // read flyRecord.get().getFlyLogbookInfos().get(0).getBeforeOil()
                    flyRecordGetFlyLogbookInfosItemBeforeOil = flyRecordGetFlyLogbookInfosItem.getBeforeOil();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setText leaves a view alone when its text already matches, so the watcher's
            // write-back does not cause a rewrite loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBeforeOil, flyRecordGetFlyLogbookInfosItemBeforeOil);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAfterOil, flyRecordGetFlyLogbookInfosItemAfterOil);
        }
        // The listeners never change, so the watchers are attached only on a full invalidate, as
        // on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBeforeOil, null, null, null, beforeOilListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAfterOil, null, null, null, afterOilListener);
        }
    }
    @Override
    public void setFlyRecord(ObservableField<AddFlyRecordBean> flyRecord) {
        // Registering slot 0 first makes later value changes of the field arrive through
        // onFieldChange; a new field replaces the old registration.
        updateRegistration(0, flyRecord);
        this.flyRecord = flyRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): flyRecord
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The activity and item ids are accepted, and item must be an ObservableField of the
        // record bean; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((AddFlyRecordActivity) variable);
        } else if (BR.item == variableId) {
            setFlyRecord((ObservableField<AddFlyRecordBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
