/*
 * Binds the first flight log entry of an observable flight record two ways to six EditTexts inside
 * two LinearLayouts. setFlyRecord registers the ObservableField at local slot 0. A set() on that
 * field then reaches onFieldChange, raises dirty bit 0x1 and schedules executeBindings, which
 * walks record, list and entry 0 and pushes start, off, down, fly and space time into the fields.
 * In the other direction, a text watcher on each EditText runs an InverseBindingListener that
 * writes the typed string back into that same entry, while bit 0x4 from invalidateAll marks the
 * first pass, which also installs those watchers.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

import java.util.List;

/**
 * Expects the layout to hold exactly eight tagged views, which mapBindings returns at indexes 0 to
 * 7; the mFlyRecord and mActivity fields it writes are inherited rather than declared here.
 */
public class AddFlyRecordBinding5 extends AddFlyRecordBinding4 {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * every bound view is located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs on each text change of startTimeEdit once executeBindings has installed the watchers,
     * and copies the text into startTime of entry 0. It does not call set() on the
     * ObservableField, so this binding sees no change and the edit does not loop back into the
     * field.
     */
    private InverseBindingListener startTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of flyRecord.flyLogbookInfos[0].startTime
            String flyRecordFlyLogbookInfos0StartTime = TextViewBindingAdapter.getTextString(startTimeEdit);
            // Reads the field at change time, so a record swapped in later by setFlyRecord is the
            // one written to, not the one bound first.
            ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
            boolean flyRecordJavaLangObjectNull = false;
            FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
            java.util.List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
            boolean flyRecordJavaLangObjectNull1 = false;
            AddFlyRecordBean flyRecord1 = null;

