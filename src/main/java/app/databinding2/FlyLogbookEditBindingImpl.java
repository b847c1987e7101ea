/*
 * Two-way binding between one FlyLogbookInfosBean and sixteen text views. setFlyLogbookInfo stores
 * the bean, marks it dirty and requests a rebind, and executeBindings then reads every getter and
 * writes each value into its view. In the other direction, each view has an InverseBindingListener
 * that copies the view's text back into the matching bean setter on every text change.
 * mDirtyFlags, guarded by synchronizing on this, decides what a pass does: either bit copies text,
 * while the watchers are attached only when bit 0x2 is set, which invalidateAll sets.
 */
package app.databinding2;

import android.view.View;
import com.brilator.views.BR;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FlyLogbookEditBindingImpl extends FlyRecordDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression but still need a slot, found by ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds = viewsWithIds;
        sViewsWithIds.put(R.id.itemTVDelete, 17);
        sViewsWithIds.put(R.id.iv_startTime, 18);
        sViewsWithIds.put(R.id.iv_offTime, 19);
        sViewsWithIds.put(R.id.iv_downTime, 20);
        sViewsWithIds.put(R.id.iv_endTime, 21);
    }

    /**
     * Pushes the text of signatureButton into flyTime. The listeners below follow the same shape:
     * one view, one bean setter, and the edit is dropped when no bean is set.
     */
    private InverseBindingListener flyTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(signatureButton);

            // Reading the field into a local makes the null check and the setter call use the same
            // bean, even if setFlyLogbookInfo runs in between.
            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setFlyTime(textString);
            }
        }
    };
    private InverseBindingListener spaceTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(errorInfoText);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setSpaceTime(textString);
            }
        }
    };
    private InverseBindingListener downTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(workerSignatureView);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setDownTime(textString);
            }
        }
    };
    private InverseBindingListener startTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(checkTitleView);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setStartTime(textString);
            }
        }
    };
    private InverseBindingListener endTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(itemTitleView1);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setEndTime(textString);
            }
        }
    };
    private InverseBindingListener offTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(itemTitleView2);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setOffTime(textString);
            }
        }
    };
    private InverseBindingListener afterOilListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(checkTimeEdit);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setAfterOil(textString);
            }
        }
    };
    private InverseBindingListener beforeOilListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(uploadEdit);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setBeforeOil(textString);
            }
        }
    };
    /**
     * inputPerson is a second editor for flyTime. It calls the same setFlyTime as the
     * signatureButton listener, so whichever view changed last decides the stored value.
     */
    private InverseBindingListener flyTimeDisplayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(inputPerson);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setFlyTime(textString);
            }
        }
    };
    private InverseBindingListener leftSeatUserListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(inputPlace);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setLeftSeatUser(textString);
            }
        }
    };
    private InverseBindingListener offLeftNumListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(inputNote);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setOffLeftNum(textString);
            }
        }
    };
    private InverseBindingListener offRightNumListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(inputCode);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setOffRightNum(textString);
            }
        }
    };
    private InverseBindingListener rightSeatUserListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(checkTimeText);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setRightSeatUser(textString);
            }
        }
    };
    /**
     * faultInput likewise writes spaceTime, the same property as errorInfoText. Each pass also
     * gives both views the same value.
     */
    private InverseBindingListener spaceTimeDisplayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(faultInput);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setSpaceTime(textString);
            }
        }
    };
    private InverseBindingListener takeDownListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(remarkInput);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setTakeDown(textString);
            }
        }
    };
    private InverseBindingListener takeOffListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString =  TextViewBindingAdapter.getTextString(noteInput);

            com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
            if (flyLogbookInfo != null) {


                flyLogbookInfo.setTakeOff(textString);
            }
        }
    };
    // 0x1: bean changed, 0x2: text watchers still to be installed
    private long mDirtyFlags = -1L;

    /**
     * Slot 0, the root LinearLayout. In this class it is only used to clear its tag.
     */
    @Nullable
    private final LinearLayout rootLayout;


    public FlyLogbookEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 22 slots: 0 for the root, 1 to 16 for the bound views located by
        // their layout tags, and 17 to 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));

    }

    private FlyLogbookEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in numeric order. If a slot
        // holds a view of an incompatible type, the cast fails during construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                );
        // Clears the binding tags that mapBindings used to find the sixteen bound views; the root
        // is handled separately below.
        this.signatureButton.setTag(null);
        this.errorInfoText.setTag(null);
        this.workerSignatureView.setTag(null);
        this.checkTitleView.setTag(null);
        this.itemTitleView1.setTag(null);
        this.itemTitleView2.setTag(null);
        this.checkTimeEdit.setTag(null);
        this.uploadEdit.setTag(null);
        this.inputPerson.setTag(null);
        this.inputPlace.setTag(null);
        this.inputNote.setTag(null);
        this.inputCode.setTag(null);
        this.checkTimeText.setTag(null);
        this.faultInput.setTag(null);
        this.remarkInput.setTag(null);
        this.noteInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass both fills the views and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet executeBindings tests 0x3 for the text copy, so one
                // invalidation triggers both jobs. For example, flags 0x2 give 0x2 & 0x3 = 2 and
                // 0x2 & 0x2 = 2, both nonzero. Overwriting a pending 0x1 loses nothing, because
                // 0x2 also causes the text copy.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The initial -1 counts too, so the binding
            // reports pending before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFlyLogbookInfo(@Nullable com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean FlyLogbookInfo) {
        // The bean is stored before the flag is raised, so the pass scheduled below reads the new
        // object. A null bean is allowed, and the next pass then passes null to every setText.
        this.mFlyLogbookInfo = FlyLogbookInfo;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 survives. For example, a call made before the first
            // pass leaves 0x3, and that pass still attaches the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // The flags accumulate until the pass runs, so several setter calls before it are all
        // covered by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes made inside the bean do not trigger a rebind;
        // only a new setFlyLogbookInfo call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setFlyLogbookInfo
        // arriving during this pass then sets fresh bits and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flyLogbookInfoTakeDown = null;
        java.lang.String flyLogbookInfoBeforeOil = null;
        java.lang.String flyLogbookInfoEndTime = null;
        java.lang.String flyLogbookInfoOffTime = null;
        java.lang.String flyLogbookInfoLeftSeatUser = null;
        java.lang.String flyLogbookInfoOffRightNum = null;
        java.lang.String flyLogbookInfoDownTime = null;
        java.lang.String flyLogbookInfoSpaceTime = null;
        java.lang.String flyLogbookInfoOffLeftNum = null;
        java.lang.String flyLogbookInfoFlyTime = null;
        java.lang.String flyLogbookInfoTakeOff = null;
        java.lang.String flyLogbookInfoRightSeatUser = null;
        java.lang.String flyLogbookInfoStartTime = null;
        // The bean field is read once, so every value in this pass comes from the same object.
        com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = mFlyLogbookInfo;
        java.lang.String flyLogbookInfoAfterOil = null;

        // When the bean is null every local stays null, so the views below are given null instead
        // of keeping their old text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (flyLogbookInfo != null) {
                    // read flyLogbookInfo.takeDown
                    flyLogbookInfoTakeDown = flyLogbookInfo.getTakeDown();
                    // read flyLogbookInfo.beforeOil
                    flyLogbookInfoBeforeOil = flyLogbookInfo.getBeforeOil();
                    // read flyLogbookInfo.endTime
                    flyLogbookInfoEndTime = flyLogbookInfo.getEndTime();
                    // read flyLogbookInfo.offTime
                    flyLogbookInfoOffTime = flyLogbookInfo.getOffTime();
                    // read flyLogbookInfo.leftSeatUser
                    flyLogbookInfoLeftSeatUser = flyLogbookInfo.getLeftSeatUser();
                    // read flyLogbookInfo.offRightNum
                    flyLogbookInfoOffRightNum = flyLogbookInfo.getOffRightNum();
                    // read flyLogbookInfo.downTime
                    flyLogbookInfoDownTime = flyLogbookInfo.getDownTime();
                    // read flyLogbookInfo.spaceTime
                    flyLogbookInfoSpaceTime = flyLogbookInfo.getSpaceTime();
                    // read flyLogbookInfo.offLeftNum
                    flyLogbookInfoOffLeftNum = flyLogbookInfo.getOffLeftNum();
                    // read flyLogbookInfo.flyTime
                    flyLogbookInfoFlyTime = flyLogbookInfo.getFlyTime();
                    // read flyLogbookInfo.takeOff
                    flyLogbookInfoTakeOff = flyLogbookInfo.getTakeOff();
                    // read flyLogbookInfo.rightSeatUser
                    flyLogbookInfoRightSeatUser = flyLogbookInfo.getRightSeatUser();
                    // read flyLogbookInfo.startTime
                    flyLogbookInfoStartTime = flyLogbookInfo.getStartTime();
                    // read flyLogbookInfo.afterOil
                    flyLogbookInfoAfterOil = flyLogbookInfo.getAfterOil();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Text is written before the watchers are attached in the same pass, so the initial
            // fill does not call the bean setters. On later passes the attached watchers may call
            // a setter with the value it just supplied.
            TextViewBindingAdapter.setText(this.signatureButton, flyLogbookInfoFlyTime);
            TextViewBindingAdapter.setText(this.errorInfoText, flyLogbookInfoSpaceTime);
            TextViewBindingAdapter.setText(this.workerSignatureView, flyLogbookInfoDownTime);
            TextViewBindingAdapter.setText(this.checkTitleView, flyLogbookInfoStartTime);
            TextViewBindingAdapter.setText(this.itemTitleView1, flyLogbookInfoEndTime);
            TextViewBindingAdapter.setText(this.itemTitleView2, flyLogbookInfoOffTime);
            TextViewBindingAdapter.setText(this.checkTimeEdit, flyLogbookInfoAfterOil);
            TextViewBindingAdapter.setText(this.uploadEdit, flyLogbookInfoBeforeOil);
            // inputPerson receives flyTime again, as signatureButton did two lines up; faultInput
            // below repeats spaceTime.
            TextViewBindingAdapter.setText(this.inputPerson, flyLogbookInfoFlyTime);
            TextViewBindingAdapter.setText(this.inputPlace, flyLogbookInfoLeftSeatUser);
            TextViewBindingAdapter.setText(this.inputNote, flyLogbookInfoOffLeftNum);
            TextViewBindingAdapter.setText(this.inputCode, flyLogbookInfoOffRightNum);
            TextViewBindingAdapter.setText(this.checkTimeText, flyLogbookInfoRightSeatUser);
            TextViewBindingAdapter.setText(this.faultInput, flyLogbookInfoSpaceTime);
            TextViewBindingAdapter.setText(this.remarkInput, flyLogbookInfoTakeDown);
            TextViewBindingAdapter.setText(this.noteInput, flyLogbookInfoTakeOff);
        }
        // Runs only on passes where 0x2 was set, that is after invalidateAll, so a plain bean
        // change does not reattach sixteen watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            // With the before, on and after callbacks all null, only the inverse listener reacts
            // to a text change.
            TextViewBindingAdapter.setTextWatcher(this.signatureButton, null, null, null, flyTimeListener);
            TextViewBindingAdapter.setTextWatcher(this.errorInfoText, null, null, null, spaceTimeListener);
            TextViewBindingAdapter.setTextWatcher(this.workerSignatureView, null, null, null, downTimeListener);
            TextViewBindingAdapter.setTextWatcher(this.checkTitleView, null, null, null, startTimeListener);
            TextViewBindingAdapter.setTextWatcher(this.itemTitleView1, null, null, null, endTimeListener);
            TextViewBindingAdapter.setTextWatcher(this.itemTitleView2, null, null, null, offTimeListener);
            TextViewBindingAdapter.setTextWatcher(this.checkTimeEdit, null, null, null, afterOilListener);
            TextViewBindingAdapter.setTextWatcher(this.uploadEdit, null, null, null, beforeOilListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPerson, null, null, null, flyTimeDisplayListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPlace, null, null, null, leftSeatUserListener);
            TextViewBindingAdapter.setTextWatcher(this.inputNote, null, null, null, offLeftNumListener);
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, offRightNumListener);
            TextViewBindingAdapter.setTextWatcher(this.checkTimeText, null, null, null, rightSeatUserListener);
            TextViewBindingAdapter.setTextWatcher(this.faultInput, null, null, null, spaceTimeDisplayListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, takeDownListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, takeOffListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the logbookInfo id is accepted, and the cast throws ClassCastException if the
        // object is not a FlyLogbookInfosBean. Any other id returns false, so the caller can tell
        // it was not handled.
        if (BR.logbookInfo == variableId) {
            setFlyLogbookInfo((com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
