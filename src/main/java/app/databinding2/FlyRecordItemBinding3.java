/*
 * Fills a flight-log row of fourteen text views from one logbook entry bean. setVariable with the
 * item id, or setLogbookInfo directly, stores the bean, marks bit 0x1 dirty and requests a rebind;
 * invalidateAll marks bit 0x2 instead. executeBindings then copies and clears the flags under the
 * object lock. When either bit is set, it copies each bean getter into its view, so any change
 * rewrites the whole row. Eight of the views are held by the superclass and six by this class.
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

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;

public class FlyRecordItemBinding3 extends FlyLogbookInfoBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id: all fourteen views are picked up from their binding
     * tags. They fill slots 1 to 14 of the fifteen-slot array, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView takeOffText;

    private final TextView takeDownText;

    private final TextView beforeOilText;
    private final TextView afterOilText;

    private final TextView offLeftNumText;
    private final TextView offRightNumText;

    /**
     * All bits are set at construction, so hasPendingBindings is true before the constructor's
     * invalidateAll sets the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FlyRecordItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private FlyRecordItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives slots 1, 2, 11, 12, 9, 7, 10 and 8 in that order. Each
        // setTag(null) below clears a view's binding tag once the view has been mapped.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[8]);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        offLeftNumText = (TextView) bindings[13];
        offLeftNumText.setTag(null);
        offRightNumText = (TextView) bindings[14];
        offRightNumText.setTag(null);
        takeOffText = (TextView) bindings[3];
        takeOffText.setTag(null);
        takeDownText = (TextView) bindings[4];
        takeDownText.setTag(null);
        beforeOilText = (TextView) bindings[5];
        beforeOilText.setTag(null);
        afterOilText = (TextView) bindings[6];
        afterOilText.setTag(null);

        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        setRootTag(view);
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
            // Assignment rather than OR, so a pending 0x1 is replaced. executeBindings treats 0x1
            // and 0x2 the same, so the row is still fully rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setLogbookInfo(AddFlyRecordBean.FlyLogbookInfosBean logbookInfo) {
        this.logbookInfo = logbookInfo;
        // The flag is set under the same lock that executeBindings uses to copy and clear it. A
        // bean set after a pass has taken the flags therefore still leaves 0x1 for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means changes that arrive while the views are
            // being written set fresh bits and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final AddFlyRecordBean.FlyLogbookInfosBean logbookInfoBean = this.logbookInfo;

        // Every value starts null, so with a null bean the block below writes null to each view
        // and the row is emptied instead of keeping the previous entry's text.
        String offLeftNum = null,
                offRightNum = null,
                downTime = null,
                offTime = null,
                takeOff = null,
                takeDown = null,
                beforeOil = null,
                afterOil = null,
                flyTime = null,
                spaceTime = null,
                leftSeatUser = null,
                rightSeatUser = null,
                endTime = null,
                startTime = null;

        // 0x3 covers both a new bean (0x1) and a full rebind (0x2); the getters are read only when
        // a bean is present.
        if ((dirtyFlags & 0x3L) != 0 && logbookInfoBean != null) {
            rightSeatUser = logbookInfoBean.getRightSeatUser();
            offRightNum = logbookInfoBean.getOffRightNum();
            endTime = logbookInfoBean.getEndTime();



            spaceTime = logbookInfoBean.getSpaceTime();
            flyTime = logbookInfoBean.getFlyTime();
            leftSeatUser = logbookInfoBean.getLeftSeatUser();
            startTime = logbookInfoBean.getStartTime();
            takeOff = logbookInfoBean.getTakeOff();

            beforeOil = logbookInfoBean.getBeforeOil();
            offTime = logbookInfoBean.getOffTime();
            afterOil = logbookInfoBean.getAfterOil();
            downTime = logbookInfoBean.getDownTime();
            offLeftNum = logbookInfoBean.getOffLeftNum();
            takeDown = logbookInfoBean.getTakeDown();

        }

        // This write has the same mask but no null check, so a null bean still reaches every view
        // and clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textOne, leftSeatUser);
            TextViewBindingAdapter.setText(this.textTwo, rightSeatUser);
            TextViewBindingAdapter.setText(this.offLeftNumText, offLeftNum);
            TextViewBindingAdapter.setText(this.offRightNumText, offRightNum);
            TextViewBindingAdapter.setText(this.takeOffText, takeOff);
            TextViewBindingAdapter.setText(this.takeDownText, takeDown);
            TextViewBindingAdapter.setText(this.beforeOilText, beforeOil);
            TextViewBindingAdapter.setText(this.afterOilText, afterOil);
            TextViewBindingAdapter.setText(this.textThree, flyTime);
            TextViewBindingAdapter.setText(this.textFour, spaceTime);
            TextViewBindingAdapter.setText(this.textFive, downTime);
            TextViewBindingAdapter.setText(this.textSix, startTime);
            TextViewBindingAdapter.setText(this.textSeven, endTime);
            TextViewBindingAdapter.setText(this.textEight, offTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable. A
        // value of the wrong type fails the cast here with a ClassCastException.
        if (BR.item == variableId) {
            setLogbookInfo((AddFlyRecordBean.FlyLogbookInfosBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