            // Every link of record, value, list and entry 0 is checked for null; a null anywhere
            // drops the typed text without throwing.
            flyRecordJavaLangObjectNull1 = (flyRecord) != (null);
            if (flyRecordJavaLangObjectNull1) {
                flyRecord1 = flyRecord.get();

                flyRecordJavaLangObjectNull = (flyRecord1) != (null);
                if (flyRecordJavaLangObjectNull) {
                    flyRecordFlyLogbookInfos = flyRecord1.getFlyLogbookInfos();

                    if (flyRecordFlyLogbookInfos != null) {
                        // get(0) has no size check, so while the field is editable a non-null list
                        // must hold at least one entry; only the first entry is edited here.
                        flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);

                        if (flyRecordFlyLogbookInfos0 != null) {
                            // The bean is changed in place; its other properties and any later
                            // entries keep their values.
                            flyRecordFlyLogbookInfos0.setStartTime(flyRecordFlyLogbookInfos0StartTime);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded chain as the startTime listener, but writes offTimeEdit's text into
     * offTime.
     */
    private InverseBindingListener offTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of flyRecord.flyLogbookInfos[0].offTime
            String flyRecordFlyLogbookInfos0OffTime = TextViewBindingAdapter.getTextString(offTimeEdit);
            ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
            boolean flyRecordJavaLangObjectNull = false;
            FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
            java.util.List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
            boolean flyRecordJavaLangObjectNull1 = false;
            AddFlyRecordBean flyRecord1 = null;

            flyRecordJavaLangObjectNull1 = (flyRecord) != (null);
            if (flyRecordJavaLangObjectNull1) {
                flyRecord1 = flyRecord.get();

                flyRecordJavaLangObjectNull = (flyRecord1) != (null);
                if (flyRecordJavaLangObjectNull) {
                    flyRecordFlyLogbookInfos = flyRecord1.getFlyLogbookInfos();

                    if (flyRecordFlyLogbookInfos != null) {
                        flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);

                        if (flyRecordFlyLogbookInfos0 != null) {
                            flyRecordFlyLogbookInfos0.setOffTime(flyRecordFlyLogbookInfos0OffTime);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same chain, writing downTimeEdit's text into downTime.
     */
    private InverseBindingListener downTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of flyRecord.flyLogbookInfos[0].downTime
            String flyRecordFlyLogbookInfos0DownTime = TextViewBindingAdapter.getTextString(downTimeEdit);
            ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
            boolean flyRecordJavaLangObjectNull = false;
            FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
            java.util.List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
            boolean flyRecordJavaLangObjectNull1 = false;
            AddFlyRecordBean flyRecord1 = null;

            flyRecordJavaLangObjectNull1 = (flyRecord) != (null);
            if (flyRecordJavaLangObjectNull1) {
                flyRecord1 = flyRecord.get();

                flyRecordJavaLangObjectNull = (flyRecord1) != (null);
                if (flyRecordJavaLangObjectNull) {
                    flyRecordFlyLogbookInfos = flyRecord1.getFlyLogbookInfos();

                    if (flyRecordFlyLogbookInfos != null) {
                        flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);

                        if (flyRecordFlyLogbookInfos0 != null) {
                            flyRecordFlyLogbookInfos0.setDownTime(flyRecordFlyLogbookInfos0DownTime);
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes into the same offTime property as offTimeAttrChanged, but from offTimeEditAlt. Typing
     * in one field does not refresh the other, because neither write raises a dirty bit; the two
     * show the same value again only on the next pass with bit 0x1 or 0x4.
     */
    private InverseBindingListener offTimeAltAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of flyRecord.flyLogbookInfos[0].offTime
            String flyRecordFlyLogbookInfos0OffTime = TextViewBindingAdapter.getTextString(offTimeEditAlt);
            ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
            boolean flyRecordJavaLangObjectNull = false;
            FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
            java.util.List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
            boolean flyRecordJavaLangObjectNull1 = false;
            AddFlyRecordBean flyRecord1 = null;

            flyRecordJavaLangObjectNull1 = (flyRecord) != (null);
            if (flyRecordJavaLangObjectNull1) {
                flyRecord1 = flyRecord.get();

                flyRecordJavaLangObjectNull = (flyRecord1) != (null);
                if (flyRecordJavaLangObjectNull) {
                    flyRecordFlyLogbookInfos = flyRecord1.getFlyLogbookInfos();

                    if (flyRecordFlyLogbookInfos != null) {
                        flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);

                        if (flyRecordFlyLogbookInfos0 != null) {
                            flyRecordFlyLogbookInfos0.setOffTime(flyRecordFlyLogbookInfos0OffTime);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same chain, writing flyTimeEdit's text into flyTime.
     */
    private InverseBindingListener flyTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of flyRecord.flyLogbookInfos[0].flyTime
            String flyRecordFlyLogbookInfos0FlyTime = TextViewBindingAdapter.getTextString(flyTimeEdit);
            ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
            boolean flyRecordJavaLangObjectNull = false;
            FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
            java.util.List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
            boolean flyRecordJavaLangObjectNull1 = false;
            AddFlyRecordBean flyRecord1 = null;

            flyRecordJavaLangObjectNull1 = (flyRecord) != (null);
            if (flyRecordJavaLangObjectNull1) {
                flyRecord1 = flyRecord.get();

                flyRecordJavaLangObjectNull = (flyRecord1) != (null);
                if (flyRecordJavaLangObjectNull) {
                    flyRecordFlyLogbookInfos = flyRecord1.getFlyLogbookInfos();

                    if (flyRecordFlyLogbookInfos != null) {
                        flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);

                        if (flyRecordFlyLogbookInfos0 != null) {
                            flyRecordFlyLogbookInfos0.setFlyTime(flyRecordFlyLogbookInfos0FlyTime);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same chain, writing spaceTimeEdit's text into spaceTime.
     */
    private InverseBindingListener spaceTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of flyRecord.flyLogbookInfos[0].spaceTime
            String flyRecordFlyLogbookInfos0SpaceTime = TextViewBindingAdapter.getTextString(spaceTimeEdit);
            ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
            boolean flyRecordJavaLangObjectNull = false;
            FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
            java.util.List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
            boolean flyRecordJavaLangObjectNull1 = false;
            AddFlyRecordBean flyRecord1 = null;

            flyRecordJavaLangObjectNull1 = (flyRecord) != (null);
            if (flyRecordJavaLangObjectNull1) {
                flyRecord1 = flyRecord.get();

                flyRecordJavaLangObjectNull = (flyRecord1) != (null);
                if (flyRecordJavaLangObjectNull) {
                    flyRecordFlyLogbookInfos = flyRecord1.getFlyLogbookInfos();

                    if (flyRecordFlyLogbookInfos != null) {
                        flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);

                        if (flyRecordFlyLogbookInfos0 != null) {
                            flyRecordFlyLogbookInfos0.setSpaceTime(flyRecordFlyLogbookInfos0SpaceTime);
                        }
                    }
                }
            }
        }
    };
    // views
    private final LinearLayout mboundView1;
    /**
     * The two LinearLayouts get no bound values; the constructor only clears their tags.
     */
    private final LinearLayout mboundView2;
    /**
     * The six EditTexts are written by executeBindings and read back by their matching
     * InverseBindingListener; offTimeEdit and offTimeEditAlt both show offTime.
     */
    private final EditText startTimeEdit;
    private final EditText offTimeEdit;
    private final EditText downTimeEdit;
    private final EditText offTimeEditAlt;
    private final EditText flyTimeEdit;
    private final EditText spaceTimeEdit;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings gathers the eight tagged views across all root views into an array indexed by
     * tag number, which the private constructor then unpacks.
     */
    public AddFlyRecordBinding5(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes roots[0] as the root and 1 as the local field count, the single slot that
     * setFlyRecord registers at index 0.
     */
    private AddFlyRecordBinding5(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 1
            );
        this.mboundView1 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.startTimeEdit = (EditText) bindings[2];
        this.startTimeEdit.setTag(null);
        this.offTimeEdit = (EditText) bindings[3];
        this.offTimeEdit.setTag(null);
        this.downTimeEdit = (EditText) bindings[4];
        this.downTimeEdit.setTag(null);
        this.offTimeEditAlt = (EditText) bindings[5];
        this.offTimeEditAlt.setTag(null);
        this.flyTimeEdit = (EditText) bindings[6];
        this.flyTimeEdit.setTag(null);
        this.spaceTimeEdit = (EditText) bindings[7];
        this.spaceTimeEdit.setTag(null);
        // Links this binding to every root view, so the binding can be looked up from any of them.
        setRootTag(roots);
        // Replaces the initial -1 dirty value with 0x4 and schedules the first executeBindings,
        // which fills the fields and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: 0x4 alone already passes both the 0x5 value mask
                // and the 0x4 watcher mask, so a pending 0x1 is covered anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or observed change until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, the ObservableField given to setFlyRecord; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFlyLogbookChanged((ObservableField<AddFlyRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onFlyLogbookChanged(ObservableField<AddFlyRecordBean> FlyLogbook, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Other ids leave the
        // flags alone and return false, so no rebind is requested.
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
        // Only stored: no dirty bit is raised and no rebind is requested, because executeBindings
        // reads nothing from the activity.
        this.mActivity = Activity;
    }

    @Override
    public void setFlyRecord(ObservableField<AddFlyRecordBean> FlyRecord) {
        // Moves the slot-0 listener from any earlier ObservableField to this one, so a set() on an
        // old field no longer marks this binding dirty.
        updateRegistration(0, FlyRecord);
        this.mFlyRecord = FlyRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter or change that arrives during
        // this pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flyRecordFlyLogbookInfos0StartTime = null;
        java.lang.String flyRecordFlyLogbookInfos0OffTime = null;
        java.lang.String flyRecordFlyLogbookInfos0DownTime = null;
        java.lang.String flyRecordFlyLogbookInfos0SpaceTime = null;
        java.lang.String flyRecordFlyLogbookInfos0FlyTime = null;
        ObservableField<AddFlyRecordBean> flyRecord = mFlyRecord;
        AddFlyRecordBean flyRecordGet = null;
        List<FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
        FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;

        // 0x5 is 0x1 or 0x4, so values are read on the first pass and after every record change.
        // Example: dirty 0x1 reads and sets the text but skips the watcher block, while dirty 0x4
        // does both.
        if ((dirtyFlags & 0x5L) != 0) {
                // If any link in the chain is null, all five strings stay null and each EditText
                // is given null text.
                if (flyRecord != null) {
                    // read flyRecord.get()
                    flyRecordGet = flyRecord.get();
                }
                if (flyRecordGet != null) {
                    // read flyRecord.flyLogbookInfos
                    flyRecordFlyLogbookInfos = flyRecordGet.getFlyLogbookInfos();
                }
                // The same unchecked get(0) as in the inverse listeners, so a non-null list needs
                // at least one entry here too.
                if (flyRecordFlyLogbookInfos != null) {
                    // read flyRecord.flyLogbookInfos[0]
                    flyRecordFlyLogbookInfos0 = flyRecordFlyLogbookInfos.get(0);
                }
                if (flyRecordFlyLogbookInfos0 != null) {
                    // read flyRecord.flyLogbookInfos[0].spaceTime
                    flyRecordFlyLogbookInfos0SpaceTime = flyRecordFlyLogbookInfos0.getSpaceTime();
                    // read flyRecord.flyLogbookInfos[0].downTime
                    flyRecordFlyLogbookInfos0DownTime = flyRecordFlyLogbookInfos0.getDownTime();
                    // read flyRecord.flyLogbookInfos[0].startTime
                    flyRecordFlyLogbookInfos0StartTime = flyRecordFlyLogbookInfos0.getStartTime();
                    // read flyRecord.flyLogbookInfos[0].offTime
                    flyRecordFlyLogbookInfos0OffTime = flyRecordFlyLogbookInfos0.getOffTime();
                    // read flyRecord.flyLogbookInfos[0].flyTime
                    flyRecordFlyLogbookInfos0FlyTime = flyRecordFlyLogbookInfos0.getFlyTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs before the watcher block, so on the first pass the initial text is already in
            // place before any inverse listener is attached, and that text is not written back.
            TextViewBindingAdapter.setText(this.startTimeEdit, flyRecordFlyLogbookInfos0StartTime);
            TextViewBindingAdapter.setText(this.offTimeEdit, flyRecordFlyLogbookInfos0OffTime);
            TextViewBindingAdapter.setText(this.downTimeEdit, flyRecordFlyLogbookInfos0DownTime);
            // offTime is pushed into both offTimeEdit and offTimeEditAlt.
            TextViewBindingAdapter.setText(this.offTimeEditAlt, flyRecordFlyLogbookInfos0OffTime);
            TextViewBindingAdapter.setText(this.flyTimeEdit, flyRecordFlyLogbookInfos0FlyTime);
            TextViewBindingAdapter.setText(this.spaceTimeEdit, flyRecordFlyLogbookInfos0SpaceTime);
        }
        // Only invalidateAll raises 0x4, so the watchers are attached on the first pass and again
        // only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // The three nulls leave the before-, on- and after-change hooks empty; only the
            // InverseBindingListener is hooked to each text change.
            TextViewBindingAdapter.setTextWatcher(this.startTimeEdit, null, null, null, startTimeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.offTimeEdit, null, null, null, offTimeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.downTimeEdit, null, null, null, downTimeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.offTimeEditAlt, null, null, null, offTimeAltAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.flyTimeEdit, null, null, null, flyTimeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.spaceTimeEdit, null, null, null, spaceTimeAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): flyRecord
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item is routed to setFlyRecord and BR.activity to setActivity; each cast fails on a
        // value of another class.
        if (BR.activity == variableId) {
            setActivity((AddFlyRecordActivity) variable);
        } else if (BR.item == variableId) {
            setFlyRecord((ObservableField<AddFlyRecordBean>) variable);
        } else {
            // false tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }
}
